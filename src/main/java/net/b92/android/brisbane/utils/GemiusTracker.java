package net.b92.android.brisbane.utils;

import android.content.Context;
import android.util.Log;

/**
 * Page views of one screen for Gemius audience measurement. No Gemius SDK can be had here, so each
 * page view is written to the log.
 */
public class GemiusTracker {
    private static final String TAG = "GemiusTracker";

    private final Category category;

    public GemiusTracker(Category category, Context context) {
        this.category = category;
    }

    public void pageViewEvent(String page, String title, String subPage) {
        Log.d(TAG, "pageview category=" + category + " page=" + page + " title=" + title + " sub=" + subPage);
    }
}
