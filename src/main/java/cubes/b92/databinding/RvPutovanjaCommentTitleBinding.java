/*
 * Binds a comment section header with a LinearLayout root. It exposes text views for category,
 * date, news title and time, the leaveComment MaterialButton, and three ImageViews: sortDislikes,
 * sortLikes and sortTime. inflate creates the view and passes it to bind. bind resolves all eight
 * children in order and throws naming the first id it cannot find.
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

import com.google.android.material.button.MaterialButton;

import cubes.b92.R;

/**
 * Binding for layout rv_putovanja_comment_title.
 */
public final class RvPutovanjaCommentTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView date;

    /**
     * Declared as MaterialButton, so the view under this id must be of that class or a subclass.
     */
    @NonNull
    public final MaterialButton leaveComment;

    @NonNull
    public final TextView newsTitle;

    @NonNull
    public final ImageView sortDislikes;

    @NonNull
    public final ImageView sortLikes;

    @NonNull
    public final ImageView sortTime;

    @NonNull
    public final TextView time;

    private RvPutovanjaCommentTitleBinding(@NonNull LinearLayout rootView,
        @NonNull TextView category, @NonNull TextView date, @NonNull MaterialButton leaveComment,
        @NonNull TextView newsTitle, @NonNull ImageView sortDislikes, @NonNull ImageView sortLikes,
        @NonNull ImageView sortTime, @NonNull TextView time) {
        this.rootView = rootView;
        this.category = category;
        this.date = date;
        this.leaveComment = leaveComment;
        this.newsTitle = newsTitle;
        this.sortDislikes = sortDislikes;
        this.sortLikes = sortLikes;
        this.sortTime = sortTime;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvPutovanjaCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a detached header with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvPutovanjaCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done below by addView, not by the inflater, so the returned view is always
        // the header root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.rv_putovanja_comment_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvPutovanjaCommentTitleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.leaveComment;
            // The type is enforced by the cast at this assignment; a non-MaterialButton view under
            // this id throws ClassCastException rather than breaking out.
            MaterialButton leaveComment = ViewBindings.findChildViewById(rootView, id);
            if (leaveComment == null) {
                break missingId;
            }

            id = R.id.newsTitle;
            TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
            if (newsTitle == null) {
                break missingId;
            }

            id = R.id.sortDislikes;
            // The three sort images are looked up in the order dislikes, likes, time, and that
            // order decides which id a failure reports.
            ImageView sortDislikes = ViewBindings.findChildViewById(rootView, id);
            if (sortDislikes == null) {
                break missingId;
            }

            id = R.id.sortLikes;
            ImageView sortLikes = ViewBindings.findChildViewById(rootView, id);
            if (sortLikes == null) {
                break missingId;
            }

            id = R.id.sortTime;
            ImageView sortTime = ViewBindings.findChildViewById(rootView, id);
            if (sortTime == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Requires the header root to be a LinearLayout; another root type throws
            // ClassCastException.
            return new RvPutovanjaCommentTitleBinding((LinearLayout) rootView, category, date,
                    leaveComment, newsTitle, sortDislikes, sortLikes, sortTime, time);
        }
        // id names the first failure in the order category, date, leaveComment, newsTitle,
        // sortDislikes, sortLikes, sortTime, time. For example, if only date and sortTime are
        // absent, date is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
