/*
 * Gives typed access to a list row with a linear root that holds a title, a comment count and two
 * plain views, bottomLine and separatorLine. Rows are created through the inflate overloads, or
 * from an existing tree through bind. bind looks up all four children in declared order and
 * constructs the binding only when none is absent.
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
 * Binding for layout rv_biz_most_comments_news_item.
 */
public final class RvBizMostCommentsNewsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as View, so any view class placed under this id passes the lookup.
     */
    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView commentsCount;

    @NonNull
    public final View separatorLine;

    @NonNull
    public final TextView title;

    private RvBizMostCommentsNewsItemBinding(@NonNull LinearLayout rootView,
        @NonNull View bottomLine, @NonNull TextView commentsCount, @NonNull View separatorLine,
        @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.commentsCount = commentsCount;
        this.separatorLine = separatorLine;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvBizMostCommentsNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvBizMostCommentsNewsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the root afterwards returns the row itself rather
        // than the parent, and that row is the tree bind must search.
        View root = inflater.inflate(R.layout.rv_biz_most_comments_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvBizMostCommentsNewsItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which goes into the error message.
        int id;
        missingId: {
            // The reported id is the first one absent in the order bottomLine, commentsCount,
            // separatorLine, title. With only title missing, the three earlier lookups succeed and
            // the message names title.
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.commentsCount;
            TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
            if (commentsCount == null) {
                break missingId;
            }

            id = R.id.separatorLine;
            View separatorLine = ViewBindings.findChildViewById(rootView, id);
            if (separatorLine == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting fails with a ClassCastException if the layout root is not a LinearLayout.
            return new RvBizMostCommentsNewsItemBinding((LinearLayout) rootView, bottomLine,
                    commentsCount, separatorLine, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
