/*
 * Converts network comment models into domain comments, merges in votes stored on the device, and
 * reshapes the reply tree so each top-level comment holds every descendant in one flat list.
 */
package cubes.b92.domain.comments;

import cubes.b92.data.source.remote.networking.model.CommentApi;
import cubes.b92.domain.comments.votes.CommentVoteStatus;
import cubes.b92.domain.comments.votes.VotedComment;
import cubes.b92.domain.model.Comment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class CommentsMapper {

    // Flatting all nested.replies recursively
    public static List<Comment> mapComments(List<CommentApi> source, List<VotedComment> votedComments) {
        if (source == null) {
            return Collections.emptyList();
        }

        // Two passes: transform builds the full nested tree for each top-level comment, then each
        // is copied with its replies replaced by a depth-first flattening; for example, A with
        // reply B, which has reply C, yields A with replies [B, C].
        return source
                .stream()
                .map(commentApi -> transform(commentApi, "", votedComments))
                .collect(Collectors.toList())
                .stream()
                .map(comment -> comment.copy(flatReplies(comment)))
                .collect(Collectors.toList());
    }

    private static List<Comment> flatReplies(Comment comment) {
        List<Comment> flatList = new ArrayList<>();

        for (Comment reply : comment.replies()) {
            // The copy drops the reply's own children so they appear only once, listed right after
            // it by the recursive call.
            flatList.add(reply.copy(Collections.emptyList()));
            flatList.addAll(flatReplies(reply));
        }

        return flatList;
    }

    private static Comment transform(CommentApi source, String parentName, List<VotedComment> votedComments) {
        //--- Set replies (recursive)
        List<Comment> replies = new ArrayList<>();
        // The reply subtree is built first; each reply receives this comment's name as parentName,
        // while top-level comments get the empty string passed in by mapComments.
        if (source.children != null && !source.children.isEmpty()) {
            for (CommentApi model : source.children) {
                Comment reply = transform(model, source.name, votedComments);
                replies.add(reply);
            }
        }

        //--- Check if comment is already voted
        var votedStatus = votedComments
                .stream()
                .filter(voted -> voted.id() == source.id)
                .map(VotedComment::status)
                .findFirst()
                .orElse(CommentVoteStatus.None);

        int positiveVotesCnt = source.positive_votes;
        int negativeVotesCnt = source.negative_votes;

        // votedStatus is the first stored vote whose id matches, or None if there is no match, and
        // votedComments must be non-null because it is streamed. A Liked or Disliked status adds
        // one to the matching server counter, so 5 positive votes with Liked becomes 6.
        if (votedStatus == CommentVoteStatus.Liked) {
             positiveVotesCnt++;
        } else if (votedStatus == CommentVoteStatus.Disliked) {
            negativeVotesCnt++;
        }

        return new Comment(
                source.id,
                source.parent_comment,
                source.news,
                source.name,
                source.content,
                positiveVotesCnt,
                negativeVotesCnt,
                source.created_at,
                votedStatus,
                parentName,
                replies
        );
    }

}
