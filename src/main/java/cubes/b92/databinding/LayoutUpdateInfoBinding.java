/*
 * Inflates or wraps the layout_update_info tree and exposes four children under a LinearLayout
 * root. All four are typed as TextView, including the two whose ids start with button, so only
 * TextView methods are available on them without a cast. inflate hands the root to bind, which
 * looks up buttonLater, buttonUpdate, message and title in that order and throws naming the first
 * one it cannot find.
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
 * Binding for layout layout_update_info.
 */
public final class LayoutUpdateInfoBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout there.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonLater;

    @NonNull
    public final TextView buttonUpdate;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    private LayoutUpdateInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonLater,
        @NonNull TextView buttonUpdate, @NonNull TextView message, @NonNull TextView title) {
        this.rootView = rootView;
        this.buttonLater = buttonLater;
        this.buttonUpdate = buttonUpdate;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind gets the inflated root rather than the parent; a null
        // parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_update_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUpdateInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            // Each lookup overwrites id before searching, so at a break it holds exactly the id
            // that was not found.
            id = R.id.buttonLater;
            TextView buttonLater = ViewBindings.findChildViewById(rootView, id);
            if (buttonLater == null) {
                break missingId;
            }

            id = R.id.buttonUpdate;
            TextView buttonUpdate = ViewBindings.findChildViewById(rootView, id);
            if (buttonUpdate == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded; the arguments follow the
            // constructor's order, buttonLater first.
            return new LayoutUpdateInfoBinding((LinearLayout) rootView, buttonLater, buttonUpdate,
                    message, title);
        }
        // If message and title are both absent, the break happens at message, so only message is
        // named in the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
