/*
 * Defines the contract between the video home UI and its controller. Listener carries user actions
 * out of the view, and the other methods let the controller push news and switch the loading
 * spinner and refresh button.
 */
package cubes.b92.screens.main.video.video_home.view;

import cubes.b92.screens.common.views.ObservableViewMvc;
import cubes.b92.screens.main.video.domain.model.VideoHomeNews;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public interface VideoHomeNewsView extends ObservableViewMvc<VideoHomeNewsView.Listener> {
    interface Listener {
        void onInstagramClick();

        void onFacebookClick();

        void onTwitterClick();

        void onVideoClick(VideoNewsItem video);

        void onRefreshClick();

    }

    void bindNews(VideoHomeNews news);

    void hideLoading();

    void showLoading();

    void showRefresh();

    void hideRefresh();

    void clearBinding();
}
