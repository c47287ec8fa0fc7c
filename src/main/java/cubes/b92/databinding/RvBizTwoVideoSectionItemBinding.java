/*
 * Binds a section row whose linear root holds two video cards, video1 and video2, each bound
 * through RvBizTwoVideoItemBinding. bind finds each card by id and binds its category, image and
 * title. It builds the section binding only after both cards are complete.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout rv_biz_two_video_section_item.
 */
public final class RvBizTwoVideoSectionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RvBizTwoVideoItemBinding video1;

    @NonNull
    public final RvBizTwoVideoItemBinding video2;

    private RvBizTwoVideoSectionItemBinding(@NonNull LinearLayout rootView,
        @NonNull RvBizTwoVideoItemBinding video1, @NonNull RvBizTwoVideoItemBinding video2) {
        this.rootView = rootView;
        this.video1 = video1;
        this.video2 = video2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvBizTwoVideoSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvBizTwoVideoSectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params; attaching is done separately so the section root is
        // the tree that bind searches.
        View root = inflater.inflate(R.layout.rv_biz_two_video_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvBizTwoVideoSectionItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            id = R.id.video1;
            View video1 = ViewBindings.findChildViewById(rootView, id);
            if (video1 == null) {
                break missingId;
            }
            // The card's bind throws on its own if the card lacks category, image or title. For
            // example, a video1 without an image fails with a message naming image, and video2 is
            // never looked up.
            RvBizTwoVideoItemBinding binding_video1 = RvBizTwoVideoItemBinding.bind(video1);

            id = R.id.video2;
            View video2 = ViewBindings.findChildViewById(rootView, id);
            if (video2 == null) {
                break missingId;
            }
            // video2 goes through the same nested checks as video1, so both cards expose the same
            // fields.
            RvBizTwoVideoItemBinding binding_video2 = RvBizTwoVideoItemBinding.bind(video2);

            // The root cast throws a ClassCastException when the section root is not a
            // LinearLayout.
            return new RvBizTwoVideoSectionItemBinding((LinearLayout) rootView, binding_video1,
                    binding_video2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
