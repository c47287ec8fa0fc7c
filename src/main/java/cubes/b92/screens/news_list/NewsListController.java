/*
 * Drives a paged news list screen: it loads page 1 when started or refreshed, appends later pages
 * when the view asks for more, and turns item taps into navigation. bindView must run before
 * onStart, since onStart registers on the view and shows its loading state. Results come back
 * through the use case listener; currentPage, lastPage and loadingNewPage together let only one
 * next-page request be outstanding, and mNewsList holds every shown item for the details screen
 * and for duplicate filtering. onStop unregisters from all three sources and clears the view
 * binding.
 */
package cubes.b92.screens.news_list;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.tools.Tools;
import cubes.b92.domain.GetNewsListUseCase;
import cubes.b92.domain.model.NewsListData;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.news_list.view.NewsListView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class NewsListController implements  NewsListView.Listener,
                                            GetNewsListUseCase.Listener,
                                            AppLifecycleObserver.Listener {

    private final String mCategoryName;
    private final GetNewsListUseCase mGetNewsListUseCase;
    private final ScreenNavigator mScreenNavigator;
    private final AppLifecycleObserver mRefreshListObservable;
    private AdTargetingParams mAdTargetingParams;
    private NewsListView mView;
    /**
     * Last page received; the next request asks for currentPage + 1.
     */
    private int currentPage = 1;
    private boolean lastPage = false;
    private boolean loadingNewPage = false;
    private List<NewsListItem> mNewsList = new ArrayList<>();

    public NewsListController(
            String categoryName,
            GetNewsListUseCase getNewsListUseCase,
            ScreenNavigator screenNavigator,
            AppLifecycleObserver refreshListObservable
    ) {
        mCategoryName = categoryName;
        mGetNewsListUseCase = getNewsListUseCase;
        mScreenNavigator = screenNavigator;
        mRefreshListObservable = refreshListObservable;
    }

    /**
     * Paging is reset and page 1 reloaded on every start, while the previous mNewsList is kept
     * until new data arrive and serves as the fallback if that load fails.
     */
    public void onStart() {
        mView.registerListener(this);
        mGetNewsListUseCase.registerListener(this);
        mRefreshListObservable.registerListener(this);

        currentPage = 1;
        loadingNewPage = false;
        mGetNewsListUseCase.getNewsAndNotify(currentPage);
        mView.showLoadingState();
    }

    public void onStop() {
        mView.unregisterListener(this);
        mView.clearBinding();
        mGetNewsListUseCase.unregisterListener(this);
        mRefreshListObservable.unregisterListener(this);
    }

    public void bindView(NewsListView newsListView) {
        mView = newsListView;
    }

    @Override
    public void onGetNewsListSuccess(NewsListData data) {
        // A later page that is no longer awaited belongs to an earlier load and is dropped.
        if (data.pagination().page() > 1 && !loadingNewPage) return;
        currentPage = data.pagination().page();
        lastPage = data.pagination().lastPage();
        if(currentPage <= 1){   // Page 1 (main page) = refresh or first load
            // mNewsList now refers to the list from the result, and later pages are added to that
            // same list.
            mNewsList = data.news();
            mAdTargetingParams = data.adTargetingParams();
            showNews();
        }else{  // Next page
            loadingNewPage = false;

            // Drops items whose id is already shown: if page 2 repeats id 42 from page 1, only its
            // other items are bound and appended. Each new item is checked against the whole list.
            final List<NewsListItem> newItems = data.news().stream().filter(i -> mNewsList.stream().noneMatch(e -> e.id() == i.id())).collect(Collectors.toList());
            mView.hideLoadingNewPage();
            mView.bindNewPageNews(newItems);
            mNewsList.addAll(newItems);
        }
    }

    @Override
    public void onGetNewsFailed(int page) {
        // A failed page-1 load keeps an already shown list in place of the error screen, rebinding
        // it to leave the loading state.
        if(page <= 1) {
            if(mNewsList.isEmpty()) mView.showErrorLoadingState();
            else showNews();
        } else if (loadingNewPage) {
            loadingNewPage = false;
            mView.hideLoadingNewPage();
        }
    }

    @Override
    public void onNewsClick(NewsListItem newsItem) {
        mScreenNavigator.openDetails(newsItem, mNewsList);
    }

    @Override
    public void onLogoClick() {
        mScreenNavigator.showHome();
    }

    @Override
    public void onRefreshClick() {
        currentPage = 1;
        loadingNewPage = false;
        mGetNewsListUseCase.getNewsAndNotify(currentPage);
        mView.showLoadingState();
    }

    @Override
    public void loadNewPage() {
        // lastPage stops requests past the end, and loadingNewPage keeps repeated scroll callbacks
        // from asking for the same page twice.
        if(!lastPage && !loadingNewPage){
            loadingNewPage = true;
            mView.showLoadingNewPage();
            final int nextPage = currentPage + 1;
            mGetNewsListUseCase.getNewsAndNotify(nextPage);
        }
    }

    private void showNews() {
        mView.bindNews(mNewsList, mAdTargetingParams);
    }

    private void log(String msg){
        Tools.log(mCategoryName + ", " + msg);
    }

    @Override
    public void onCommentIconClick(NewsListItem newsItem) {
        final var commentsParams = CommentsParams.createParamsFromNewsListItem(newsItem);
        // Stories without comments open the screen for writing one, with 0 as its second argument,
        // instead of the comments list.
        if(newsItem.hasComments()) mScreenNavigator.openComments(commentsParams);
        else mScreenNavigator.openLeaveCommentScreen(commentsParams, 0);
    }

    @Override
    public void reloadContent() {
        // Lifecycle-driven reloads reuse the refresh path, resetting paging to page 1.
        onRefreshClick();
    }
}
