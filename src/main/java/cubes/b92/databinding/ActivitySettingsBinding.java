/*
 * Binds layout activity_settings: a notification switch plus an included toolbar. The toolbar is
 * bound as its own LayoutToolbarBinding over the included root view.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout activity_settings.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SwitchCompat toggleNotification;

    /**
     * A nested binding rather than a view, so the toolbar's children come through its own fields.
     */
    @NonNull
    public final LayoutToolbarBinding toolbar;

    private ActivitySettingsBinding(@NonNull LinearLayout rootView,
        @NonNull SwitchCompat toggleNotification, @NonNull LayoutToolbarBinding toolbar) {
        this.rootView = rootView;
        this.toggleNotification = toggleNotification;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root, not the parent, because attach is passed as false. An
        // attachToParent of true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            id = R.id.toggleNotification;
            SwitchCompat toggleNotification = ViewBindings.findChildViewById(rootView, id);
            if (toggleNotification == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because the included layout's root type is left to
            // LayoutToolbarBinding, which binds it in the next step.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Failures inside the toolbar are left to LayoutToolbarBinding.bind; the error path
            // below covers only the two lookups made here.
            LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

            return new ActivitySettingsBinding((LinearLayout) rootView, toggleNotification,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
