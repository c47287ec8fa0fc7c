/*
 * Binds the rv_video_home_first_item row: category and title TextViews and an image ImageView
 * under a LinearLayout root. Both inflate overloads end in bind, which does the three lookups and
 * either returns an instance with every field set or throws naming the first child it could not
 * find.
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
 * Binding for layout rv_video_home_first_item.
 */
public final class RvVideoHomeFirstItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    /**
     * Private; bind is its only caller, once all three views were found.
     */
    private RvVideoHomeFirstItemBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
        @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.category = category;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvVideoHomeFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvVideoHomeFirstItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView below, not by the inflater; attachToParent true with a
        // null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.rv_video_home_first_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvVideoHomeFirstItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // Order is category, image, title; e.g. if category is missing the block breaks at once
        // and neither image nor title is looked up.
        missingId: {
            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException for any other root type.
            return new RvVideoHomeFirstItemBinding((LinearLayout) rootView, category, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
