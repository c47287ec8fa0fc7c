/*
 * Binds the rv_putovanja_latest_news_item layout to five typed child views: a title, three number
 * text views and a view typed only as View. inflate makes the view tree and gives the root to
 * bind. bind finds each child by id in a fixed order and only then calls the private constructor,
 * so every field is set. The first id not found ends the search and is named in a
 * NullPointerException.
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
 * Binding for layout rv_putovanja_latest_news_item.
 */
public final class RvPutovanjaLatestNewsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView blueNumber;

    /**
     * Typed as plain View, so any view class under this id is accepted without a cast failure.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView whiteNumber;

    @NonNull
    public final TextView yellowNumber;

    private RvPutovanjaLatestNewsItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView blueNumber, @NonNull View line, @NonNull TextView title,
        @NonNull TextView whiteNumber, @NonNull TextView yellowNumber) {
        this.rootView = rootView;
        this.blueNumber = blueNumber;
        this.line = line;
        this.title = title;
        this.whiteNumber = whiteNumber;
        this.yellowNumber = yellowNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvPutovanjaLatestNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the caller has to add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvPutovanjaLatestNewsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call, and the parent only supplies layout params. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.rv_putovanja_latest_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvPutovanjaLatestNewsItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // The order of lookups decides which id is reported. Example: if whiteNumber and
        // yellowNumber are both missing, id is R.id.whiteNumber at the break, and yellowNumber is
        // never checked.
        missingId: {
            id = R.id.blueNumber;
            TextView blueNumber = ViewBindings.findChildViewById(rootView, id);
            if (blueNumber == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.whiteNumber;
            TextView whiteNumber = ViewBindings.findChildViewById(rootView, id);
            if (whiteNumber == null) {
                break missingId;
            }

            id = R.id.yellowNumber;
            // The assignment casts to TextView, so a view of another class with this id throws
            // ClassCastException instead of reaching the missing-view message.
            TextView yellowNumber = ViewBindings.findChildViewById(rootView, id);
            if (yellowNumber == null) {
                break missingId;
            }

            // The constructor runs only after all five views are found; the root must be a
            // LinearLayout for the cast.
            return new RvPutovanjaLatestNewsItemBinding((LinearLayout) rootView, blueNumber, line,
                    title, whiteNumber, yellowNumber);
        }
        // The int id is turned into its resource name so the failure shows which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
