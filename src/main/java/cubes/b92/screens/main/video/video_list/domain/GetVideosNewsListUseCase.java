/*
 * Each page request goes to the remote data source for the configured endpoint, and the result is
 * broadcast to every registered listener. On success the raw response is turned into a
 * VideoNewsListData with a page number and a last-page flag. On failure listeners get the page
 * number that was requested, which lets them tell a first-page failure from a next-page failure.
 * Listeners must be registered before the response arrives, or it is not delivered to them.
 */
package cubes.b92.screens.main.video.video_list.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.response.ResponseVideoNewsList;
import cubes.b92.domain.VideoNewsMapper;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.video_list.domain.model.VideoNewsListData;

/**Gets video news list data via API and maps it to VideoNewsItem for use.*/

public class GetVideosNewsListUseCase extends BaseObservable<GetVideosNewsListUseCase.Listener> {

    private final RemoteDataSource mRemoteDataSource;
    private final String mApiUrl;
    private final VideoPlatform mVideoPlatform;

    public GetVideosNewsListUseCase(RemoteDataSource remoteDataSource,
                                    String apiEndpoint,
                                    VideoPlatform videoPlatform){
        this.mRemoteDataSource = remoteDataSource;
        this.mApiUrl = apiEndpoint;
        this.mVideoPlatform = videoPlatform;
    }

    public void getVideosAndNotify(int page) {
        mRemoteDataSource.getVideoNewsListApiUrl(mApiUrl, page, new RemoteDataSource.GetVideoCategoryNewsListener() {
            @Override
            public void onSuccess(ResponseVideoNewsList.Data data) {
                for (Listener listener : getListeners()) {
                    // transform runs once per listener, so each listener gets its own mapped copy.
                    listener.onGetVideosListSuccess(transform(data));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    // Uses the requested page captured from the method argument, because a failure
                    // carries no response data.
                    listener.onGetVideosListFailed(page);
                }
            }
        });
    }

    private VideoNewsListData transform(ResponseVideoNewsList.Data data) {
        int currentPage = data.pagination.current_page;
        // The response is the last page when its current page equals last_page, for example
        // current_page 3 and last_page 3.
        boolean lastPage = data.pagination.last_page == currentPage;
        VideoNewsListData.Pagination pagination = new VideoNewsListData.Pagination(currentPage, lastPage);
        return new VideoNewsListData(pagination, VideoNewsMapper.mapToVideoListItems(data.videos, mVideoPlatform));
    }

    public interface Listener {
        void onGetVideosListSuccess(VideoNewsListData videoNewsListData);
        void onGetVideosListFailed(int page);
    }
}
