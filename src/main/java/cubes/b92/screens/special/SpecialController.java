/*
 * Coordinates a special-section list screen: it loads data through the use case, pushes it into
 * the list view and turns view clicks into navigation. bindView must come before onStart, because
 * onStart registers on the view. onStart subscribes to the view, the use case and the app
 * lifecycle observer, starts a load and shows the loading state; onStop undoes those subscriptions
 * and clears the view binding. The last successful SpecialData is kept. It serves as the fallback
 * when a load fails and as the source of the lists passed on when an item is opened.
 */
package cubes.b92.screens.special;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.special.domain.GetSpecialUseCase;
import cubes.b92.screens.special.domain.model.SpecialData;
import cubes.b92.screens.special.domain.model.VideoNewsListSpecialItem;
import cubes.b92.screens.special.domain.model.base.NewsListSpecialItem;
import cubes.b92.screens.special.view.SpecialListView;

import java.util.List;
import java.util.stream.Collectors;

public class SpecialController implements SpecialListView.Listener, GetSpecialUseCase.Listener, AppLifecycleObserver.Listener {

    private final GetSpecialUseCase mGetSpecialUseCase;
    private final ScreenNavigator mScreenNavigator;
    private final AppLifecycleObserver mRefreshListObservable;

    private SpecialListView mView;

    /**
     * Null until the first successful load. onNewsClick, openGallery and onVideoNewsClick read it
     * without a null check.
     */
    private SpecialData mSpecialData;

    public SpecialController(GetSpecialUseCase getSpecialUseCase, ScreenNavigator screenNavigator, AppLifecycleObserver refreshListObservable) {
        mGetSpecialUseCase = getSpecialUseCase;
        mScreenNavigator = screenNavigator;
        mRefreshListObservable = refreshListObservable;
    }

    public void onStart() {
        mView.registerListener(this);
        mGetSpecialUseCase.registerListener(this);
        mRefreshListObservable.registerListener(this);
        mGetSpecialUseCase.getSpecialListAndNotify();
        mView.showLoadingState();
    }

    public void onStop() {
        mView.unregisterListener(this);
        mView.clearBinding();
        mGetSpecialUseCase.unregisterListener(this);
        mRefreshListObservable.unregisterListener(this);
    }

    public void bindView(SpecialListView specialListView) {
        this.mView = specialListView;
    }

    //region GetSpecialUseCase.Listener
    @Override
    public void onGetSpecialSuccess(SpecialData specialData) {
        mSpecialData = specialData;
        mView.bindNews(specialData);
    }

    @Override
    public void onGetSpecialFailed() {
        // A failed refresh after an earlier success rebinds the cached data, replacing the loading
        // state, instead of showing an error.
        if (mSpecialData == null) {
            mView.showErrorLoadingState();
        } else {
            mView.bindNews(mSpecialData);
        }
    }
    //endregion

    //region SpecialListView.Listener
    @Override
    public void onNewsClick(NewsListItem news) {
        // Flattens the news from every NewsListSpecialItem block, in order, so the details screen
        // can move across all news in the special; other item types are skipped. E.g. blocks of 3
        // and 2 news give a 5-entry list.
        final List<NewsListItem> newsList = mSpecialData.items.stream()
                .filter(specialItem -> specialItem instanceof NewsListSpecialItem)
                .flatMap(item -> ((NewsListSpecialItem)item).news.stream())
                .collect(Collectors.toList());
        mScreenNavigator.openDetails(news, newsList);
    }

    @Override
    public void onRefreshClick() {
        mGetSpecialUseCase.getSpecialListAndNotify();
        mView.showLoadingState();
    }

    @Override
    public void openImage(String imageUrl) {
        mScreenNavigator.openImage(imageUrl);
    }

    @Override
    public void openGallery(String imageUrl) {
        String analyticsName = mSpecialData.mAnalyticsName;
        mScreenNavigator.openGallery(imageUrl, analyticsName);
    }

    @Override
    public void openUrl(String url) {
        mScreenNavigator.openUrl(url);
    }

    @Override
    public void onCommentIconClick(NewsListItem item) {
        final CommentsParams commentsParams = CommentsParams.createParamsFromNewsListItem(item);
        // Items with comments open the comment list; items without any go straight to the screen
        // for leaving a comment.
        if (item.hasComments()) {
            mScreenNavigator.openComments(commentsParams);
        } else {
            mScreenNavigator.openLeaveCommentScreen(commentsParams, 0);
        }
    }

    @Override
    public void onVideoNewsClick(VideoNewsItem video) {
        // Same flattening as onNewsClick, but over the videos of VideoNewsListSpecialItem blocks.
        final List<VideoNewsItem> videoList = mSpecialData.items.stream()
                .filter(specialItem -> specialItem instanceof VideoNewsListSpecialItem)
                .flatMap(item -> ((VideoNewsListSpecialItem)item).videos.stream())
                .collect(Collectors.toList());
        mScreenNavigator.openVideoDetails(video, videoList);
    }
    //endregion

    //region AppLifecycleObserver.Listener
    @Override
    public void reloadContent() {
        // An app lifecycle reload takes the same path as a user refresh: a new request plus the
        // loading state.
        onRefreshClick();
    }
    //endregion
}
