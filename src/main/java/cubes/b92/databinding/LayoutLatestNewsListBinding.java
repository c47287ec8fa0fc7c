/*
 * Binds the latest news list layout: the root LinearLayout, a filter row, header, logo, refresh
 * icon, spinner, a RecyclerView inside a SwipeRefreshLayout, and an included sticky ad section.
 * The inflate overloads build the tree from R.layout.layout_latest_news_list and pass it to bind,
 * which finds each child by id in a fixed order. The sticky ad view is found like the others and
 * then wrapped by LayoutStickyAdBinding.bind, so this binding holds a nested binding, not a plain
 * view. Any missing id stops bind with a NullPointerException naming that id.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout layout_latest_news_list.
 */
public final class LayoutLatestNewsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final LinearLayout header;

    /**
     * A nested binding for the included sticky ad view; its own children are reached through this
     * object, not as fields here.
     */
    @NonNull
    public final LayoutStickyAdBinding layoutStickyAd;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Private; only bind calls it, after every lookup and the nested sticky ad bind have
     * succeeded.
     */
    private LayoutLatestNewsListBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout filterLayout, @NonNull LinearLayout header,
        @NonNull LayoutStickyAdBinding layoutStickyAd, @NonNull ImageView logo,
        @NonNull RecyclerView recyclerView, @NonNull ImageView refresh, @NonNull Spinner spinner,
        @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.header = header;
        this.layoutStickyAd = layoutStickyAd;
        this.logo = logo;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.spinner = spinner;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container layout params are applied and the root stays
     * detached.
     */
    @NonNull
    public static LayoutLatestNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLatestNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the root detached while using parent for layout params;
        // addView below attaches it and fails if parent is null.
        View root = inflater.inflate(R.layout.layout_latest_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLatestNewsListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // Order matters for error reporting: filterLayout, header, layoutStickyAd, logo,
        // recyclerView, refresh, spinner, swipeRefresh; the first absent id in this sequence is
        // the one reported.
        missingId: {
            id = R.id.filterLayout;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layoutStickyAd;
            // Fetched as a plain View because it is handed whole to the nested binding rather than
            // cast to a widget type.
            View layoutStickyAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutStickyAd == null) {
                break missingId;
            }
            // Runs before the logo lookup, so any exception from the nested bind surfaces before
            // later children are checked, and id still equals R.id.layoutStickyAd at that point.
            LayoutStickyAdBinding binding_layoutStickyAd = LayoutStickyAdBinding.bind(layoutStickyAd);

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new LayoutLatestNewsListBinding((LinearLayout) rootView, filterLayout, header,
                    binding_layoutStickyAd, logo, recyclerView, refresh, spinner, swipeRefresh);
        }
        // Turns the id of the failed lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
