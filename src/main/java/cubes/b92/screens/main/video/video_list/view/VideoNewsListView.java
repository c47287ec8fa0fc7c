/*
 * Contract between the video list screen and its controller: Listener carries user actions up, and
 * the other methods let the controller set list content and loading states.
 */
package cubes.b92.screens.main.video.video_list.view;

import cubes.b92.screens.common.views.ObservableViewMvc;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.List;

public interface VideoNewsListView extends ObservableViewMvc<VideoNewsListView.Listener> {

    interface Listener {
        void onVideoClick(VideoNewsItem videoNewsItem);
        void onRefreshClick();
        /**
         * Called when scrolling nears the end of the list; the receiver decides whether a page is
         * really requested.
         */
        void loadNewPage();
    }

    void bindVideos(List<VideoNewsItem> videoNewsItems);

    void bindNewPageVideos(List<VideoNewsItem> videoNewsItems);

    void showLoadingState();

    void showErrorLoadingState();

    void showLoadingNewPage();

    void hideLoadingNewPage();

    void clearBinding();
}
