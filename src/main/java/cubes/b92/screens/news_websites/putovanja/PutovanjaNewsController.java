/*
 * Controller for the Putovanja screen, reusing the shared website-news controller for loading,
 * navigation and analytics. It flattens the loaded sections into one news list and one video list,
 * and opens a destination's tag screen when a destination is tapped. Both list builders read
 * mHomeNews, so they rely on the loaded data being present.
 */
package cubes.b92.screens.news_websites.putovanja;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_websites.common.WebsiteNewsController;
import cubes.b92.screens.news_websites.common.domain.GetWebsiteNewsUseCase;
import cubes.b92.screens.news_websites.putovanja.domain.DestinationItem;
import cubes.b92.screens.news_websites.putovanja.domain.PutovanjaNews;
import cubes.b92.screens.news_websites.putovanja.view.PutovanjaView;

import java.util.List;
import java.util.stream.Collectors;

public class PutovanjaNewsController extends WebsiteNewsController<PutovanjaNews, PutovanjaView.Listener, PutovanjaView> implements PutovanjaView.Listener {

    public PutovanjaNewsController(GetWebsiteNewsUseCase<PutovanjaNews> getHomeNewsUseCase, ScreenNavigator screenNavigator, AnalyticsManager analyticsManager, AppLifecycleObserver appLifecycleObserver) {
        super(getHomeNewsUseCase, screenNavigator, analyticsManager, appLifecycleObserver);
    }

    @Override
    public void logEvent() {
        // The section name is a fixed string, so every Putovanja visit is logged under the same
        // analytics label.
        mAnalyticsManager.logEvent(AnalyticsEvent.section("Putovanja"));
    }

    @Override
    public List<NewsListItem> composeAllNewsList() {
        // Flattens in section order, so news from the first section come first; e.g. sections with
        // 2 and 3 items give 5 items, nothing deduplicated.
        return mHomeNews.sections().stream()
                .flatMap(section -> section.news().stream())
                .collect(Collectors.toList());
    }

    @Override
    public List<VideoNewsItem> composeAllVideosList() {
        // Same flattening as the news list, applied to each section's videos.
        return mHomeNews.sections().stream()
                .flatMap(section -> section.videos().stream())
                .collect(Collectors.toList());
    }

    @Override
    public void onDestinationClick(DestinationItem destinationItem) {
        // Hands the whole destination item to the navigator, which decides what to open.
        mScreenNavigator.openPutovanjaTag(destinationItem);
    }
}
