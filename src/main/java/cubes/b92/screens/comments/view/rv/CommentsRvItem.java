/*
 * One row of the comments list: it names its layout, compares itself with another row by identity
 * and by content, and binds data into a row view.
 */
package cubes.b92.screens.comments.view.rv;

import androidx.viewbinding.ViewBinding;

public interface CommentsRvItem<Listener> {

    int getLayout();

    boolean sameItem(CommentsRvItem<CommentListener> other);

    boolean sameContent(CommentsRvItem<CommentListener> other);

    void bind(CommentsRvItemView<? extends ViewBinding, Listener> view);

    default void voteStatusChanged(CommentsRvItemView<? extends ViewBinding, Listener> view, VoteStatusChanged status) {
    }

    /**
     * A null return means no payload, and the vote hook above does nothing unless an item
     * overrides it.
     */
    default Object getChangePayload(CommentsRvItem<CommentListener> other) {
        return null;
    }
}
