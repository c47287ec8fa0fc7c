/*
 * Binds a single video story card whose root is a ConstraintLayout holding a category TextView, an
 * image and a title TextView. Either inflate overload creates the card and passes it to bind. bind
 * resolves the three children by id and returns a binding only if all exist; otherwise it throws
 * with the missing view's resource name.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

public final class RvVideoNewsTwoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView title;

    private RvVideoNewsTwoItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView category, @NonNull AppCompatImageView image,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.category = category;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvVideoNewsTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvVideoNewsTwoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the explicit addView below does it only
        // on request, after layout params have been taken from parent.
        View root = inflater.inflate(R.layout.rv_video_news_two_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvVideoNewsTwoItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The last id written before a failed lookup is the one reported. Example: if image is
        // absent, category has already been found, id holds the image id, and the message names
        // image.
        missingId: {
            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a root of any other class throws
            // ClassCastException here instead of returning a binding.
            return new RvVideoNewsTwoItemBinding((ConstraintLayout) rootView, category, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
