/*
 * Drives a website news screen: it loads news through the use case, shows it in the bound view,
 * and turns view clicks into navigation. bindView must run before onStart. onStart registers the
 * controller with the view, the use case and the lifecycle observer, shows loading and requests
 * news, and onStop removes those registrations and clears the view's binding. Results arrive in
 * onWebsiteNewsLoaded, which keeps the latest data and ad parameters so they can be shown again.
 * Subclasses supply the analytics logging and the full news and video lists passed to detail
 * screens.
 */
package cubes.b92.screens.news_websites.common;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.common.tools.Tools;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_websites.common.domain.GetWebsiteNewsUseCase;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsView;

import java.util.List;

public abstract class WebsiteNewsController<WebsiteData, ViewListener extends WebsiteNewsView.Listener, View extends WebsiteNewsView<WebsiteData, ViewListener>> implements WebsiteNewsView.Listener, GetWebsiteNewsUseCase.Listener<WebsiteData>, AppLifecycleObserver.Listener {

    private final GetWebsiteNewsUseCase<WebsiteData> mGetWebsiteNewsUseCase;
    protected final ScreenNavigator mScreenNavigator;
    protected final AnalyticsManager mAnalyticsManager;
    protected final AppLifecycleObserver mRefreshListObservable;
    protected View mView;

    protected WebsiteData mHomeNews;
    protected AdTargetingParams mParams;

    public WebsiteNewsController(GetWebsiteNewsUseCase<WebsiteData> getWebsiteNewsUseCase, ScreenNavigator screenNavigator, AnalyticsManager analyticsManager, AppLifecycleObserver refreshListObservable) {
        this.mGetWebsiteNewsUseCase = getWebsiteNewsUseCase;
        this.mScreenNavigator = screenNavigator;
        this.mAnalyticsManager = analyticsManager;
        this.mRefreshListObservable = refreshListObservable;
    }

    public void onStart() {
        mView.registerListener((ViewListener) this);
        mGetWebsiteNewsUseCase.registerListener(this);
        mRefreshListObservable.registerListener(this);

        mView.showLoading();
        mGetWebsiteNewsUseCase.getNewsAndNotify();
    }

    public void onStop() {
        mView.unregisterListener((ViewListener) this);
        mView.clearBinding();
        mGetWebsiteNewsUseCase.unregisterListener(this);
        mRefreshListObservable.unregisterListener(this);
    }

    public void onResume() {
        logEvent();
    }

    public void bindView(View view) {
        this.mView = view;
    }

    @Override
    public void onWebsiteNewsLoaded(WebsiteData result, AdTargetingParams params) {
        mHomeNews = result;
        mParams = params;
        showNews();
    }

    @Override
    public void onWebsiteNewsLoadFailed() {
        Tools.log("GetNewsList failed!");

        // With no earlier data, the view is left on the refresh prompt. Otherwise the last loaded
        // news is bound again, which also hides the loading and refresh indicators.
        if (mHomeNews == null) {
            mView.hideLoading();
            mView.showRefresh();
        } else { // we still have news to show, because we had previous news
            showNews();
        }
    }

    @Override
    public void onNewsClick(NewsListItem newsListItem) {
        // The full list is built on every click, so the details screen gets all current news along
        // with the tapped item.
        List<NewsListItem> allNewsList = composeAllNewsList();
        mScreenNavigator.openDetails(newsListItem, allNewsList);
    }

    @Override
    public void onRefreshClick() {
        mView.showLoading();
        mGetWebsiteNewsUseCase.getNewsAndNotify();
    }

    @Override
    public void onCommentIconClick(NewsListItem item) {
        CommentsParams commentsParams = CommentsParams.createParamsFromNewsListItem(item);
        // Items without comments go straight to the leave-comment screen, with 0 passed as its
        // second argument.
        if (item.hasComments()) {
            mScreenNavigator.openComments(commentsParams);
        } else {
            mScreenNavigator.openLeaveCommentScreen(commentsParams, 0);
        }
    }

    /**
     * Used both for new results and to show the previous news again after a failed load.
     */
    private void showNews() {
        mView.bindNews(mHomeNews, mParams);
        mView.hideLoading();
        mView.hideRefresh();
    }

    @Override
    public void onVideoClick(VideoNewsItem item) {
        List<VideoNewsItem> allVideosList = composeAllVideosList();
        mScreenNavigator.openVideoDetails(item, allVideosList);
    }

    @Override
    public void showVideoPlatform(VideoPlatform videoPlatform) {
        mScreenNavigator.showVideoPlatform(videoPlatform);
    }

    @Override
    public void reloadContent() {
        // Behaves exactly like a manual refresh: the view shows loading, then a new request is
        // made, whose result or failure comes back through the use-case callbacks.
        onRefreshClick();
    }

    public abstract void logEvent();

    public abstract List<NewsListItem> composeAllNewsList();

    public abstract List<VideoNewsItem> composeAllVideosList();
}
