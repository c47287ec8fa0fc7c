/*
 * Drives the home news screen: on start it subscribes to the view, the home news use case and the
 * app lifecycle observer, shows loading and requests news. Loaded news is cached in mHomeNews and
 * bound to the view. A later failure re-shows that cached news, while a failure with nothing
 * cached offers a refresh button instead. View events become ScreenNavigator calls, several of
 * which pass lists taken from the cached news. bindView must run before onStart, and onStop
 * removes each registration that onStart made.
 */
package cubes.b92.screens.news_home;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.tools.Tools;
import cubes.b92.domain.GetHomeNewsUseCase;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.HomeNews;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.TagItem;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.Constants;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_home.view.HomeNewsView;

import java.util.List;
import java.util.stream.Collectors;

public class HomeNewsController implements HomeNewsView.Listener, GetHomeNewsUseCase.Listener, AppLifecycleObserver.Listener {

    private HomeNewsView mView;

    private final GetHomeNewsUseCase mGetHomeNewsUseCase;
    private final ScreenNavigator mScreenNavigator;
    private final AppLifecycleObserver mRefreshListObservable;

    /**
     * Last successfully loaded news. It stays null until the first load succeeds, and the click
     * handlers read it to give the navigator the lists that belong with the clicked item.
     */
    private HomeNews mHomeNews;

    public HomeNewsController(GetHomeNewsUseCase getHomeNewsUseCase, ScreenNavigator screenNavigator, AppLifecycleObserver refreshListObservable) {

        mGetHomeNewsUseCase = getHomeNewsUseCase;
        mScreenNavigator = screenNavigator;
        mRefreshListObservable = refreshListObservable;
    }

    public void onStart() {

        mView.registerListener(this);
        mGetHomeNewsUseCase.registerListener(this);
        mRefreshListObservable.registerListener(this);

        mView.showLoading();
        mGetHomeNewsUseCase.getNewsAndNotify();
    }

    public void onStop() {

        mView.unregisterListener(this);
        mView.clearBinding();
        mGetHomeNewsUseCase.unregisterListener(this);
        mRefreshListObservable.unregisterListener(this);
    }

    public void bindView(HomeNewsView view) {
        mView = view;
    }

    @Override
    public void onHomeNewsLoaded(HomeNews homeNews) {
        mHomeNews = homeNews;
        showNews();
    }

    @Override
    public void onHomeNewsLoadFailed() {

        Tools.log("GetNewsList failed!");

        // With nothing cached, the spinner stops and the refresh button appears. Otherwise the
        // cached news is bound again, which also hides both, so a failed refresh keeps the earlier
        // content on screen.
        if (mHomeNews == null) {
            mView.hideLoading();
            mView.showRefresh();
        } else {
            showNews();
        }
    }

    @Override
    public void onNewsClick(NewsListItem item) {

        // Flattens the news of every section into one list in section order. For example, sections
        // of 3 and 2 items give a 5-item list, so the details screen gets the clicked item
        // together with all the other home articles.
        List<NewsListItem> newsListItems = mHomeNews.sections().stream()
                .flatMap(section -> section.news().stream())
                .collect(Collectors.toList());

        mScreenNavigator.openDetails(item, newsListItems);
    }

    @Override
    public void onCommentIconClick(NewsListItem item) {

        CommentsParams params = CommentsParams.createParamsFromNewsListItem(item);

        // Articles that have comments open the comment list; articles without comments open the
        // leave-comment screen directly.
        if (item.hasComments()) {
            mScreenNavigator.openComments(params);
        } else {
            mScreenNavigator.openLeaveCommentScreen(params, 0);
        }
    }

    @Override
    public void showLatestClick() {
        mScreenNavigator.showLatest();
    }

    @Override
    public void onRefreshClick() {

        mView.showLoading();
        mGetHomeNewsUseCase.getNewsAndNotify();
    }

    @Override
    public void onInstagramClick() {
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

    /**
     * Shared by the success path and by the failure path with cached news; it ends any loading
     * indicator and hides the refresh button.
     */
    private void showNews() {
        mView.bindNews(mHomeNews);
        mView.hideLoading();
        mView.hideRefresh();
    }

    @Override
    public void onHoroscopeClick(HoroscopeItem item) {
        mScreenNavigator.openHoroscopeDetails(item, mHomeNews.horoscope());
    }

    @Override
    public void onVideoTitleClick(VideoPlatform platform) {
        mScreenNavigator.showVideoPlatform(platform);
    }

    @Override
    public void onVideoClick(VideoNewsItem item) {
        mScreenNavigator.openVideoDetails(item, mHomeNews.videos());
    }

    @Override
    public void onSportTagClick(TagItem item) {
        // Sport and home tag clicks differ only in the Website value passed to openTag.
        mScreenNavigator.openTag(item.pageTitle(), item.id(), Website.Sport, item.description());
    }

    @Override
    public void onHomeTagClick(TagItem item) {
        mScreenNavigator.openTag(item.pageTitle(), item.id(), Website.B92, item.description());
    }

    @Override
    public void onCategoryTitleClick(int categoryId, Category.Type type) {
        mScreenNavigator.showMore(categoryId, type);
    }

    /**
     * Reloads from the lifecycle observer reuse the manual refresh path, so loading is shown
     * before the fetch.
     */
    @Override
    public void reloadContent() {
        onRefreshClick();
    }
}
