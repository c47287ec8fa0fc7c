/*
 * Binds a spinner row whose whole layout is one TextView, so the root is the only view held and
 * bind performs no child lookups.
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

public final class SpinnerLatestCategoryItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private SpinnerLatestCategoryItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerLatestCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerLatestCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params to inflation; the row is added to it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.spinner_latest_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerLatestCategoryItemBinding bind(@NonNull View rootView) {
        // Enforces the @NonNull contract at runtime: a null root throws immediately with the
        // parameter name rather than failing later.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Direct cast; a root that is not a TextView throws ClassCastException.
        return new SpinnerLatestCategoryItemBinding((TextView) rootView);
    }
}
