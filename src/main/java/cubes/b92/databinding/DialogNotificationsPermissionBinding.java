/*
 * Binds layout dialog_notifications_permission: a LinearLayout root with one required TextView,
 * buttonOk. bind returns the binding, or throws naming that id when the view is absent.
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
 * Binding for layout dialog_notifications_permission.
 */
public final class DialogNotificationsPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonOk;

    /**
     * Reached only from bind, after buttonOk is known to be non-null.
     */
    private DialogNotificationsPermissionBinding(@NonNull LinearLayout rootView,
        @NonNull TextView buttonOk) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNotificationsPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNotificationsPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout root, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(R.layout.dialog_notifications_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotificationsPermissionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // There is only one lookup, so a failure always reports buttonOk.
        missingId: {
            id = R.id.buttonOk;
            TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
            if (buttonOk == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new DialogNotificationsPermissionBinding((LinearLayout) rootView, buttonOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
