/*
 * Contract for the special-page screen. The controller pushes data and loading or error states
 * into the view, and the view reports refresh requests and taps on news, images, galleries, URLs,
 * comments and videos through Listener.
 */
package cubes.b92.screens.special.view;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.views.ObservableViewMvc;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.special.domain.model.SpecialData;

public interface SpecialListView extends ObservableViewMvc<SpecialListView.Listener> {

    void bindNews(SpecialData data);

    void showLoadingState();

    void showErrorLoadingState();

    void clearBinding();

    /**
     * Callbacks the view sends to whoever observes it.
     */
    interface Listener {

        void onRefreshClick();

        void onNewsClick(NewsListItem item);

        void openImage(String url);

        void openGallery(String url);

        void openUrl(String url);

        void onCommentIconClick(NewsListItem item);

        void onVideoNewsClick(VideoNewsItem videoNewsItem);
    }

}
