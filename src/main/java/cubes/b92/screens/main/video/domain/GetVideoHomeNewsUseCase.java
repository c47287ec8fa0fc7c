/*
 * Fetches the video homepage for one API URL from the remote source, maps the response into a
 * VideoHomeNews model and passes it to every registered listener; a failed request sends each
 * listener the failure callback instead. Listeners are read from the observable base only when the
 * response arrives, so anyone who registers before the response arrives is notified. All mapping
 * is tied to the platform given at construction.
 */
package cubes.b92.screens.main.video.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.common.tools.Tools;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.response.ResponseVideoHomeApiUrl;
import cubes.b92.domain.VideoNewsMapper;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoHomeNews;

public class GetVideoHomeNewsUseCase extends BaseObservable<GetVideoHomeNewsUseCase.Listener> {
    private final RemoteDataSource mRemoteDataSource;
    private final String mApiUrl;
    private final VideoPlatform mVideoPlatform;

    public GetVideoHomeNewsUseCase(String apiUrl, RemoteDataSource remoteDataSource, VideoPlatform videoPlatform) {
        this.mApiUrl = apiUrl;
        this.mRemoteDataSource = remoteDataSource;
        this.mVideoPlatform = videoPlatform;
    }

    public void getVideoNewsAndNotify() {
        mRemoteDataSource.getVideoHomeNewsApiUrl(mApiUrl, new RemoteDataSource.GetVideoHomeNewsApiUrlListener() {
            @Override
            public void onSuccess(ResponseVideoHomeApiUrl.Data data) {
                // transform runs inside the loop, so each listener gets its own freshly mapped
                // VideoHomeNews and the URL is logged once per listener; with no listeners nothing
                // is mapped or logged.
                for (Listener listener : getListeners()) {
                    Tools.log("URL: " + mApiUrl);
                    listener.onVideoHomeNewsLoaded(transform(data));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners())
                    listener.onVideoHomeNewsLoadFailed();
            }
        });
    }

    private VideoHomeNews transform(ResponseVideoHomeApiUrl.Data response) {

        // The main items, the latest items and the category boxes are each mapped with the same
        // platform, so every resulting item carries it.
        var main = VideoNewsMapper.mapToVideoListItems(response.main, mVideoPlatform);
        // The latest items are wrapped in a section that takes its colour from the platform's
        // bgColor, not from the response.
        var latest = VideoHomeNews.Section.createLatest(
                VideoNewsMapper.mapToVideoListItems(response.latest, mVideoPlatform),
                mVideoPlatform.bgColor
        );
        var sections = VideoNewsMapper.mapToVideoSection(response.category_box, mVideoPlatform);
        return new VideoHomeNews(
                main,
                latest,
                sections,
                mVideoPlatform
        );
    }

    public interface Listener {
        void onVideoHomeNewsLoaded(VideoHomeNews videoHomeNews);

        void onVideoHomeNewsLoadFailed();
    }
}
