package net.b92.android.brisbane.utils;

import android.content.Context;
import android.util.Log;

/**
 * Page views and events of one screen for Firebase Analytics. No analytics SDK can be had here,
 * so each one is written to the log with its parameters.
 */
public class FirebaseAppTracker {
    private static final String TAG = "FirebaseAppTracker";

    private final Category category;

    public FirebaseAppTracker(Category category, Context context) {
        this.category = category;
    }

    public void pageViewEvent(String page, String title, String subPage) {
        Log.d(TAG, "screen_view category=" + category + " page=" + page + " title=" + title + " sub=" + subPage);
    }

    public void trackEvent(String event, String label, String value) {
        Log.d(TAG, "event category=" + category + " name=" + event + " label=" + label + " value=" + value);
    }
}
