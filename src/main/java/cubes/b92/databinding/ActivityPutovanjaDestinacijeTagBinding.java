/*
 * Binds layout activity_putovanja_destinacije_tag: a LinearLayout root with a back image, a
 * FrameLayout container for a fragment and a LinearLayout toolbar, all three required. bind
 * returns them or throws with the first missing id.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout activity_putovanja_destinacije_tag.
 */
public final class ActivityPutovanjaDestinacijeTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * A plain LinearLayout rather than a nested binding, so its children are reached through this
     * view directly.
     */
    @NonNull
    public final LinearLayout toolbar;

    /**
     * Private; the only way in is bind, after every lookup has returned non-null.
     */
    private ActivityPutovanjaDestinacijeTagBinding(@NonNull LinearLayout rootView,
        @NonNull AppCompatImageView back, @NonNull FrameLayout fragmentContainer,
        @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPutovanjaDestinacijeTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPutovanjaDestinacijeTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attach as false even when attaching, so the returned view is the layout root
        // rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_putovanja_destinacije_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPutovanjaDestinacijeTagBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // The order back, fragmentContainer, toolbar decides which id is named when several are
        // missing: with both back and toolbar absent, only back is reported.
        missingId: {
            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityPutovanjaDestinacijeTagBinding((LinearLayout) rootView, back,
                    fragmentContainer, toolbar);
        }
        // Turns the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
