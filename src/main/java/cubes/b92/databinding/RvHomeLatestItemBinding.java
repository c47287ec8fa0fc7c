/*
 * Holds typed references to a row with a LinearLayout root, two plain View children (firstLine and
 * secondLine) and two TextViews (time and title). inflate loads the layout and hands it to bind,
 * which checks all four ids in turn and only then builds the wrapper. A missing view makes bind
 * throw with that id's resource name.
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
 * Binding for layout rv_home_latest_item.
 */
public final class RvHomeLatestItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so only generic View members are available on firstLine and secondLine
     * without a cast.
     */
    @NonNull
    public final View firstLine;

    @NonNull
    public final View secondLine;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private RvHomeLatestItemBinding(@NonNull LinearLayout rootView, @NonNull View firstLine,
        @NonNull View secondLine, @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvHomeLatestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvHomeLatestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call so the parent contributes layout parameters
        // only. addView follows only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_home_latest_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvHomeLatestItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // Order is firstLine, secondLine, time, title. If firstLine and secondLine exist but time
        // does not, the break leaves id equal to R.id.time and the message carries the resource
        // name of time.
        missingId: {
            id = R.id.firstLine;
            View firstLine = ViewBindings.findChildViewById(rootView, id);
            if (firstLine == null) {
                break missingId;
            }

            id = R.id.secondLine;
            View secondLine = ViewBindings.findChildViewById(rootView, id);
            if (secondLine == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new RvHomeLatestItemBinding((LinearLayout) rootView, firstLine, secondLine, time,
                    title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
