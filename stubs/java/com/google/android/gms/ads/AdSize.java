// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads;

/**
 * An ad size in dp.
 */
public final class AdSize {

    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }
}
