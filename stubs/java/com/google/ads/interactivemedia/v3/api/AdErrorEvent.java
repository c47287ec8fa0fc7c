// Stand-in for the Google IMA SDK (interactive media ads), which can't be had here. Only the members the app calls.
package com.google.ads.interactivemedia.v3.api;

/**
 * Carries the error of a failed ad request or ad.
 */
public class AdErrorEvent {

    public interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }

    private final AdError mError;

    public AdErrorEvent(AdError error) {
        mError = error;
    }

    public AdError getError() {
        return mError;
    }
}
