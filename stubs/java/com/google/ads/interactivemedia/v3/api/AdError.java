// Stand-in for the Google IMA SDK (interactive media ads), which can't be had here. Only the members the app calls.
package com.google.ads.interactivemedia.v3.api;

/**
 * An error of the ads SDK.
 */
public class AdError extends Exception {

    public enum AdErrorType {
        LOAD,
        PLAY
    }

    private final AdErrorType mErrorType;

    public AdError(AdErrorType errorType, String message) {
        super(message);
        mErrorType = errorType;
    }

    public AdErrorType getErrorType() {
        return mErrorType;
    }
}
