package net.b92.android.brisbane.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Helpers for a running activity.
 */
public class ActivityUtil {
    private static final String TAG = "ActivityUtil";

    private final Activity activity;

    public ActivityUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Restarts the activity with the same intent, for example so a new theme applies to views
     * that are already inflated; overridePendingTransition(0, 0) hides the close and open
     * animation.
     */
    public void restartThisActivity() {
        try {
            Intent intent = activity.getIntent();
            activity.finish();
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        } catch (Exception e) {
            Log.e(TAG, "e: " + e.getMessage());
        }
    }
}
