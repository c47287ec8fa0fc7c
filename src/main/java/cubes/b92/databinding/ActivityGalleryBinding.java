/*
 * Binds the gallery screen layout activity_gallery. inflate builds the view tree, and bind finds
 * the six required views (close, position text, next, previous, progress bar, pager). It then
 * wraps them with the FrameLayout root, or throws naming the first id that is missing.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cubes.b92.R;

/**
 * Binding for layout activity_gallery.
 */
public final class ActivityGalleryBinding implements ViewBinding {
    /**
     * The inflated view itself, cast to FrameLayout in bind, so the layout root must be a
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView currentImagePosition;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView previous;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Private, so instances exist only after bind has found every view non-null.
     */
    private ActivityGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
        @NonNull TextView currentImagePosition, @NonNull ImageView next,
        @NonNull ImageView previous, @NonNull ProgressBar progressBar,
        @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.close = close;
        this.currentImagePosition = currentImagePosition;
        this.next = next;
        this.previous = previous;
        this.progressBar = progressBar;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from one and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching, so it returns the layout root rather than the
        // parent. Attaching then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGalleryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // Lookups run in field order, so when close and viewPager2 are both missing only close is
        // reported.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.currentImagePosition;
            TextView currentImagePosition = ViewBindings.findChildViewById(rootView, id);
            if (currentImagePosition == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.previous;
            ImageView previous = ViewBindings.findChildViewById(rootView, id);
            if (previous == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            // findChildViewById searches the views below the root, not the root itself.
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views.
            return new ActivityGalleryBinding((FrameLayout) rootView, close, currentImagePosition,
                    next, previous, progressBar, viewPager2);
        }
        // getResourceName yields the package:type/entry form, such as ...:id/viewPager2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
