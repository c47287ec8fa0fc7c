/*
 * Backs the sport news screen on top of the shared website-news controller. It logs a "Sport"
 * analytics section event, flattens the loaded sections into one list of news and one list of
 * videos, and forwards see-all clicks from the view to the screen navigator. Both compose methods
 * read mHomeNews, which is held by the base class, so they dereference whatever that field holds
 * when called.
 */
package cubes.b92.screens.news_websites.sport;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_websites.common.WebsiteNewsController;
import cubes.b92.screens.news_websites.common.domain.GetWebsiteNewsUseCase;
import cubes.b92.screens.news_websites.sport.domain.SportNews;
import cubes.b92.screens.news_websites.sport.view.SportNewsView;

import java.util.List;
import java.util.stream.Collectors;

public class SportNewsController extends WebsiteNewsController<SportNews, SportNewsView.Listener, SportNewsView> implements SportNewsView.Listener {

    public SportNewsController(GetWebsiteNewsUseCase<SportNews> useCase, ScreenNavigator screenNavigator, AnalyticsManager analyticsManager, AppLifecycleObserver appLifecycleObserver) {
        super(useCase, screenNavigator, analyticsManager, appLifecycleObserver);
    }

    @Override
    public void logEvent() {
        mAnalyticsManager.logEvent(AnalyticsEvent.section("Sport"));
    }

    @Override
    public List<NewsListItem> composeAllNewsList() {
        // Sections are concatenated in their stored order, e.g. sections with news [a, b] and [c]
        // give [a, b, c]; a section with no news contributes nothing.
        return mHomeNews.sections()
                .stream()
                .flatMap(s -> s.news().stream())
                .collect(Collectors.toList());
    }

    @Override
    public List<VideoNewsItem> composeAllVideosList() {
        // Same flattening as composeAllNewsList but over each section's videos, so news-only
        // sections add no entries.
        return mHomeNews.sections()
                .stream()
                .flatMap(s -> s.videos().stream())
                .collect(Collectors.toList());
    }

    @Override
    public void onCategorySeeAllClick(String title, String apiUrl, Category.Type type) {
        // Special categories are not prefixed with the sport path
        String categoryPath = (type == Category.Type.Special) ? title : "Sport/" + title;
        // Default types get a prefixed path, e.g. title "x" becomes "Sport/x". The raw title is
        // passed alongside it; for Special both arguments are equal.
        mScreenNavigator.showCategorySport(categoryPath, title, type, apiUrl);
    }

    @Override
    public void onSpecialSeeAllClick(int id, Category.Type type) {
        // The special section's numeric id and type pass to showMore unchanged; no path is built
        // here.
        mScreenNavigator.showMore(id, type);
    }
}
