/*
 * Payload carrying a comment's new vote status and its like and dislike counts.
 */
package cubes.b92.screens.comments.view.rv;

import cubes.b92.domain.comments.votes.CommentVoteStatus;

public record VoteStatusChanged(
        int commentId,
        CommentVoteStatus status,
        int likes,
        int dislikes
) {
}
