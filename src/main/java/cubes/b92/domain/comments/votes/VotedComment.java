package cubes.b92.domain.comments.votes;

// This is data model that is used for reading votes from LocalDataSource
public record VotedComment(
        int id,
        CommentVoteStatus status
) {
}
