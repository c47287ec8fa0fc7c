/*
 * Wraps an inflated row view whose root is a LinearLayout and holds a direct reference to its one
 * required ImageView, titleImage. Both inflate overloads load the layout and pass the result to
 * bind. bind looks the image up by id and either builds the wrapper or throws, naming the id it
 * could not find.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout rv_home_bbc_title_item.
 */
public final class RvHomeBbcTitleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up once in bind, so callers reach it without searching the view tree again.
     */
    @NonNull
    public final ImageView titleImage;

    private RvHomeBbcTitleItemBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView titleImage) {
        this.rootView = rootView;
        this.titleImage = titleImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvHomeBbcTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvHomeBbcTitleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the parent supply layout parameters. Attaching is
        // done separately only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.rv_home_bbc_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvHomeBbcTitleItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            id = R.id.titleImage;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage == null) {
                break missingId;
            }

            return new RvHomeBbcTitleItemBinding((LinearLayout) rootView, titleImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
