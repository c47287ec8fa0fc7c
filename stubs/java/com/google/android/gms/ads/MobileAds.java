// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * There is no SDK to start, so initialize does nothing.
 */
public class MobileAds {

    public static void initialize(Context context) {
    }
}
