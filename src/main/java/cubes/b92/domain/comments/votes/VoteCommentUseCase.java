/*
 * Sends a like or dislike for a comment to the remote source, records it locally on success, and
 * notifies listeners with the updated comment or, on failure, the unchanged one.
 */
package cubes.b92.domain.comments.votes;

import cubes.b92.common.BaseObservable;
import cubes.b92.common.tools.Tools;
import cubes.b92.data.source.local.LocalDataSource;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.domain.model.Comment;

public class VoteCommentUseCase extends BaseObservable<VoteCommentUseCase.Listener>  {

    public interface Listener {
        void onVoteCommentSuccess(Comment comment);
        void onVoteCommentFailed(Comment comment);
    }

    private final RemoteDataSource mRemoteDataSource;
    private final LocalDataSource mLocalDataSource;

    public VoteCommentUseCase(RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    public void voteCommentAndNotify(Comment comment, Vote vote) {
        // An already voted comment is rejected with only a log entry; no listener is called.
        if (comment.isVoted()) {
            Tools.log("Comment already voted!");
            return;
        }

        mRemoteDataSource.voteComment(comment.id(), vote, new RemoteDataSource.BaseListener() {
            @Override
            public void onSuccess() {
                // Saved before notifying, so listeners that re-read stored votes, for example
                // through VotedCommentsObservable, already see this vote.
                mLocalDataSource.saveVote(comment, vote);

                Comment updatedComment = comment.updateStatus(vote);

                for (var l : getListeners()) {
                    l.onVoteCommentSuccess(updatedComment);
                }
            }

            @Override
            public void onFail(String message) {
                // The failure message is dropped; listeners get the original comment.
                for (var l : getListeners()) {
                    l.onVoteCommentFailed(comment);
                }
            }
        });
    }

}
