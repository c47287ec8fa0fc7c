/*
 * Static helpers for debug logging under one tag and for short toasts.
 */
package cubes.b92.common.tools;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Tools {
    private static final String TAG = "NewsApp";

    public static void log(String message) {
        // String.valueOf turns a null message into "null" before it is passed to Log.d.
        Log.d(TAG, String.valueOf(message));
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
