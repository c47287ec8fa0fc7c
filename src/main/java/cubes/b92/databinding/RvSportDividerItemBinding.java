/*
 * Wraps the rv_sport_divider_item layout, which exposes no child views, so the binding carries
 * only its root View. Both inflate overloads end in bind, which rejects a null root and stores it
 * as is.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;

/**
 * Binding for layout rv_sport_divider_item.
 */
public final class RvSportDividerItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private RvSportDividerItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RvSportDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root is returned detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvSportDividerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below by hand, and a true
        // attachToParent with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.rv_sport_divider_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvSportDividerItemBinding bind(@NonNull View rootView) {
        // No child views to look up; only the root is checked and cast.
        if (rootView == null) {
            // The message is just the parameter name, since there is no view id to report.
            throw new NullPointerException("rootView");
        }

        return new RvSportDividerItemBinding((View) rootView);
    }
}
