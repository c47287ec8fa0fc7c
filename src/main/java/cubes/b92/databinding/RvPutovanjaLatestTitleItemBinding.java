/*
 * Wraps the root of the rv_putovanja_latest_title_item layout as a LinearLayout. No child views
 * are looked up, so the binding holds only the root, and both inflate overloads finish in bind.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;

/**
 * Binding for layout rv_putovanja_latest_title_item.
 */
public final class RvPutovanjaLatestTitleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private RvPutovanjaLatestTitleItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvPutovanjaLatestTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvPutovanjaLatestTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching. The parent only supplies layout params,
        // and attaching is done just below. With attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.rv_putovanja_latest_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvPutovanjaLatestTitleItemBinding bind(@NonNull View rootView) {
        // No child views to look up; only the root is checked and cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails here with ClassCastException.
        return new RvPutovanjaLatestTitleItemBinding((LinearLayout) rootView);
    }
}
