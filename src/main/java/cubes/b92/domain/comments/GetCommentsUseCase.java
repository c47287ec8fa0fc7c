/*
 * Fetches the comments of one news item from the remote source and reports the outcome to
 * registered listeners, with each result mapped against the votes saved locally.
 */
package cubes.b92.domain.comments;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.local.LocalDataSource;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.response.ResponseComments;
import cubes.b92.domain.model.Comment;

import java.util.List;

public class GetCommentsUseCase extends BaseObservable<GetCommentsUseCase.Listener> {

    public interface Listener {
        void onLoadCommentsSuccess(List<Comment> comments);
        void onLoadCommentsFailed();
    }

    /**
     * Fixed at construction, so one instance serves a single news item.
     */
    private final int mNewsId;
    private final RemoteDataSource mRemoteDataSource;
    private final LocalDataSource mLocalDataSource;

    public GetCommentsUseCase(int newsId, RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        mNewsId = newsId;
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;

    }

    public void getCommentsAndNotify() {
        mRemoteDataSource.getComments(mNewsId, new RemoteDataSource.GetCommentsListener() {
            @Override
            public void onSuccess(ResponseComments.Data data) {
                for (var l : getListeners()) {
                    // Mapping and the local vote read run again for each listener, so each
                    // receives its own list reflecting the votes stored at that moment.
                    l.onLoadCommentsSuccess(CommentsMapper.mapComments(data.comments, mLocalDataSource.getVotedComments()));
                }
            }

            @Override
            public void onFail() {
                // The failure carries no detail; listeners only learn that loading failed.
                for (var l : getListeners()) {
                    l.onLoadCommentsFailed();
                }
            }
        });
    }

}
