/*
 * Keeps small app state in SharedPreferences as strings: a JSON list of voted comments, a
 * generated client id, and a JSON record of the last update-dialog display. Gson handles
 * conversion both ways. Writes use apply(), which saves to disk in the background, while later
 * reads on the same preferences see the new value at once.
 */
package cubes.b92.data.source.local;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cubes.b92.data.source.local.model.UpdateAppDialogShown;
import cubes.b92.domain.comments.votes.CommentVoteStatus;
import cubes.b92.domain.comments.votes.Vote;
import cubes.b92.domain.comments.votes.VotedComment;
import cubes.b92.domain.model.Comment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class SharedPrefs {

    private final static String KEY_VOTED_COMMENTS = "voted_comments";
    private final static String KEY_CLIENT_ID = "client_id";
    private final static String KEY_UPDATE_DIALOG_SHOWN = "update_dialog_shown";

    private final Gson mGson;
    private final SharedPreferences mSharedPrefs;

    public SharedPrefs(SharedPreferences sharedPreferences) {
        mSharedPrefs = sharedPreferences;
        mGson = new Gson();
    }

    public List<VotedComment> getVotedComments() {
        // The "[]" default yields an empty list on first use, so saveVote can append without a
        // null check. The TypeToken keeps the element type that generics would otherwise erase.
        String votedCommentsJson = mSharedPrefs.getString(KEY_VOTED_COMMENTS, "[]");
        Type type = new TypeToken<ArrayList<VotedComment>>() {}.getType();

        return mGson.fromJson(votedCommentsJson, type);
    }

    public void saveVote(Comment comment, Vote vote) {

        CommentVoteStatus commentVoteStatus;
        // Like maps to Liked and Dislike to Disliked; any other Vote value throws.
        switch (vote) {
            case Like:
                commentVoteStatus = CommentVoteStatus.Liked;
                break;

            case Dislike:
                commentVoteStatus = CommentVoteStatus.Disliked;
                break;

            default:
                throw new IncompatibleClassChangeError();
        }

        // Rewrites the whole list on each save. Entries are not deduplicated, so voting on the
        // same comment twice stores two entries.
        List<VotedComment> votedComments = getVotedComments();
        votedComments.add(new VotedComment(comment.id(), commentVoteStatus));

        String votedCommentsJson = mGson.toJson(votedComments);

        mSharedPrefs.edit().putString(KEY_VOTED_COMMENTS, votedCommentsJson).apply();
    }

    public String getClientId() {
        // The first call creates and stores a random UUID; later calls return that same value
        // until app data is cleared.
        String clientId = mSharedPrefs.getString(KEY_CLIENT_ID, "");
        if (clientId.isEmpty()) {
            clientId = UUID.randomUUID().toString();
            mSharedPrefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }

        return clientId;
    }

    public void saveUpdateAppDialogShown(int remainingUserMinutes) {
        // The time is stored in milliseconds since the epoch.
        UpdateAppDialogShown updateAppDialogShown = new UpdateAppDialogShown(remainingUserMinutes, new Date().getTime());
        final String json = mGson.toJson(updateAppDialogShown);

        mSharedPrefs.edit().putString(KEY_UPDATE_DIALOG_SHOWN, json).apply();
    }

    public UpdateAppDialogShown getUpdateAppDialogShown() {
        // Before the dialog has ever been saved, the json is null and Gson returns null, so
        // callers must handle a null result.
        String json = mSharedPrefs.getString(KEY_UPDATE_DIALOG_SHOWN, null);
        return mGson.fromJson(json, UpdateAppDialogShown.class);
    }
}
