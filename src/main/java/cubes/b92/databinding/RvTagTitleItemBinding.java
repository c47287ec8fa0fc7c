/*
 * Binds the rv_tag_title_item layout, keeping a plain View named line plus tagDescription and
 * title TextViews under a LinearLayout root. Both inflate overloads inflate the layout and pass it
 * to bind, which finds the three children in order and either builds the instance or throws naming
 * the first missing one.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout rv_tag_title_item.
 */
public final class RvTagTitleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so bind accepts any view type with this id.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tagDescription;

    @NonNull
    public final TextView title;

    private RvTagTitleItemBinding(@NonNull LinearLayout rootView, @NonNull View line,
        @NonNull TextView tagDescription, @NonNull TextView title) {
        this.rootView = rootView;
        this.line = line;
        this.tagDescription = tagDescription;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvTagTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvTagTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at inflation; it receives the view through
        // addView below when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_tag_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvTagTitleItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // Order is line, tagDescription, title; e.g. a layout with line but no tagDescription
        // breaks with id equal to R.id.tagDescription.
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tagDescription;
            TextView tagDescription = ViewBindings.findChildViewById(rootView, id);
            if (tagDescription == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new RvTagTitleItemBinding((LinearLayout) rootView, line, tagDescription, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
