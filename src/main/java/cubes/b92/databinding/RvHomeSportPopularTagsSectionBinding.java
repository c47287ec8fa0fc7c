/*
 * Binds the rv_home_sport_popular_tags_section layout, a LinearLayout root containing a
 * RecyclerView with the id recyclerView. Inflating goes through bind, which finds that
 * RecyclerView under the root and wraps both. Nothing here sets an adapter or layout manager, so a
 * caller has to configure recyclerView itself. If the RecyclerView is absent, bind throws a
 * NullPointerException naming its id.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout rv_home_sport_popular_tags_section.
 */
public final class RvHomeSportPopularTagsSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RvHomeSportPopularTagsSectionBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvHomeSportPopularTagsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvHomeSportPopularTagsSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root rather than parent; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.rv_home_sport_popular_tags_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvHomeSportPopularTagsSectionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // Only presence is checked. A view with this id that is not a RecyclerView fails with a
        // ClassCastException at the assignment below, not with the missing-view message.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new RvHomeSportPopularTagsSectionBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
