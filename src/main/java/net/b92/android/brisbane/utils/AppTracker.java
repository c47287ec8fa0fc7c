package net.b92.android.brisbane.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Page views and events of one screen, in the style of Google Analytics: each hit is named
 * "<CATEGORY>/<part>/<part>..." and queued; dispatch sends the queue. No analytics SDK can be had
 * here, so sending means writing the hits to the log.
 */
public class AppTracker {
    private static final String TAG = "AppTracker";

    private final Category category;
    private final List<String> pendingHits = new ArrayList<>();

    public AppTracker(Category category, Context context) {
        this.category = category;
    }

    public void track(String page) {
        addHit("pageview " + path(page));
    }

    public void track(String page, String subPage) {
        addHit("pageview " + path(page, subPage));
    }

    public void track(String page, String title, String subPage) {
        addHit("pageview " + path(page, title, subPage));
    }

    public void trackEvent(String eventCategory, String action, String label, int value) {
        addHit("event " + category + " " + eventCategory + " | " + action + " | " + label + " | " + value);
    }

    /**
     * Sends the queued hits and empties the queue.
     */
    public void dispatch() {
        synchronized (pendingHits) {
            for (String hit : pendingHits) {
                Log.i(TAG, "sent " + hit);
            }
            pendingHits.clear();
        }
    }

    private void addHit(String hit) {
        Log.d(TAG, hit);
        synchronized (pendingHits) {
            pendingHits.add(hit);
        }
    }

    /**
     * Empty and null parts are left out: ("SPORT", "", "") gives "NEWS/SPORT".
     */
    private String path(String... parts) {
        StringBuilder result = new StringBuilder(category.name());
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                result.append('/').append(part);
            }
        }
        return result.toString();
    }
}
