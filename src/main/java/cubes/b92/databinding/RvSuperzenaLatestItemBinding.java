/*
 * Gives typed access to the three text views of the rv_superzena_latest_item layout through final
 * fields, with a LinearLayout root. The inflate methods create the layout and pass its root to
 * bind. bind can also wrap a root inflated elsewhere. bind finds each view by id and throws a
 * NullPointerException naming the first one it cannot find.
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
 * Binding for layout rv_superzena_latest_item.
 */
public final class RvSuperzenaLatestItemBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so it has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView position;

    @NonNull
    public final TextView title;

    /**
     * Only bind constructs this, with views already checked for null.
     */
    private RvSuperzenaLatestItemBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
        @NonNull TextView position, @NonNull TextView title) {
        this.rootView = rootView;
        this.category = category;
        this.position = position;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvSuperzenaLatestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvSuperzenaLatestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens separately, so the result
        // stays the inflated root.
        View root = inflater.inflate(R.layout.rv_superzena_latest_item, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvSuperzenaLatestItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // The order is category, position, title. If position is absent, id is R.id.position at
        // the break, and title is never looked up.
        missingId: {
            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = ViewBindings.findChildViewById(rootView, id);
            if (position == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new RvSuperzenaLatestItemBinding((LinearLayout) rootView, category, position,
                    title);
        }
        // Builds the message from the resource name of the id left by the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
