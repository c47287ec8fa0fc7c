// Stand-in for the Facebook Audience Network SDK, which can't be had here. Only the members the app calls.
package com.facebook.ads;

/**
 * A banner size in dp. A width of -1 means the full width of the parent.
 */
public enum AdSize {
    BANNER_HEIGHT_50(-1, 50),
    BANNER_HEIGHT_90(-1, 90),
    RECTANGLE_HEIGHT_250(-1, 250);

    private final int mWidth;
    private final int mHeight;

    AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
