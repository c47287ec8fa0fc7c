/*
 * Contract between the video details controller and its view. It has three display states to
 * switch between and listener callbacks for sharing, opening a related video and retrying.
 */
package cubes.b92.screens.video_details.view;

import cubes.b92.screens.common.views.ObservableViewMvc;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.video_details.domain.model.VideoDetails;

public interface VideoDetailsView extends ObservableViewMvc<VideoDetailsView.Listener> {

    interface Listener {
        void onShareClick(String url);
        void onRelatedVideoNewsClick(VideoNewsItem videoNewsItem);
        void onRefreshClick();
    }

    void showLoadingState();
    void showErrorState();
    void showData(VideoDetails videoDetailsState);
}
