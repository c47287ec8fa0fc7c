/*
 * Contract for a screen that shows one website's news. bindNews takes typed data together with ad
 * targeting. The loading spinner and the refresh control are toggled separately, and clearBinding
 * releases the view. Listener callbacks report taps on news, comment icons, videos, video
 * platforms and refresh to whoever registers.
 */
package cubes.b92.screens.news_websites.common.view;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.common.views.ObservableViewMvc;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public interface WebsiteNewsView<WebsiteData, Listener extends WebsiteNewsView.Listener> extends ObservableViewMvc<Listener> {

    interface Listener {

        void onVideoClick(VideoNewsItem videoNewsItem);

        void showVideoPlatform(VideoPlatform videoPlatform);

        void onNewsClick(NewsListItem newsListItem);

        void onCommentIconClick(NewsListItem newsListItem);

        void onRefreshClick();
    }

   void bindNews(WebsiteData data, AdTargetingParams adTargetingParams);

    void showLoading();

    void hideLoading();

    void showRefresh();

    void hideRefresh();

    void clearBinding();
}
