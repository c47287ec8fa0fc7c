package cubes.b92.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowWebView;

/** Finding and tapping the views a screen shows, as a user would, and the page loads Robolectric's WebView never reports. */
public final class Views {

    private Views() { }

    /** The first shown TextView under root with exactly this text, or null. */
    public static TextView withText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView view && view.getText().toString().equals(text)) return view;
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest parent that listens for taps, as a finger on it would. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    public static List<WebView> webViews(View root) {
        List<WebView> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<WebView> found) {
        if (view instanceof WebView web) found.add(web);
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), found);
        }
    }

    /** Tells each WebView's clients that its page has loaded, as a device's WebView does. */
    public static void finishPageLoads(View root) {
        for (WebView web : webViews(root)) {
            ShadowWebView shadow = shadowOf(web);
            if (shadow.getLastLoadedUrl() == null) continue;
            if (shadow.getWebChromeClient() != null) shadow.getWebChromeClient().onProgressChanged(web, 100);
            if (shadow.getWebViewClient() != null) shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        }
    }


    /** Every shown view of the type, in drawing order. */
    public static <T extends View> List<T> all(Activity activity, Class<T> type) {
        return all(activity.getWindow().getDecorView(), type);
    }

    /** Every shown view of the type under the root, in drawing order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (!view.isShown()) return;
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), type, found);
        }
    }

    /** The first shown text view whose text is the given one. */
    public static TextView text(Activity activity, String text) {
        for (TextView view : all(activity, TextView.class)) {
            if (view.getText().toString().equals(text)) return view;
        }
        return null;
    }

    /**
     * Taps the text, or its nearest clickable parent, once it is shown; the vertical lists on
     * screen are scrolled an item at a time until it is. False when no list shows it.
     */
    public static boolean click(Activity activity, String text) {
        for (int position = 0; position < 200; position++) {
            TextView view = text(activity, text);
            if (view != null) {
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View parent) target = parent;
                return target.performClick();
            }
            boolean scrolled = false;
            for (RecyclerView list : all(activity, RecyclerView.class)) {
                if (list.getLayoutManager() instanceof LinearLayoutManager manager
                        && manager.getOrientation() == RecyclerView.VERTICAL && position < list.getAdapter().getItemCount()) {
                    manager.scrollToPositionWithOffset(position, 0);
                    scrolled = true;
                }
            }
            if (!scrolled) return false;
            layout(activity);
        }
        return false;
    }

    /** Lays the window out again, as the next frame would. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(decor.getLeft(), decor.getTop(), decor.getRight(), decor.getBottom());
    }

    /** The screen in front: the last fragment of the activity. */
    public static Fragment front(Activity activity) {
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    /** The texts of the shown text views under root, in drawing order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView text && text.getText().length() > 0) texts.add(text.getText().toString());
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /** Taps the nearest clickable view around the first shown text under root equal to the given one. */
    public static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("no \"" + text + "\" shown in " + texts(root));
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }
}
