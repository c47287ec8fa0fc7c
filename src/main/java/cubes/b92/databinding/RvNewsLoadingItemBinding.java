/*
 * Wraps the loading row, whose root is a FrameLayout with no child views the code needs to reach.
 * inflate builds the view and hands it to bind, which only checks for null and casts, so the
 * binding just returns that root.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;

/**
 * Binding for layout rv_news_loading_item.
 */
public final class RvNewsLoadingItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private RvNewsLoadingItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvNewsLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvNewsLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params; addView attaches the row when asked,
        // and that needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_news_loading_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvNewsLoadingItemBinding bind(@NonNull View rootView) {
        // No child views to look up; only the root is checked and cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a FrameLayout.
        return new RvNewsLoadingItemBinding((FrameLayout) rootView);
    }
}
