/*
 * Broadcasts the current list of votes stored on the device whenever commentsChanged is called.
 */
package cubes.b92.domain.comments.votes;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.local.LocalDataSource;

import java.util.List;

public class VotedCommentsObservable extends BaseObservable<VotedCommentsObservable.Listener> {

    public interface Listener {
        void onVotedCommentsChanged(List<VotedComment> votedComments);
    }

    private final LocalDataSource mLocalDataSource;

    public VotedCommentsObservable(LocalDataSource localDataSource) {
        mLocalDataSource = localDataSource;
    }

    public void commentsChanged() {
        for (var l : getListeners()) {
            // Reads local storage anew for each listener rather than once per call.
            l.onVotedCommentsChanged(mLocalDataSource.getVotedComments());
        }
    }

}
