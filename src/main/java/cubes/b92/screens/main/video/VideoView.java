/*
 * Contract between the video fragment and its view: the fragment switches loading, error and data
 * states and clears the binding, while the view reports refresh clicks.
 */
package cubes.b92.screens.main.video;

import cubes.b92.screens.common.views.ObservableViewMvc;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoCategory;

import java.util.List;

public interface VideoView extends ObservableViewMvc<VideoView.Listener> {
    interface Listener {
        void onRefreshClick();
    }

    void showLoadingState();

    void showErrorState();

    void bindData(List<VideoCategory> data, VideoPlatform videoPlatform);

    void clearBinding();
}
