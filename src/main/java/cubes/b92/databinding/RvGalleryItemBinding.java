/*
 * Binds rv_gallery_item, whose root is a FrameLayout rather than a LinearLayout. Beneath it are
 * three TextViews, an ImageView and a nested LinearLayout. inflate builds and optionally attaches
 * the root, then calls bind. bind resolves the five children in order and throws with the first
 * missing id instead of returning a partial binding.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout rv_gallery_item.
 */
public final class RvGalleryItemBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so getRoot returns a FrameLayout and bind casts the root to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView description;

    /**
     * A nested LinearLayout inside the FrameLayout root; the element with this id in the layout
     * must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final TextView signature;

    @NonNull
    public final TextView source;

    private RvGalleryItemBinding(@NonNull FrameLayout rootView, @NonNull TextView description,
        @NonNull LinearLayout infoLayout, @NonNull ImageView photoView, @NonNull TextView signature,
        @NonNull TextView source) {
        this.rootView = rootView;
        this.description = description;
        this.infoLayout = infoLayout;
        this.photoView = photoView;
        this.signature = signature;
        this.source = source;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the returned root is unattached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false; parent only shapes layout params, and the explicit addView
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rv_gallery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvGalleryItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            // Order is description, infoLayout, photoView, signature, source. If photoView is
            // absent, the error names R.id.photoView and signature and source are never searched.
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.photoView;
            ImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.signature;
            TextView signature = ViewBindings.findChildViewById(rootView, id);
            if (signature == null) {
                break missingId;
            }

            id = R.id.source;
            TextView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }

            // The FrameLayout cast throws a ClassCastException if the layout's root is a different
            // type.
            return new RvGalleryItemBinding((FrameLayout) rootView, description, infoLayout,
                    photoView, signature, source);
        }
        // The single failing id is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
