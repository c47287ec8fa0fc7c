/*
 * Ties the views of the rv_putovanja_destinacije_item layout to typed fields. inflate builds the
 * view tree and passes its root to bind. bind looks up the country text and the image by id, then
 * hands them with the root to the private constructor. A binding therefore exists only with both
 * views found, because bind throws on the first id it cannot find.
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
 * Binding for layout rv_putovanja_destinacije_item.
 */
public final class RvPutovanjaDestinacijeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView country;

    @NonNull
    public final ImageView image;

    private RvPutovanjaDestinacijeItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView country, @NonNull ImageView image) {
        this.rootView = rootView;
        this.country = country;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvPutovanjaDestinacijeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent here, so the inflater has none to take layout params from, and the
        // root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvPutovanjaDestinacijeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Parent is still passed so it can supply the
        // root's layout params, and the attach is done by hand below. So attachToParent true with
        // a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.rv_putovanja_destinacije_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvPutovanjaDestinacijeItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            id = R.id.country;
            TextView country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails this cast with a
            // ClassCastException.
            return new RvPutovanjaDestinacijeItemBinding((LinearLayout) rootView, country, image);
        }
        // Example: if country is found but image is not, id still holds R.id.image, so the message
        // names the image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
