/*
 * Controller for the Biz website screen: it builds on the shared website-news controller and adds
 * the parts that are specific to Biz. It logs an analytics section event and flattens the sections
 * held in the inherited mHomeNews into one list of all news and one of all videos. It also turns
 * the view's three social-network clicks into URL openings through the navigator.
 */
package cubes.b92.screens.news_websites.biz;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.Constants;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_websites.biz.domain.BizNews;
import cubes.b92.screens.news_websites.biz.view.BizNewsView;
import cubes.b92.screens.news_websites.common.WebsiteNewsController;
import cubes.b92.screens.news_websites.common.domain.GetWebsiteNewsUseCase;

import java.util.List;
import java.util.stream.Collectors;

public class BizNewsController extends WebsiteNewsController<BizNews, BizNewsView.Listener, BizNewsView> implements BizNewsView.Listener {

    public BizNewsController(GetWebsiteNewsUseCase<BizNews> getWebsiteNewsUseCase, ScreenNavigator screenNavigator, AnalyticsManager analyticsManager, AppLifecycleObserver appLifecycleObserver) {
        super(getWebsiteNewsUseCase, screenNavigator, analyticsManager, appLifecycleObserver);
    }

    @Override
    public void logEvent() {
        // Logs a section event with the fixed label Biz through the inherited analytics manager.
        mAnalyticsManager.logEvent(AnalyticsEvent.section("Biz"));
    }

    @Override
    public List<VideoNewsItem> composeAllVideosList() {
        // Flattens the videos of all sections into one list, in section order.
        return mHomeNews.sections().stream()
                .flatMap(section -> section.videos().stream())
                .collect(Collectors.toList());
    }

    @Override
    public List<NewsListItem> composeAllNewsList() {
        // Flattens news the same way videos are flattened, keeping section order. A section with
        // no news adds nothing.
        return mHomeNews.sections().stream()
                .flatMap(section -> section.news().stream())
                .collect(Collectors.toList());
    }

    @Override
    public void onInstagramClick() {
        // Opens a fixed URL from the shared constants. The Facebook and Twitter handlers below
        // work the same way.
        mScreenNavigator.openUrl(Constants.Instagram);
    }

    @Override
    public void onFacebookClick() {
        mScreenNavigator.openUrl(Constants.Facebook);
    }

    @Override
    public void onTwitterClick() {
        mScreenNavigator.openUrl(Constants.Twitter);
    }
}
