/*
 * Declares the home news view contract. The controller binds data and toggles the loading
 * indicator and refresh button, and registered listeners receive user actions such as article,
 * comment, horoscope, video, tag, category and social link clicks.
 */
package cubes.b92.screens.news_home.view;

import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.HomeNews;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.views.ObservableViewMvc;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public interface HomeNewsView extends ObservableViewMvc<HomeNewsView.Listener> {

    void bindNews(HomeNews homeNews);

    void showLoading();

    void hideLoading();

    void showRefresh();

    void hideRefresh();

    /**
     * Releases the layout binding of the view; the controller calls it in onStop.
     */
    void clearBinding();

    interface Listener {
        void onNewsClick(NewsListItem item);

        void onCommentIconClick(NewsListItem item);

        void showLatestClick();

        void onRefreshClick();

        void onInstagramClick();

        void onFacebookClick();

        void onTwitterClick();

        void onHoroscopeClick(HoroscopeItem item);

        void onVideoClick(VideoNewsItem item);

        void onVideoTitleClick(VideoPlatform platform);

        void onSportTagClick(TagItem item);

        void onHomeTagClick(TagItem item);

        void onCategoryTitleClick(int categoryId, Category.Type type);
    }
}
