/*
 * Gives typed access to the logo, showSubcategories and title views of the rv_sport_menu_category
 * layout and to its LinearLayout root. Inflating goes through bind, which looks up the three
 * children by id in that order and throws on the first one that is missing. Because the binding is
 * built only after all three are found, its public fields are never null.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout rv_sport_menu_category.
 */
public final class RvSportMenuCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView showSubcategories;

    @NonNull
    public final TextView title;

    /**
     * Reached only from bind, once all three lookups have succeeded.
     */
    private RvSportMenuCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
        @NonNull ImageView showSubcategories, @NonNull TextView title) {
        this.rootView = rootView;
        this.logo = logo;
        this.showSubcategories = showSubcategories;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvSportMenuCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvSportMenuCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attaching is done by hand below, so
        // attachToParent true with a null parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.rv_sport_menu_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvSportMenuCategoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // For example, if logo is found but showSubcategories is not, id is left at
        // R.id.showSubcategories when the block is left, and title is never looked up.
        missingId: {
            id = R.id.logo;
            // The lookup is generic over the target type, so a view with this id that is not an
            // ImageView throws a ClassCastException at this assignment.
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.showSubcategories;
            ImageView showSubcategories = ViewBindings.findChildViewById(rootView, id);
            if (showSubcategories == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting requires the layout's root to be a LinearLayout; any other root type throws
            // a ClassCastException.
            return new RvSportMenuCategoryBinding((LinearLayout) rootView, logo, showSubcategories,
                    title);
        }
        // Only reached by a break, so id names the missing view; getResourceName gives its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
