/*
 * Binds the rv_home_tags_section_item layout, whose root is a RecyclerView with no bound children,
 * and getRoot returns it typed as RecyclerView. The inflate overloads hand the root to bind, which
 * null-checks and casts it; no adapter or layout manager is set here.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;

/**
 * Binding for layout rv_home_tags_section_item.
 */
public final class RvHomeTagsSectionItemBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    private RvHomeTagsSectionItemBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RvHomeTagsSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvHomeTagsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the RecyclerView root instead of parent; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_home_tags_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvHomeTagsSectionItemBinding bind(@NonNull View rootView) {
        // No child views to look up; only the root is checked and cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root must be a RecyclerView, or this cast throws ClassCastException.
        return new RvHomeTagsSectionItemBinding((RecyclerView) rootView);
    }
}
