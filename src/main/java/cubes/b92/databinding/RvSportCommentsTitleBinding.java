/*
 * Holds typed references to the thirteen required child views of the rv_sport_comments_title
 * layout, together with its LinearLayout root, so callers can read and fill them without repeated
 * id lookups. Either inflate overload builds the view tree and passes it to bind. bind resolves
 * every child by id in a fixed order and fails on the first one that is absent. A binding object
 * exists only after all lookups succeed, so every public field is non-null for its whole life, set
 * once by the private constructor that only bind calls.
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
 * Binding for layout rv_sport_comments_title.
 */
public final class RvSportCommentsTitleBinding implements ViewBinding {
    /**
     * Root of the inflated tree, handed out through getRoot; kept private so callers reach it only
     * through that method.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView authorBeforeName;

    @NonNull
    public final TextView category;

    @NonNull
    public final TextView commentsCount1;

    @NonNull
    public final TextView dateAndTime;

    @NonNull
    public final ImageView imageAuthor;

    /**
     * Typed as MaterialButton, so bind accepts a view with this id only if its runtime class is
     * MaterialButton or a subclass of it.
     */
    @NonNull
    public final MaterialButton leaveComment;

    @NonNull
    public final ImageView sortDislikes;

    @NonNull
    public final ImageView sortLikes;

    @NonNull
    public final ImageView sortTime;

    @NonNull
    public final TextView source;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView title;

    /**
     * Called only from bind, after every lookup has returned a view, so no argument arrives here
     * as null.
     */
    private RvSportCommentsTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
        @NonNull TextView authorBeforeName, @NonNull TextView category,
        @NonNull TextView commentsCount1, @NonNull TextView dateAndTime,
        @NonNull ImageView imageAuthor, @NonNull MaterialButton leaveComment,
        @NonNull ImageView sortDislikes, @NonNull ImageView sortLikes, @NonNull ImageView sortTime,
        @NonNull TextView source, @NonNull TextView sourceText, @NonNull TextView title) {
        this.rootView = rootView;
        this.author = author;
        this.authorBeforeName = authorBeforeName;
        this.category = category;
        this.commentsCount1 = commentsCount1;
        this.dateAndTime = dateAndTime;
        this.imageAuthor = imageAuthor;
        this.leaveComment = leaveComment;
        this.sortDislikes = sortDislikes;
        this.sortLikes = sortLikes;
        this.sortTime = sortTime;
        this.source = source;
        this.sourceText = sourceText;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvSportCommentsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing no parent and false, so the root comes back detached and without
        // layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvSportCommentsTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout params. Attaching is done
        // below by hand so that root is the layout's own root rather than the parent the inflater
        // would otherwise return.
        View root = inflater.inflate(R.layout.rv_sport_comments_title, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvSportCommentsTitleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // Lookups run in field order. For example, if author and authorBeforeName are found but
        // category is absent, id still holds R.id.category at the break, so the message names that
        // view and the ten ids after it are never checked.
        missingId: {
            id = R.id.author;
            // findChildViewById is generic over the target type, so a view with this id but of an
            // unrelated class fails with a ClassCastException at this assignment instead of
            // returning null.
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

            id = R.id.commentsCount1;
            TextView commentsCount1 = ViewBindings.findChildViewById(rootView, id);
            if (commentsCount1 == null) {
                break missingId;
            }

            id = R.id.dateAndTime;
            TextView dateAndTime = ViewBindings.findChildViewById(rootView, id);
            if (dateAndTime == null) {
                break missingId;
            }

            id = R.id.imageAuthor;
            ImageView imageAuthor = ViewBindings.findChildViewById(rootView, id);
            if (imageAuthor == null) {
                break missingId;
            }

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

            id = R.id.source;
            TextView source = ViewBindings.findChildViewById(rootView, id);
            if (source == null) {
                break missingId;
            }

            id = R.id.sourceText;
            TextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // a ClassCastException here.
            return new RvSportCommentsTitleBinding((LinearLayout) rootView, author,
                    authorBeforeName, category, commentsCount1, dateAndTime, imageAuthor,
                    leaveComment, sortDislikes, sortLikes, sortTime, source, sourceText, title);
        }
        // Reached only through a break, so id is the one that was not found; getResourceName turns
        // it into a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
