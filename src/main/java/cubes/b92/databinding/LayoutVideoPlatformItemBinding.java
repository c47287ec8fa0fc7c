/*
 * Wraps a layout whose whole tree is a single TextView, so the binding holds nothing but that
 * root. Both inflate overloads lead into bind, which only checks and casts the root.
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
 * Binding for layout layout_video_platform_item.
 */
public final class LayoutVideoPlatformItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutVideoPlatformItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideoPlatformItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoPlatformItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the layout params match it, but attachment is done below so that
        // the returned view is the TextView itself; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_video_platform_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoPlatformItemBinding bind(@NonNull View rootView) {
        // No child views to look up; only the root is checked and cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than TextView fails this cast with a ClassCastException.
        return new LayoutVideoPlatformItemBinding((TextView) rootView);
    }
}
