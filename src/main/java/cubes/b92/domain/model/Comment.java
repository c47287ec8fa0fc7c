/*
 * Immutable comment with its vote counts, the current user's vote status and nested replies.
 * Changes build new instances: updateStatus counts a vote through the three-argument copy, and the
 * list copy replaces the replies.
 */
package cubes.b92.domain.model;

import cubes.b92.domain.comments.votes.CommentVoteStatus;
import cubes.b92.domain.comments.votes.Vote;

import java.util.List;

public record Comment(
	int id,
	int parentCommentId,
	int newsId,
	String name,
	String content,
	int likes,
	int dislikes,
	String createdAt,
	CommentVoteStatus status,
	String repliedTo,
	List<Comment> replies
) {

	public Comment copy(int likes, int dislikes, CommentVoteStatus status) {
		return new Comment(
			id,
			parentCommentId,
			newsId,
			name,
			content,
			likes,
			dislikes,
			createdAt,
			status,
			repliedTo,
			replies
		);
	}

	public Comment copy(List<Comment> replyComments) {
		return new Comment(
			id,
			parentCommentId,
			newsId,
			name,
			content,
			likes,
			dislikes,
			createdAt,
			status,
			repliedTo,
			replyComments
		);
	}

	public boolean isVoted() {
		return status != CommentVoteStatus.None;
	}

	/**
	 * A parentCommentId of 0 marks a top-level comment, and any other value marks a reply.
	 */
	public boolean isReply() {
		return parentCommentId != 0;
	}

	/**
	 * Adds one to the matching counter; for example, likes 3 with Like gives 4 and status Liked.
	 */
	public Comment updateStatus(Vote vote) {
		return switch (vote) {
			case Dislike -> copy(likes, dislikes + 1, CommentVoteStatus.Disliked);
			case Like -> copy(likes + 1, dislikes, CommentVoteStatus.Liked);
		};
	}
}
