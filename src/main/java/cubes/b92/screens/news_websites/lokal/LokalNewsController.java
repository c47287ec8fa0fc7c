/*
 * Drives the Lokal news screen, reusing the shared website news controller for loading and
 * navigation. It supplies the section name for analytics, builds the full news list by flattening
 * every section's news in order, has no videos, and opens the "more" screen when a category title
 * is tapped.
 */
package cubes.b92.screens.news_websites.lokal;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_websites.common.WebsiteNewsController;
import cubes.b92.screens.news_websites.common.domain.GetWebsiteNewsUseCase;
import cubes.b92.screens.news_websites.lokal.domain.LokalNews;
import cubes.b92.screens.news_websites.lokal.view.LokalNewsView;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class LokalNewsController extends WebsiteNewsController<LokalNews, LokalNewsView.Listener, LokalNewsView> implements LokalNewsView.Listener {

    public LokalNewsController(GetWebsiteNewsUseCase<LokalNews> getWebsiteNewsUseCase,
                               ScreenNavigator screenNavigator,
                               AnalyticsManager analyticsManager,
                               AppLifecycleObserver appLifecycleObserver) {
        super(getWebsiteNewsUseCase, screenNavigator, analyticsManager, appLifecycleObserver);
    }

    @Override
    public void logEvent() {
        mAnalyticsManager.logEvent(AnalyticsEvent.section("Lokal"));
    }

    @Override
    public List<NewsListItem> composeAllNewsList() {
        // Sections are visited in order and each section's news is appended in its own order.
        // Sections holding 2 and 3 items give a list of 5: the first section's two, then the
        // other's three.
        return mHomeNews.sections()
                        .stream()
                        .flatMap(section -> section.news().stream())
                        .collect(Collectors.toList());
    }

    @Override
    public List<VideoNewsItem> composeAllVideosList() {
        // Returns the shared immutable empty list, so callers must not add to it.
        return Collections.emptyList();
    }

    @Override
    public void onCategoryTitleClick(int categoryId, Category.Type categoryType) {
        // The tapped category id and category type are passed through unchanged.
        mScreenNavigator.showMore(categoryId, categoryType);
    }

}
