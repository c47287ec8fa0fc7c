/*
 * Wraps the root LinearLayout of rv_latest_title_item, which has no child views bound by id. The
 * inflate overloads create the view from that layout and hand it to bind, the single place where a
 * binding is constructed.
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
 * Binding for layout rv_latest_title_item.
 */
public final class RvLatestTitleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private RvLatestTitleItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvLatestTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvLatestTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null. The binding still wraps the inflated
        // item root.
        View root = inflater.inflate(R.layout.rv_latest_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvLatestTitleItemBinding bind(@NonNull View rootView) {
        // No child views to look up; only the root is checked and cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout throws a ClassCastException here.
        return new RvLatestTitleItemBinding((LinearLayout) rootView);
    }
}
