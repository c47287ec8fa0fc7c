package net.b92.android.brisbane.utils;

/**
 * The part of the app a screen belongs to. The trackers put it in front of every page view and
 * event they report.
 */
public enum Category {
    NEWS,
    ABOUT,
    RADIO,
    PROGRAM_GUIDE,
    SETTINGS,
    IMAGES,
    VIDEO,
    VIDEO_PLAYER,
    WEATHER
}
