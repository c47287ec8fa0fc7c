/*
 * Binds layout activity_image_fullscreen, whose FrameLayout root holds one required image view,
 * photoView. inflate creates the tree, and bind checks that the view is present.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout activity_image_fullscreen.
 */
public final class ActivityImageFullscreenBinding implements ViewBinding {
    /**
     * Cast from the inflated view in bind, so a root that is not a FrameLayout fails there with
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView photoView;

    private ActivityImageFullscreenBinding(@NonNull FrameLayout rootView,
        @NonNull ImageView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout_ attributes on the XML root are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is never passed to the inflater; attaching happens in the next step,
        // which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_image_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageFullscreenBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            id = R.id.photoView;
            ImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            return new ActivityImageFullscreenBinding((FrameLayout) rootView, photoView);
        }
        // With a single lookup, the id named on failure is always R.id.photoView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
