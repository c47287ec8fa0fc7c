/*
 * Binds the rv_sport_category_title_item layout. bind finds a seeAll TextView and a title TextView
 * under a LinearLayout root and stores both. The constructor is reached only after both lookups
 * succeed, so neither field is null. Both inflate overloads end in bind.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout rv_sport_category_title_item.
 */
public final class RvSportCategoryTitleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView seeAll;

    @NonNull
    public final TextView title;

    private RvSportCategoryTitleItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView seeAll, @NonNull TextView title) {
        this.rootView = rootView;
        this.seeAll = seeAll;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvSportCategoryTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvSportCategoryTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. The manual addView below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rv_sport_category_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvSportCategoryTitleItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            // seeAll is checked before title, so when both are missing the message names seeAll.
            id = R.id.seeAll;
            TextView seeAll = ViewBindings.findChildViewById(rootView, id);
            if (seeAll == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only with both views found. A root that is not a LinearLayout throws
            // ClassCastException.
            return new RvSportCategoryTitleItemBinding((LinearLayout) rootView, seeAll, title);
        }
        // Turns the id of the missing view into its resource name, ending in id/seeAll or
        // id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
