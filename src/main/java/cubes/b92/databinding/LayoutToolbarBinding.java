/*
 * Inflates or wraps the layout_toolbar tree and exposes two image views and a text view under a
 * LinearLayout root. Besides its own inflate entry points, its bind is called by
 * LayoutSportLeaveCommentBinding on that layout's included toolbar view, so a child missing here
 * makes binding the larger layout fail as well.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout layout_toolbar.
 */
public final class LayoutToolbarBinding implements ViewBinding {
    /**
     * The view given to bind; when called from LayoutSportLeaveCommentBinding it is the child
     * found there under id toolbar.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView title;

    private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
        @NonNull ImageView logoImage, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.logoImage = logoImage;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned; the parent, if
        // any, only shapes the layout params.
        View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            // Checked first, then logoImage, then title; the first one absent ends the block.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires this root to be a LinearLayout in every layout that includes it,
            // not only in layout_toolbar itself.
            return new LayoutToolbarBinding((LinearLayout) rootView, back, logoImage, title);
        }
        // The message carries the full resource name of the missing id, e.g. one ending in
        // id/logoImage when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
