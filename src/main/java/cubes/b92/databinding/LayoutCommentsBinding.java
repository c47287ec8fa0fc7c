/*
 * Binds layout layout_comments: a LinearLayout root holding a RecyclerView, a refresh image, a
 * SwipeRefreshLayout and an included toolbar bound through LayoutToolbarBinding. bind checks the
 * four ids in that order and throws naming the first one missing.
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
 * Binding for layout layout_comments.
 */
public final class LayoutCommentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView refresh;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Nested binding for the included toolbar, built from the toolbar view in bind.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private LayoutCommentsBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull ImageView refresh,
        @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LayoutToolbarBinding toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params for the root. The view is added by hand
        // afterwards only if attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_comments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommentsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // findChildViewById searches all descendants of the root, so recyclerView may sit inside
        // swipeRefresh and still be found.
        missingId: {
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

            id = R.id.toolbar;
            // The toolbar comes back as a plain View because its own binding class, not this one,
            // knows its type.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the toolbar view was found, so LayoutToolbarBinding.bind always gets
            // a non-null view.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            return new LayoutCommentsBinding((LinearLayout) rootView, recyclerView, refresh,
                    swipeRefresh, binding_toolbar);
        }
        // id still holds the id of the lookup that failed, which is one of the four checked above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
