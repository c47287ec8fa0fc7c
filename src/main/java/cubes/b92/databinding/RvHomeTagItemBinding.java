/*
 * Binds the rv_home_tag_item layout, whose root is itself a TextView with no bound children, so
 * getRoot returns that TextView typed as such. Inflating goes through bind, which null-checks and
 * casts the root.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;

/**
 * Binding for layout rv_home_tag_item.
 */
public final class RvHomeTagItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private RvHomeTagItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RvHomeTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvHomeTagItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the TextView root rather than parent; attaching through
        // addView needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_home_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvHomeTagItemBinding bind(@NonNull View rootView) {
        // No child views to look up; only the root is checked and cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root must be a TextView; any other view type throws ClassCastException.
        return new RvHomeTagItemBinding((TextView) rootView);
    }
}
