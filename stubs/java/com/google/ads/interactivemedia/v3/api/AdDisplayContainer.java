// Stand-in for the Google IMA SDK (interactive media ads), which can't be had here. Only the members the app calls.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

/**
 * The view group an ad would be drawn in.
 */
public class AdDisplayContainer {

    private ViewGroup mAdContainer;

    public void setAdContainer(ViewGroup adContainer) {
        mAdContainer = adContainer;
    }

    public ViewGroup getAdContainer() {
        return mAdContainer;
    }
}
