/*
 * Vote state recorded for a comment; None when no stored vote exists.
 */
package cubes.b92.domain.comments.votes;

public enum CommentVoteStatus{
    Liked,
    Disliked,
    None
}
