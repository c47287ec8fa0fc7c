/*
 * Holds typed references to the views of a screen layout with a linear root: a toolbar row with
 * back, logo and share images, and a ViewPager2. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated tree to bind. Both paths end in bind, which
 * resolves each child by id and builds the instance. The fields are final, so the references stay
 * tied to the one view tree they were found in.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cubes.b92.R;

/**
 * Binding for layout layout_video_news_details_swipe.
 */
public final class LayoutVideoNewsDetailsSwipeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView share;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final ViewPager2 viewPager2;

    private LayoutVideoNewsDetailsSwipeBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView back, @NonNull ImageView logo, @NonNull ImageView share,
        @NonNull LinearLayout toolbar, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.back = back;
        this.logo = logo;
        this.share = share;
        this.toolbar = toolbar;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoNewsDetailsSwipeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoNewsDetailsSwipeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that suit it, but attach is
        // false so the inflater returns the inflated root itself. With attach true, the inflater
        // would return the parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.layout_video_news_details_swipe, parent, false);
        // When attachToParent is true, parent must be non-null, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoNewsDetailsSwipeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            // Views are checked in a fixed order, so only the first absent id is reported. If logo
            // and share are both missing, the message names logo, as a resource name of the form
            // package:id/logo.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The cast holds only when the layout's root is a LinearLayout; any other root type
            // fails here with a ClassCastException rather than the missing-view error.
            return new LayoutVideoNewsDetailsSwipeBinding((LinearLayout) rootView, back, logo,
                    share, toolbar, viewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
