/*
 * Exposes the horoscope details layout as one object: its root LinearLayout plus thirteen typed
 * children, among them text fields for day, week, month and year, a NestedScrollView, a
 * RecyclerView and a WebView. The inflate overloads build the tree from
 * R.layout.layout_horoscope_details and delegate to bind. bind finds each child by id in
 * alphabetical order and constructs the binding only once every lookup has succeeded. A missing
 * child ends the search at once with a NullPointerException whose message holds that child's
 * resource name.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout layout_horoscope_details.
 */
public final class LayoutHoroscopeDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView day;

    @NonNull
    public final TextView horoscopeTitle;

    @NonNull
    public final ImageView image;

    /**
     * The scroll container is bound as a NestedScrollView; a plain ScrollView with this id would
     * fail bind's cast.
     */
    @NonNull
    public final NestedScrollView mainContent;

    @NonNull
    public final TextView month;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView refresh;

    /**
     * Held as the base RecyclerView type, so callers set its adapter and layout manager
     * themselves.
     */
    @NonNull
    public final RecyclerView rvHoroscopeItems;

    @NonNull
    public final TextView title;

    /**
     * A WebView field means bind needs the layout to contain a WebView under this id; inflating
     * such a layout creates that WebView.
     */
    @NonNull
    public final WebView webView;

    @NonNull
    public final TextView week;

    @NonNull
    public final TextView year;

    /**
     * Private and only called from bind, which guarantees all fourteen arguments are non-null.
     */
    private LayoutHoroscopeDetailsBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView backIcon, @NonNull TextView day, @NonNull TextView horoscopeTitle,
        @NonNull ImageView image, @NonNull NestedScrollView mainContent, @NonNull TextView month,
        @NonNull ProgressBar progressBar, @NonNull ImageView refresh,
        @NonNull RecyclerView rvHoroscopeItems, @NonNull TextView title, @NonNull WebView webView,
        @NonNull TextView week, @NonNull TextView year) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.day = day;
        this.horoscopeTitle = horoscopeTitle;
        this.image = image;
        this.mainContent = mainContent;
        this.month = month;
        this.progressBar = progressBar;
        this.refresh = refresh;
        this.rvHoroscopeItems = rvHoroscopeItems;
        this.title = title;
        this.webView = webView;
        this.week = week;
        this.year = year;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: no parent and no attaching, so the root gets no container layout
     * params.
     */
    @NonNull
    public static LayoutHoroscopeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHoroscopeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation; when attachToParent is true,
        // the addView below needs parent to be non-null.
        View root = inflater.inflate(R.layout.layout_horoscope_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHoroscopeDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // Thirteen lookups share one id variable; each assignment precedes its lookup, so on a
        // break id names the failed view, e.g. a missing webView after twelve successful lookups
        // leaves id as R.id.webView.
        missingId: {
            id = R.id.backIcon;
            // The result is cast to ImageView at this assignment, so a different view class under
            // this id throws ClassCastException rather than breaking out.
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.day;
            TextView day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.horoscopeTitle;
            TextView horoscopeTitle = ViewBindings.findChildViewById(rootView, id);
            if (horoscopeTitle == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.mainContent;
            NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.month;
            TextView month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rvHoroscopeItems;
            RecyclerView rvHoroscopeItems = ViewBindings.findChildViewById(rootView, id);
            if (rvHoroscopeItems == null) {
                break missingId;
            }

            // title and horoscopeTitle are separate ids and both required; removing either from
            // the layout makes bind throw.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.week;
            TextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            id = R.id.year;
            TextView year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, otherwise this cast throws
            // ClassCastException after all children were found.
            return new LayoutHoroscopeDetailsBinding((LinearLayout) rootView, backIcon, day,
                    horoscopeTitle, image, mainContent, month, progressBar, refresh,
                    rvHoroscopeItems, title, webView, week, year);
        }
        // Resolves the id left over from the failed step into its resource name; only reached
        // through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
