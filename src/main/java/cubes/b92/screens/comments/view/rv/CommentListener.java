/*
 * Actions raised by comment list items: voting on or replying to one comment, leaving a new
 * comment, and choosing a sort order.
 */
package cubes.b92.screens.comments.view.rv;

import cubes.b92.domain.model.Comment;

public interface CommentListener {

    void onLikeCommentClick(Comment comment);

    void onDislikeCommentClick(Comment comment);

    void onReplyToCommentClick(Comment comment);

    void onLeaveCommentClick();

    void onSortByDislikesClick();

    void onSortByLikesClick();

    void onSortByTimeClick();
}
