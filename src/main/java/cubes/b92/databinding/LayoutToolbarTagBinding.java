/*
 * Inflates or wraps the layout_toolbar_tag tree and exposes an image view and a text view under a
 * LinearLayout root. It shares the ids back and title with LayoutToolbarBinding but has no
 * logoImage field, so a view bound here need not contain one. bind is the only path that builds an
 * instance: it looks up back, then title, and throws naming the first missing one.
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
 * Binding for layout layout_toolbar_tag.
 */
public final class LayoutToolbarTagBinding implements ViewBinding {
    /**
     * The view given to bind; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView title;

    private LayoutToolbarTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
        @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView below does any attaching, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_toolbar_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarTagBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded, so neither field is null.
            return new LayoutToolbarTagBinding((LinearLayout) rootView, back, title);
        }
        // id holds whichever of the two lookups failed; back is checked first, so if both are
        // missing the message names back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
