/*
 * Wraps the custom tab layout's root LinearLayout and its indicator, logo image and title views in
 * one object with typed, non-null fields. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each child by id and calls the private constructor only after
 * all three are found, so every field of a binding is set. When a child is absent, bind throws a
 * NullPointerException naming the first missing id in lookup order.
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
 * Binding for layout layout_custom_tab.
 */
public final class LayoutCustomTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View indicator;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, after all three children have been found.
     */
    private LayoutCustomTabBinding(@NonNull LinearLayout rootView, @NonNull View indicator,
        @NonNull ImageView logoImage, @NonNull TextView title) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.logoImage = logoImage;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent only to build the root's layout
        // params; attaching happens below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomTabBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // Each id is assigned before its lookup, so after a break the variable still holds the id
        // that failed; a missing title, for example, leaves id equal to R.id.title.
        missingId: {
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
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

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new LayoutCustomTabBinding((LinearLayout) rootView, indicator, logoImage, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
