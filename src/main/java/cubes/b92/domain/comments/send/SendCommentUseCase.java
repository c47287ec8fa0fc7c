/*
 * Posts a comment for a fixed news item and comment id through the remote source, then relays
 * success or the failure message to listeners.
 */
package cubes.b92.domain.comments.send;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;

public class SendCommentUseCase extends BaseObservable<SendCommentUseCase.Listener> {

    public interface Listener {
        void onSendCommentSuccess();
        void onSendCommentFailed(String message);
    }

    // public fields for accessing
    public final int newsId;
    public final int commentId;

    private final RemoteDataSource mRemoteDataSource;

    public SendCommentUseCase(int newsId, int commentId, RemoteDataSource remoteDataSource) {
        this.newsId = newsId;
        this.commentId = commentId;

        mRemoteDataSource = remoteDataSource;
    }

    public void sendCommentAndNotify(String name, String comment) {
        // Uses the constructor without email, so the email field is always empty here.
        SendCommentData data = new SendCommentData(newsId, commentId, name, comment);

        mRemoteDataSource.sendComment(data, new RemoteDataSource.BaseListener() {
            @Override
            public void onSuccess() {
                for (var l : getListeners()) {
                    l.onSendCommentSuccess();
                }
            }

            @Override
            public void onFail(String message) {
                // The message from the remote source is passed through unchanged.
                for (var l : getListeners()) {
                    l.onSendCommentFailed(message);
                }
            }
        });
    }
}
