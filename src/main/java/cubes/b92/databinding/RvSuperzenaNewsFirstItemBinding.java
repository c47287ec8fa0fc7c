/*
 * Holds final references to the seven child views of the rv_superzena_news_first_item layout, with
 * a LinearLayout root. The inflate overloads build the layout and pass its root to bind, which can
 * also be called on a root inflated elsewhere. bind looks up each view by id in declaration order
 * and creates the binding only when every lookup succeeds. The first missing id ends the lookup
 * and is reported by name in a NullPointerException.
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
 * Binding for layout rv_superzena_news_first_item.
 */
public final class RvSuperzenaNewsFirstItemBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so any other root type fails with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView commentsCount;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView image;

    /**
     * Typed as a plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View lineUnderTitle;

    /**
     * An ImageView looked up by its own id, separate from image, so the two can be set on their
     * own.
     */
    @NonNull
    public final ImageView liveIcon;

    @NonNull
    public final TextView title;

    /**
     * Private and fed only by bind, so each field here is non-null.
     */
    private RvSuperzenaNewsFirstItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView category, @NonNull TextView commentsCount, @NonNull TextView description,
        @NonNull ImageView image, @NonNull View lineUnderTitle, @NonNull ImageView liveIcon,
        @NonNull TextView title) {
        this.rootView = rootView;
        this.category = category;
        this.commentsCount = commentsCount;
        this.description = description;
        this.image = image;
        this.lineUnderTitle = lineUnderTitle;
        this.liveIcon = liveIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvSuperzenaNewsFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvSuperzenaNewsFirstItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the inflated root, while the parent still supplies its
        // layout params.
        View root = inflater.inflate(R.layout.rv_superzena_news_first_item, parent, false);
        // A null parent with attachToParent true fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvSuperzenaNewsFirstItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // The lookup stops at the first null. If commentsCount and title are both absent, only
        // commentsCount is named, because the title lookup never runs.
        missingId: {
            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.commentsCount;
            TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
            if (commentsCount == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.lineUnderTitle;
            View lineUnderTitle = ViewBindings.findChildViewById(rootView, id);
            if (lineUnderTitle == null) {
                break missingId;
            }

            id = R.id.liveIcon;
            ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
            if (liveIcon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all seven views were found.
            return new RvSuperzenaNewsFirstItemBinding((LinearLayout) rootView, category,
                    commentsCount, description, image, lineUnderTitle, liveIcon, title);
        }
        // Turns the integer id left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
