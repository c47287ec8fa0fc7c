/*
 * Binds one row of a video story list: a LinearLayout root holding a category TextView, an image
 * and a title TextView. inflate creates the row from its layout and hands it to bind. bind fetches
 * the three children by id in the order category, image, title, and either returns them in a
 * binding or throws naming the first one missing.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

public final class RvVideoNewsListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView title;

    private RvVideoNewsListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView category, @NonNull AppCompatImageView image,
            @NonNull TextView title) {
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
    public static RvVideoNewsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvVideoNewsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is true the view is
        // added here, so binding is identical whether it is attached or not.
        View root = inflater.inflate(R.layout.rv_video_news_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvVideoNewsListItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its lookup, so a null result exits the block with that id set.
        // With category and image present but title absent, the message carries the title's
        // resource name.
        missingId: {
            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.image;
            // The generic lookup result is assigned straight to AppCompatImageView, so a view with
            // this id but of another class fails with ClassCastException.
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded, so every public field is non-null.
            return new RvVideoNewsListItemBinding((LinearLayout) rootView, category, image, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
