package net.b92.android.brisbane.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Lets the main looper run, 16 ms of its clock per step, while the network and worker threads
 * answer, until a condition holds.
 */
public final class Run {

    private Run() {
    }

    /** Runs until the condition holds, or the given time has passed both for real and on the looper's clock; true when it held. */
    public static boolean until(long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        long clockEnd = SystemClock.uptimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end && SystemClock.uptimeMillis() >= clockEnd) return false;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown text views under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView text && text.getText().length() > 0) texts.add(text.getText().toString());
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
