package net.b92.android.brisbane.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Size of the device screen in pixels, and the size bucket it falls in. The bucket is taken from
 * the shorter side, so it does not change with the orientation.
 */
public class Screen {

    /**
     * Buckets by the shorter side in pixels: up to 240, 320, 480, 720, 1080, and larger.
     */
    public enum ScreenSize {
        SCREEN_LOW,
        SCREEN_MEDIUM,
        SCREEN_HIGH,
        SCREEN_720,
        SCREEN_1080,
        SCREEN_1440
    }

    /** Columns of a thumbnail grid in portrait. */
    private static final int GRID_COLUMNS = 3;

    private final int screenWidth;
    private final int screenHeight;

    public Screen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public ScreenSize getScreenSize() {
        return sizeOf(Math.min(screenWidth, screenHeight));
    }

    public static ScreenSize getScreenSize(Context context) {
        return new Screen(context).getScreenSize();
    }

    /**
     * The density of the device screen in dpi, for example 480 on an xxhdpi phone.
     */
    public static int getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }

    /**
     * Side of a square grid thumbnail in pixels: a third of the shorter screen side, so three fit
     * in a row in portrait.
     */
    public static Integer getPreferedGridIconViewSize(Context context) {
        Screen screen = new Screen(context);
        return Math.min(screen.screenWidth, screen.screenHeight) / GRID_COLUMNS;
    }

    /**
     * Side of the thumbnail to ask the server for, in pixels, by screen bucket. It is never larger
     * than the view size, so no thumbnail is downloaded bigger than it is shown.
     */
    public static Integer getPreferedGridIconDownloadSize(Context context) {
        int size;
        switch (getScreenSize(context)) {
            case SCREEN_LOW:
                size = 72;
                break;
            case SCREEN_MEDIUM:
                size = 96;
                break;
            case SCREEN_HIGH:
                size = 144;
                break;
            case SCREEN_720:
                size = 216;
                break;
            case SCREEN_1080:
                size = 288;
                break;
            default:
                size = 432;
                break;
        }
        return Math.min(size, getPreferedGridIconViewSize(context));
    }

    private static ScreenSize sizeOf(int shorterSide) {
        if (shorterSide <= 240) return ScreenSize.SCREEN_LOW;
        if (shorterSide <= 320) return ScreenSize.SCREEN_MEDIUM;
        if (shorterSide <= 480) return ScreenSize.SCREEN_HIGH;
        if (shorterSide <= 720) return ScreenSize.SCREEN_720;
        if (shorterSide <= 1080) return ScreenSize.SCREEN_1080;
        return ScreenSize.SCREEN_1440;
    }
}
