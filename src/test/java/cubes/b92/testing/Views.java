package cubes.b92.testing;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Finding and tapping the views a screen shows, and the page loads Robolectric's WebView never reports. */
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
}
