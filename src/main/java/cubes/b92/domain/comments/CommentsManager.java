/*
 * Combines comment loading, voting and the locally stored vote list behind one observable,
 * forwarding each event from its three collaborators to its own listeners unchanged. Callers
 * register a listener, call start so this object is subscribed to all three sources, then call
 * getCommentsAndNotify or voteCommentAndNotify; results arrive through callbacks rather than
 * return values. A successful vote also triggers a re-read of stored votes, so listeners hear the
 * new voted list right before the vote result. stop pairs with start, since the collaborators hold
 * a reference to this manager until it runs.
 */
package cubes.b92.domain.comments;

import cubes.b92.common.BaseObservable;
import cubes.b92.domain.comments.votes.Vote;
import cubes.b92.domain.comments.votes.VoteCommentUseCase;
import cubes.b92.domain.comments.votes.VotedComment;
import cubes.b92.domain.comments.votes.VotedCommentsObservable;
import cubes.b92.domain.model.Comment;

import java.util.List;

public class CommentsManager extends BaseObservable<CommentsManager.Listener> implements GetCommentsUseCase.Listener,
                                                                                         VoteCommentUseCase.Listener,
                                                                                         VotedCommentsObservable.Listener {

    /**
     * Every callback has an empty default, so a listener overrides only the events it cares about.
     */
    public interface Listener {
        default void onLoadCommentsSuccess(List<Comment> comments) {

        }

        default void onLoadCommentsFailed() {

        }

        default void onVoteCommentSuccess(Comment comment) {

        }

        default void onVoteCommentFailed(Comment comment) {

        }

        default void onVotedCommentsChanged(List<VotedComment> votedComments) {

        }
    }

    private final GetCommentsUseCase mGetCommentsUseCase;
    private final VoteCommentUseCase mVoteCommentUseCase;
    private final VotedCommentsObservable mVotedCommentsObservable;

    public CommentsManager(GetCommentsUseCase getCommentsUseCase,
                           VoteCommentUseCase voteCommentUseCase,
                           VotedCommentsObservable votedCommentsObservable) {
        mGetCommentsUseCase = getCommentsUseCase;
        mVoteCommentUseCase = voteCommentUseCase;
        mVotedCommentsObservable = votedCommentsObservable;
    }

    /**
     * Requests made before this runs still execute, but their results are not relayed to this
     * manager's listeners.
     */
    public void start() {
        mGetCommentsUseCase.registerListener(this);
        mVoteCommentUseCase.registerListener(this);
        mVotedCommentsObservable.registerListener(this);
    }

    public void stop() {
        mGetCommentsUseCase.unregisterListener(this);
        mVoteCommentUseCase.unregisterListener(this);
        mVotedCommentsObservable.unregisterListener(this);
    }

    public void getCommentsAndNotify() {
        mGetCommentsUseCase.getCommentsAndNotify();
    }

    public void voteCommentAndNotify(Comment comment, Vote vote) {
        mVoteCommentUseCase.voteCommentAndNotify(comment, vote);
    }

    @Override
    public void onLoadCommentsSuccess(List<Comment> comments) {
        for (var l : getListeners()) {
            l.onLoadCommentsSuccess(comments);
        }
    }

    @Override
    public void onLoadCommentsFailed() {
        for (var l : getListeners()) {
            l.onLoadCommentsFailed();
        }
    }

    @Override
    public void onVoteCommentSuccess(Comment comment) {
        // Runs first and synchronously: VotedCommentsObservable calls back onVotedCommentsChanged
        // on this registered manager, so listeners receive the updated voted list before
        // onVoteCommentSuccess.
        mVotedCommentsObservable.commentsChanged();

        for (var l : getListeners()) {
            l.onVoteCommentSuccess(comment);
        }
    }

    @Override
    public void onVoteCommentFailed(Comment comment) {
        for (var l : getListeners()) {
            l.onVoteCommentFailed(comment);
        }
    }

    @Override
    public void onVotedCommentsChanged(List<VotedComment> votedComments) {
        for (var l : getListeners()) {
            l.onVotedCommentsChanged(votedComments);
        }
    }

}
