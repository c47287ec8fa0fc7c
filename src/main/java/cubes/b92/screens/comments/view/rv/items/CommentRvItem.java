/*
 * Row item for one comment: two rows are the same entry when their comment ids match, and only
 * vote status and counts count as content. A vote difference yields a VoteStatusChanged payload,
 * and applying that payload updates the held comment and refreshes only the vote part of the view.
 */
package cubes.b92.screens.comments.view.rv.items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvItem;
import cubes.b92.screens.comments.view.rv.CommentsRvItemView;
import cubes.b92.screens.comments.view.rv.VoteStatusChanged;

public class CommentRvItem implements CommentsRvItem<CommentListener> {

    private Comment mData;

    public CommentRvItem(Comment data) {
        mData = data;
    }

    @Override
    public void bind(CommentsRvItemView<? extends ViewBinding, CommentListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(CommentsRvItem<CommentListener> other) {
        // Matches on id only, so a header or any other item type never matches.
        return (other instanceof CommentRvItem that) && that.mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(CommentsRvItem<CommentListener> other) {
        if (other instanceof CommentRvItem)
            return isSameContent((CommentRvItem) other);
        return false;
    }

    /**
     * Name, text and time are not compared, so a change to them alone is not detected as new
     * content.
     */
    private boolean isSameContent(CommentRvItem other) {
        return other.mData.status() == mData.status() &&
                other.mData.likes() == mData.likes() &&
                other.mData.dislikes() == mData.dislikes();
    }

    /**
     * Example: an old comment with 3 likes and status None against a new one with 4 likes and
     * Liked gives VoteStatusChanged(id, Liked, 4, dislikes); equal votes give null.
     */
    @Override
    public Object getChangePayload(CommentsRvItem<CommentListener> other) {
        if (other instanceof CommentRvItem that) {
            if (!isSameContent(that)) {
                Comment comment = that.mData;
                return new VoteStatusChanged(comment.id(), comment.status(), comment.likes(), comment.dislikes());
            }
        }
        return null;
    }

    @Override
    public void voteStatusChanged(CommentsRvItemView<? extends ViewBinding, CommentListener> view, VoteStatusChanged status) {
        // mData is reassigned so that later comparisons and binds see the updated votes.
        mData = mData.copy(status.likes(), status.dislikes(), status.status());
        view.updateCommentStatus(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_comments_item;
    }
}
