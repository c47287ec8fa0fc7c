/*
 * Static helpers for an activity window's system bars: full-screen layout flags, the status bar
 * color, and light or dark status bar icons. setStatusBarBgColor picks the icon theme from the
 * color it sets.
 */
package cubes.b92.screens.common;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class ActivityUtils {

    public static void setFullScreenLayout(Window window) {
        View view = window.getDecorView();
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void setStatusBarBgColor(Window window, int color) {
        window.setStatusBarColor(color);
        // Only exact Color.WHITE counts as a light background. Any other color, even a near-white
        // one, clears the light-status-bar flag.
        setStatusBarTheme(window, color == Color.WHITE);
    }

    public static void setStatusBarTheme(Window window, boolean lightTheme) {
        final int apiLevel = Build.VERSION.SDK_INT;
        // Runs only on API level 24 and above. On lower levels the icon theme is left unchanged.
        if (apiLevel > 23) {
            View view = window.getDecorView();
            int visibility = view.getSystemUiVisibility();
            // Reads the flags, changes them and writes them back, so other flags survive, such as
            // the layout flags from setFullScreenLayout.
            view.setSystemUiVisibility(lightTheme ? visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : visibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }
}
