// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads;

/**
 * An ad size in dp. SMART_BANNER (full width, height by screen) and FLUID (full width, height by
 * content) have no fixed size, so their width and height are negative.
 */
public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    public static final AdSize FLUID = new AdSize(-3, -4);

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
