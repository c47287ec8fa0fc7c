package cubes.b92.common;

import android.util.Log;

/**
 * Records exceptions that the app catches and goes on after. No crash reporting service is part
 * of the app, so they are written to the log.
 */
public class CrashLogger {
    public static void recordException(Throwable throwable) {
        Log.e("CrashLogger", "recorded exception", throwable);
    }
}
