/*
 * Binds rv_comments_title: a LinearLayout root with twelve children, made up of seven TextViews,
 * four ImageViews, a MaterialButton and a nested LinearLayout. Inflation always passes the new
 * root to bind. bind looks up each child by id in declaration order and builds the binding only
 * when all twelve are present. The first absent id is reported in a NullPointerException, and the
 * remaining ids are never searched.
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
 * Binding for layout rv_comments_title.
 */
public final class RvCommentsTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView authorBeforeName;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView imageAuthor;

    /**
     * Typed as the Material Components button, so the layout element with this id must be a
     * MaterialButton or subclass.
     */
    @NonNull
    public final MaterialButton leaveComment;

    /**
     * sortDislikes, sortLikes and sortTime are plain ImageViews, each resolved through its own id
     * of the same name.
     */
    @NonNull
    public final ImageView sortDislikes;

    @NonNull
    public final ImageView sortLikes;

    @NonNull
    public final ImageView sortTime;

    /**
     * The field and the id it comes from are both spelled soruceLayout; changing one without the
     * other makes bind fail to compile or to find the view.
     */
    @NonNull
    public final LinearLayout soruceLayout;

    @NonNull
    public final TextView source;

    @NonNull
    public final TextView title;

    /**
     * Parameters follow bind's lookup order, and each one is stored unchanged in the field of the
     * same name.
     */
    private RvCommentsTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
        @NonNull TextView authorBeforeName, @NonNull TextView category, @NonNull TextView date,
        @NonNull ImageView imageAuthor, @NonNull MaterialButton leaveComment,
        @NonNull ImageView sortDislikes, @NonNull ImageView sortLikes, @NonNull ImageView sortTime,
        @NonNull LinearLayout soruceLayout, @NonNull TextView source, @NonNull TextView title) {
        this.rootView = rootView;
        this.author = author;
        this.authorBeforeName = authorBeforeName;
        this.category = category;
        this.date = date;
        this.imageAuthor = imageAuthor;
        this.leaveComment = leaveComment;
        this.sortDislikes = sortDislikes;
        this.sortLikes = sortLikes;
        this.sortTime = sortTime;
        this.soruceLayout = soruceLayout;
        this.source = source;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvCommentsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach; the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvCommentsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given to the inflater for layout params only; attaching is a separate step
        // that requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.rv_comments_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvCommentsTitleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            // Order is author, authorBeforeName, category, date, imageAuthor, leaveComment,
            // sortDislikes, sortLikes, sortTime, soruceLayout, source, title. With author present
            // but authorBeforeName absent, the error names R.id.authorBeforeName.
            id = R.id.author;
            TextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) {
                break missingId;
            }

            id = R.id.authorBeforeName;
            TextView authorBeforeName = ViewBindings.findChildViewById(rootView, id);
            if (authorBeforeName == null) {
                break missingId;
            }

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

            id = R.id.imageAuthor;
            ImageView imageAuthor = ViewBindings.findChildViewById(rootView, id);
            if (imageAuthor == null) {
                break missingId;
            }

            // A view with this id that is not a MaterialButton produces a ClassCastException on
            // assignment, not the missing-view exception.
            id = R.id.leaveComment;
            MaterialButton leaveComment = ViewBindings.findChildViewById(rootView, id);
            if (leaveComment == null) {
                break missingId;
            }

            id = R.id.sortDislikes;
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

            id = R.id.soruceLayout;
            LinearLayout soruceLayout = ViewBindings.findChildViewById(rootView, id);
            if (soruceLayout == null) {
                break missingId;
            }

            id = R.id.source;
            TextView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All twelve children are non-null here; the root must be a LinearLayout for the cast
            // to succeed.
            return new RvCommentsTitleBinding((LinearLayout) rootView, author, authorBeforeName,
                    category, date, imageAuthor, leaveComment, sortDislikes, sortLikes, sortTime,
                    soruceLayout, source, title);
        }
        // Turns the id that failed into its resource name, such as one ending in id/soruceLayout,
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
