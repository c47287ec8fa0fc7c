/*
 * Wraps one Comment as a list item and supplies the identity, content and change-payload checks
 * used when diffing comment lists. Two items are the same item when their comment ids match. They
 * have the same content when status, likes and dislikes match. A pair that differs yields a
 * VoteStatusChanged payload built from the newer item. Subclasses only choose the layout.
 */
package cubes.b92.screens.news_websites.common.view.comments;

import androidx.viewbinding.ViewBinding;

import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvItem;
import cubes.b92.screens.comments.view.rv.CommentsRvItemView;
import cubes.b92.screens.comments.view.rv.VoteStatusChanged;

public abstract class BaseCommentRvItem implements CommentsRvItem<CommentListener> {

    private Comment mData;

    public BaseCommentRvItem(Comment data) {
        mData = data;
    }

    @Override
    public abstract int getLayout();

    @Override
    public void bind(CommentsRvItemView<? extends ViewBinding, CommentListener> viewHolder) {
        viewHolder.bind(mData);
    }

    @Override
    public boolean sameItem(CommentsRvItem<CommentListener> item) {
        // An item of any other class is never treated as the same item, even if it wraps a comment
        // with the same id.
        return item instanceof BaseCommentRvItem && ((BaseCommentRvItem)item).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(CommentsRvItem<CommentListener> item) {

        if (item instanceof BaseCommentRvItem) {
            return isSameContent((BaseCommentRvItem)item);
        } else {
            return false;
        }
    }

    /**
     * Name, text and date are not compared, so a change only in those fields counts as same
     * content and produces no rebind.
     */
    private boolean isSameContent(BaseCommentRvItem item) {
        return item.mData.status() == mData.status() &&
                item.mData.likes() == mData.likes() &&
                item.mData.dislikes() == mData.dislikes();
    }

    @Override
    public Object getChangePayload(CommentsRvItem<CommentListener> item) {

        if (item instanceof BaseCommentRvItem) {

            BaseCommentRvItem castedItem = (BaseCommentRvItem) item;
            if (!isSameContent(castedItem)) {
                // The payload carries the new item's values. An old item with 3 likes and status
                // None, against a new one with 4 likes and status Liked, yields
                // VoteStatusChanged(id, Liked, 4, dislikes).
                return new VoteStatusChanged(castedItem.mData.id(), castedItem.mData.status(), castedItem.mData.likes(), castedItem.mData.dislikes());
            }  else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void voteStatusChanged(CommentsRvItemView<? extends ViewBinding, CommentListener> viewHolder, VoteStatusChanged diff) {
        // Replaces the stored comment with mData.copy built from the diff's counts and status, so
        // a later full bind of this item shows the updated votes too.
        mData = mData.copy(diff.likes(), diff.dislikes(), diff.status());
        viewHolder.updateCommentStatus(mData);
    }
}
