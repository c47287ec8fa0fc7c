/*
 * Controller for the Super žena website screen, built on the common website news flow. It flattens
 * the loaded sections into one news list and one video list, and logs its own analytics section.
 * It sends horoscope taps to the navigator together with the full horoscope list. Every override
 * reads mHomeNews, so each one relies on that field being set before it is called.
 */
package cubes.b92.screens.news_websites.super_zena;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_websites.common.WebsiteNewsController;
import cubes.b92.screens.news_websites.common.domain.GetWebsiteNewsUseCase;
import cubes.b92.screens.news_websites.super_zena.domain.SuperZenaNews;
import cubes.b92.screens.news_websites.super_zena.view.SuperZenaNewsView;

import java.util.List;
import java.util.stream.Collectors;

public class SuperZenaNewsController extends WebsiteNewsController<SuperZenaNews, SuperZenaNewsView.Listener, SuperZenaNewsView> implements SuperZenaNewsView.Listener {

    public SuperZenaNewsController(GetWebsiteNewsUseCase<SuperZenaNews> getWebsiteNewsUseCase, ScreenNavigator screenNavigator, AnalyticsManager analyticsManager, AppLifecycleObserver appLifecycleObserver) {
        super(getWebsiteNewsUseCase, screenNavigator, analyticsManager, appLifecycleObserver);
    }

    @Override
    public void logEvent() {
        // The section name is written with a Unicode escape for its accented letter.
        mAnalyticsManager.logEvent(AnalyticsEvent.section("Super\u017eena"));
    }

    @Override
    public List<NewsListItem> composeAllNewsList() {
        // Sections keep their order and each section's stories follow in sequence, so sections of
        // 3 and 5 stories give an 8-item list.
        return mHomeNews.sections().stream()
                .flatMap(section -> section.news().stream())
                .collect(Collectors.toList());
    }

    @Override
    public List<VideoNewsItem> composeAllVideosList() {
        // This is the same flattening as above, applied to each section's videos.
        return mHomeNews.sections().stream()
                .flatMap(section -> section.videos().stream())
                .collect(Collectors.toList());
    }

    @Override
    public void onHoroscopeClick(HoroscopeItem horoscopeItem) {
        // The whole horoscope list goes along with the tapped item, so the details screen gets
        // every loaded entry, not just the chosen one.
        mScreenNavigator.openHoroscopeDetails(horoscopeItem, mHomeNews.horoscope());
    }
}
