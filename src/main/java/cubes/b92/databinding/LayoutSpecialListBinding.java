/*
 * Binds the special list layout: the root LinearLayout, an included sticky ad section, a
 * RecyclerView, a refresh icon and a SwipeRefreshLayout. The inflate overloads build the tree from
 * R.layout.layout_special_list and hand it to bind, which looks up the four ids in order. The
 * sticky ad view is wrapped in LayoutStickyAdBinding before the rest are checked. The private
 * constructor runs only when every lookup succeeds; otherwise bind throws a NullPointerException
 * naming the missing id.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout layout_special_list.
 */
public final class LayoutSpecialListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding over the included sticky ad view; its children are reached through this
     * object.
     */
    @NonNull
    public final LayoutStickyAdBinding layoutStickyAd;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private LayoutSpecialListBinding(@NonNull LinearLayout rootView,
        @NonNull LayoutStickyAdBinding layoutStickyAd, @NonNull RecyclerView recyclerView,
        @NonNull ImageView refresh, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.layoutStickyAd = layoutStickyAd;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpecialListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; addView below does the attaching and needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_special_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSpecialListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // Lookups go layoutStickyAd, recyclerView, refresh, swipeRefresh, and the first absent id
        // ends the block; if both refresh and swipeRefresh are missing, only refresh is reported.
        missingId: {
            id = R.id.layoutStickyAd;
            View layoutStickyAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutStickyAd == null) {
                break missingId;
            }
            // This nested bind runs first, so any exception it raises surfaces before the other
            // three children are checked.
            LayoutStickyAdBinding binding_layoutStickyAd = LayoutStickyAdBinding.bind(layoutStickyAd);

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

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LayoutSpecialListBinding((LinearLayout) rootView, binding_layoutStickyAd,
                    recyclerView, refresh, swipeRefresh);
        }
        // Turns the id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
