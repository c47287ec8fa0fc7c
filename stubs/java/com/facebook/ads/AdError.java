// Stand-in for the Facebook Audience Network SDK, which can't be had here. Only the members the app calls.
package com.facebook.ads;

/**
 * Why an ad did not load.
 */
public class AdError {

    public static final int INTERNAL_ERROR_CODE = 2001;

    private final int mErrorCode;
    private final String mErrorMessage;

    public AdError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
