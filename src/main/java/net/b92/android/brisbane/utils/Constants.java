package net.b92.android.brisbane.utils;

/**
 * Values shared by several screens.
 */
public final class Constants {

    /**
     * The value of themeSettings/themeSelected for the dark theme; every other value is the light
     * one.
     */
    public static final int THEME_DARK = 1;

    private Constants() {
    }
}
