// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/**
 * Load callbacks of an ad view. Each does nothing unless overridden. onAdFailedToLoad(int) is the
 * older form: AdView and PublisherAdView report a failed load to both forms.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
