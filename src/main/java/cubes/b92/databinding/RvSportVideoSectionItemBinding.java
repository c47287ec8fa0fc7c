/*
 * Holds typed references to the views of the rv_sport_video_section_item layout, so callers avoid
 * repeated id lookups. A caller either inflates the layout through one of the inflate methods,
 * which always end in bind, or passes an already inflated root straight to bind. bind looks up
 * seven child views by id in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first id that was absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout rv_sport_video_section_item.
 */
public final class RvSportVideoSectionItemBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the passed view to LinearLayout, so a root of any other type
     * fails there with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout firstVideo;

    @NonNull
    public final ImageView image;

    /**
     * This binding only keeps the reference and sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private RvSportVideoSectionItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView category, @NonNull TextView description, @NonNull LinearLayout firstVideo,
        @NonNull ImageView image, @NonNull RecyclerView recyclerView, @NonNull TextView title,
        @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.category = category;
        this.description = description;
        this.firstVideo = firstVideo;
        this.image = image;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvSportVideoSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvSportVideoSectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from it while still
        // returning the inflated root; with true it would return the parent, which bind could not
        // use.
        View root = inflater.inflate(R.layout.rv_sport_video_section_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvSportVideoSectionItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // The checks run in declaration order. If both description and image are absent, id still
        // holds R.id.description at the break, so only that name appears in the message.
        missingId: {
            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.firstVideo;
            LinearLayout firstVideo = ViewBindings.findChildViewById(rootView, id);
            if (firstVideo == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed, so every field of the new binding is
            // non-null.
            return new RvSportVideoSectionItemBinding((LinearLayout) rootView, category,
                    description, firstVideo, image, recyclerView, title, titleLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
