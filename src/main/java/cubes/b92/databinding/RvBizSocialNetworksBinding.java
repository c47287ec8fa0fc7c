/*
 * Binds a row with a linear root that holds three text views for facebook, instagram and twitter.
 * Inflation through either overload ends in bind, which resolves the three children in that order
 * and builds the binding only if all are found. The first absent one is named in the thrown error.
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
 * Binding for layout rv_biz_social_networks.
 */
public final class RvBizSocialNetworksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView facebook;

    @NonNull
    public final TextView instagram;

    @NonNull
    public final TextView twitter;

    private RvBizSocialNetworksBinding(@NonNull LinearLayout rootView, @NonNull TextView facebook,
        @NonNull TextView instagram, @NonNull TextView twitter) {
        this.rootView = rootView;
        this.facebook = facebook;
        this.instagram = instagram;
        this.twitter = twitter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvBizSocialNetworksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvBizSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the row itself; the optional addView below then
        // attaches it, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.rv_biz_social_networks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvBizSocialNetworksBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            id = R.id.facebook;
            TextView facebook = ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
                break missingId;
            }

            id = R.id.instagram;
            TextView instagram = ViewBindings.findChildViewById(rootView, id);
            if (instagram == null) {
                break missingId;
            }

            // Reaching this lookup means facebook and instagram were found; if twitter alone is
            // missing, the message names twitter.
            id = R.id.twitter;
            TextView twitter = ViewBindings.findChildViewById(rootView, id);
            if (twitter == null) {
                break missingId;
            }

            // Each field is set once here and is final, so the binding always refers to the same
            // three views; the root cast throws if the layout root is not a LinearLayout.
            return new RvBizSocialNetworksBinding((LinearLayout) rootView, facebook, instagram,
                    twitter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
