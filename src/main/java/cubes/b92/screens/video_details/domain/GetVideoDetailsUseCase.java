/*
 * Fetches one video's details from the remote data source and reports the result to every
 * registered listener. The video id and platform are fixed in the constructor, so each instance
 * serves one video, and getVideoDetailsAndNotify can be called again to refetch it. On success the
 * API model is mapped to VideoDetails together with the stored platform. On failure listeners get
 * a callback with no data.
 */
package cubes.b92.screens.video_details.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.VideoDetailApi;
import cubes.b92.domain.VideoNewsMapper;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.video_details.domain.model.VideoDetails;

public class GetVideoDetailsUseCase extends BaseObservable<GetVideoDetailsUseCase.Listener> {


    public interface Listener {
        void onGetVideoDetailsSuccess(VideoDetails videoDetails);
        void onGetVideoDetailsFailed();
    }


    private final RemoteDataSource mRemoteDataSource;
    private final int mId;
    private final VideoPlatform mVideoPlatform;

    public GetVideoDetailsUseCase(RemoteDataSource remoteDataSource, int videoId, VideoPlatform videoPlatform) {
        mRemoteDataSource = remoteDataSource;
        mId = videoId;
        mVideoPlatform = videoPlatform;
    }

    public void getVideoDetailsAndNotify() {
        mRemoteDataSource.getVideoDetails(mId, new RemoteDataSource.GetVideoDetailsListener() {
            @Override
            public void onSuccess(VideoDetailApi videoDetails) {
                for (Listener listener: getListeners()) {
                    // The mapping runs inside the loop, so each listener gets its own separately
                    // mapped VideoDetails.
                    listener.onGetVideoDetailsSuccess(VideoNewsMapper.mapToDetails(videoDetails, mVideoPlatform));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener: getListeners()) {
                    listener.onGetVideoDetailsFailed();
                }
            }
        });
    }
}
