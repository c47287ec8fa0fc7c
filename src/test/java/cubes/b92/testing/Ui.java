package cubes.b92.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.screens.main.MainActivity;
import net.b92.android.brisbane.testing.Run;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Small helpers for finding and tapping views of a running screen. */
public final class Ui {

    private Ui() {
    }

    /** Starts MainActivity as Android would (see AppDriver). */
    public static MainActivity startMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        return (MainActivity) new AppDriver(MainActivity.class, intent).activity();
    }

    /** Idles the main looper, moving its clock on, until the condition holds, failing after the given time. */
    public static void waitFor(long millis, BooleanSupplier condition) {
        if (!Run.until(millis, condition)) throw new AssertionError("timed out");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every view of the type under root, root included, in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup g) {
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }

    /** The row of the list that shows the text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (Views.texts(child).contains(text)) return child;
        }
        return null;
    }
}
