/*
 * Binds the twelve child views of the rv_superzena_comments_item layout to final fields, with a
 * LinearLayout root. The inflate overloads create the layout and hand its root to bind, and bind
 * can also be called on a root that already exists. bind resolves each id in turn and builds the
 * binding only when all twelve views are present. The first missing one stops the lookup and is
 * reported by name in a NullPointerException. No state is shared between instances; each binding
 * only wraps the views of one inflated root.
 */
package cubes.b92.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cubes.b92.R;

/**
 * Binding for layout rv_superzena_comments_item.
 */
public final class RvSuperzenaCommentsItemBinding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout, so it has to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView comment;

    /**
     * The dislike container and its count and icon are each found by their own id under rootView,
     * not through this LinearLayout.
     */
    @NonNull
    public final LinearLayout dislike;

    @NonNull
    public final TextView dislikeCount;

    /**
     * The view under this id must be an AppCompatImageView or a subclass. Otherwise the assignment
     * in bind fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final AppCompatImageView dislikeIcon;

    @NonNull
    public final LinearLayout like;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final AppCompatImageView likeIcon;

    /**
     * Typed only as View, so bind accepts any view class under this id and callers get only View
     * methods on it.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView parentName;

    @NonNull
    public final TextView replay;

    @NonNull
    public final TextView time;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private RvSuperzenaCommentsItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView comment, @NonNull LinearLayout dislike, @NonNull TextView dislikeCount,
        @NonNull AppCompatImageView dislikeIcon, @NonNull LinearLayout like,
        @NonNull TextView likeCount, @NonNull AppCompatImageView likeIcon, @NonNull View line,
        @NonNull TextView name, @NonNull TextView parentName, @NonNull TextView replay,
        @NonNull TextView time) {
        this.rootView = rootView;
        this.comment = comment;
        this.dislike = dislike;
        this.dislikeCount = dislikeCount;
        this.dislikeIcon = dislikeIcon;
        this.like = like;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.line = line;
        this.name = name;
        this.parentName = parentName;
        this.replay = replay;
        this.time = time;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvSuperzenaCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvSuperzenaCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attaching is done below, so the returned
        // view is the inflated root and not the parent.
        View root = inflater.inflate(R.layout.rv_superzena_comments_item, parent, false);
        // With attachToParent true and a null parent, addView throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvSuperzenaCommentsItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        // With twelve lookups, a single missing view anywhere jumps here. For example, if
        // likeCount and time are both absent, the loop stops at likeCount and the message names
        // only that id.
        missingId: {
            id = R.id.comment;
            TextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.dislike;
            LinearLayout dislike = ViewBindings.findChildViewById(rootView, id);
            if (dislike == null) {
                break missingId;
            }

            id = R.id.dislikeCount;
            TextView dislikeCount = ViewBindings.findChildViewById(rootView, id);
            if (dislikeCount == null) {
                break missingId;
            }

            id = R.id.dislikeIcon;
            AppCompatImageView dislikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (dislikeIcon == null) {
                break missingId;
            }

            id = R.id.like;
            LinearLayout like = ViewBindings.findChildViewById(rootView, id);
            if (like == null) {
                break missingId;
            }

            id = R.id.likeCount;
            TextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            id = R.id.likeIcon;
            AppCompatImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.parentName;
            TextView parentName = ViewBindings.findChildViewById(rootView, id);
            if (parentName == null) {
                break missingId;
            }

            id = R.id.replay;
            TextView replay = ViewBindings.findChildViewById(rootView, id);
            if (replay == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Reached only when none of the twelve lookups returned null.
            return new RvSuperzenaCommentsItemBinding((LinearLayout) rootView, comment, dislike,
                    dislikeCount, dislikeIcon, like, likeCount, likeIcon, line, name, parentName,
                    replay, time);
        }
        // Resolves the integer id to its package:type/name string for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
