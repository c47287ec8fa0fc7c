/*
 * Loads the video category navigation for one platform and builds the tab list from it: a fixed
 * home category first, followed by one VIDEO_LIST category per entry returned by the server. The
 * result goes to every registered listener, and a failed request triggers the failure callback on
 * each one instead. Listeners are read from the observable base when the response arrives.
 */
package cubes.b92.screens.main.video.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.VideoNavigationApi;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class GetVideoNavigationUseCase extends BaseObservable<GetVideoNavigationUseCase.Listener> {
    private final RemoteDataSource mRemoteDataSource;
    private final VideoPlatform mVideoPlatform;

    public GetVideoNavigationUseCase(RemoteDataSource remoteDataSource, VideoPlatform videoPlatform) {
        this.mRemoteDataSource = remoteDataSource;
        this.mVideoPlatform = videoPlatform;
    }

    public void getVideoNavigationAndNotify() {
        mRemoteDataSource.getVideoNavigation(mVideoPlatform.id, new RemoteDataSource.GetVideoNavigationListener() {
                    @Override
                    public void onSuccess(List<VideoNavigationApi> videoNavigationApiList) {
                        // composeVideoNavigation runs once per listener, so each listener receives
                        // its own separately built list.
                        for (Listener listener : getListeners())
                            listener.onGetVideoNavigationSuccess(composeVideoNavigation(videoNavigationApiList));
                    }

                    @Override
                    public void onFail() {
                        for (Listener listener : getListeners())
                            listener.onGetVideoNavigationFail();
                    }
                }
        );
    }

    /**
     * The result always starts with the platform's home category; for example, three server
     * entries give four categories, with home at index 0 and the server entries following in their
     * original order.
     */
    private List<VideoCategory> composeVideoNavigation(List<VideoNavigationApi> data) {
        var videoCategories = new ArrayList<VideoCategory>();
        // transform runs before the empty check, so on an empty response it only produces an empty
        // list that is then ignored.
        var transformedCategories = transform(data, mVideoPlatform);

        videoCategories.add(VideoCategory.createHome(mVideoPlatform));

        // Returning early here gives the same result as adding the empty list: a list holding only
        // the home category.
        if (data.isEmpty())
            return videoCategories;

        videoCategories.addAll(transformedCategories);

        return videoCategories;
    }

    private List<VideoCategory> transform(List<VideoNavigationApi> data, VideoPlatform videoPlatform) {
        return data.stream().map(videoNavigationApi -> toVideoCategory(videoNavigationApi, videoPlatform)).collect(Collectors.toList());
    }

    /**
     * Fields are copied one to one from the API entry; the type is always VIDEO_LIST and the
     * platform comes from the use case, not from the entry.
     */
    private VideoCategory toVideoCategory(VideoNavigationApi videoNavigationApi, VideoPlatform videoPlatform) {
        return new VideoCategory(
                VideoCategory.Type.VIDEO_LIST,
                videoNavigationApi.id,
                videoNavigationApi.title,
                videoNavigationApi.title_color,
                videoNavigationApi.bg_color,
                videoNavigationApi.active_bg_color,
                videoNavigationApi.active_title_color,
                videoNavigationApi.logo,
                videoNavigationApi.api_url,
                videoPlatform
        );
    }

    public interface Listener {
        void onGetVideoNavigationSuccess(List<VideoCategory> list);

        void onGetVideoNavigationFail();
    }
}
