/*
 * Thin layer over SharedPrefs for comment votes, the client id and the update-dialog record. Every
 * method forwards directly, with no caching or extra logic.
 */
package cubes.b92.data.source.local;

import cubes.b92.data.source.local.model.UpdateAppDialogShown;
import cubes.b92.domain.comments.votes.Vote;
import cubes.b92.domain.comments.votes.VotedComment;
import cubes.b92.domain.model.Comment;

import java.util.List;

public class LocalDataSource {

    private final SharedPrefs mSharedPrefs;

    public LocalDataSource(SharedPrefs sharedPrefs) {
        mSharedPrefs = sharedPrefs;
    }

    public void saveVote(Comment comment, Vote vote) {
        mSharedPrefs.saveVote(comment, vote);
    }

    public List<VotedComment> getVotedComments() {
        return mSharedPrefs.getVotedComments();
    }

    public String getClientId() {
        return mSharedPrefs.getClientId();
    }

    /**
     * SharedPrefs stores the given minutes together with the current time.
     */
    public void saveUpdateAppDialogShown(int remainingUserMinutes) {
        mSharedPrefs.saveUpdateAppDialogShown(remainingUserMinutes);
    }
    public UpdateAppDialogShown getUpdateAppDialogShown() {
        return mSharedPrefs.getUpdateAppDialogShown();
    }
}
