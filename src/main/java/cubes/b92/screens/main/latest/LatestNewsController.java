/*
 * Drives the latest-news screen: it loads the category list, then pages of news for the selected
 * site and category, and sends taps to the navigator. The view must be given through bindView
 * before onStart, which registers this object with the view, both use cases and the lifecycle
 * observer; onStop undoes each of these. The paging state and the accumulated list are shared
 * between user events and the asynchronous use-case callbacks, so the paths that request page 1
 * reset that state first.
 */
package cubes.b92.screens.main.latest;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.domain.model.NewsListData;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.latest.domain.GetLatestCategoriesUseCase;
import cubes.b92.screens.main.latest.domain.GetLatestNewsListUseCase;
import cubes.b92.screens.main.latest.domain.LatestCategoryItem;
import cubes.b92.screens.main.latest.view.LatestNewsView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class LatestNewsController implements LatestNewsView.Listener, GetLatestNewsListUseCase.Listener, GetLatestCategoriesUseCase.Listener, AppLifecycleObserver.Listener {

    private final GetLatestNewsListUseCase mGetLatestNewsListUseCase;
    private final GetLatestCategoriesUseCase mGetLatestCategoriesUseCase;
    private final ScreenNavigator mScreenNavigator;
    private final AppLifecycleObserver mRefreshListObservable;
    private LatestNewsView mView;

    /**
     * Zero for both ids matches the all-categories item, so a request made before any selection
     * uses the same ids as that entry.
     */
    private int mSiteId = 0;
    private int mCategoryId = 0;
    private int mCurrentPage = 1;
    private boolean mLastPage = false;
    /**
     * True only while a request for a page above 1 is outstanding; it blocks a second page request
     * and marks which higher-page responses are still wanted.
     */
    private boolean mLoadingNewPage = false;
    private List<NewsListItem> mNewsList = new ArrayList<>();
    private AdTargetingParams mAdTargetingParams;
    /**
     * Set when the category request fails, so the next refresh retries categories instead of news.
     */
    private boolean mNeedToRefreshCategories = false;

    public LatestNewsController(GetLatestCategoriesUseCase getLatestCategoriesUseCase,
                                GetLatestNewsListUseCase getLatestNewsListUseCase,
                                ScreenNavigator screenNavigator,
                                AppLifecycleObserver refreshListObservable) {
        mGetLatestNewsListUseCase = getLatestNewsListUseCase;
        mGetLatestCategoriesUseCase = getLatestCategoriesUseCase;
        mScreenNavigator = screenNavigator;
        mRefreshListObservable = refreshListObservable;
    }

    public void onStart() {
        mView.registerListener(this);
        mGetLatestNewsListUseCase.registerListener(this);
        mGetLatestCategoriesUseCase.registerListener(this);
        mRefreshListObservable.registerListener(this);

        // Page state is reset before the category request so that a restart does not resume paging
        // from an earlier page number.
        mCurrentPage = 1;
        mLoadingNewPage = false;
        mView.showLoadingState();
        mGetLatestCategoriesUseCase.getCategoriesAndNotify();
    }

    public void onStop() {
        // Unregisters from every source onStart registered with, so this object is no longer among
        // their listeners once the view is gone.
        mView.unregisterListener(this);
        mView.clearBinding();
        mGetLatestCategoriesUseCase.unregisterListener(this);
        mGetLatestNewsListUseCase.unregisterListener(this);
        mRefreshListObservable.unregisterListener(this);
    }

    public void bindView(LatestNewsView view) {
        mView = view;
    }

    @Override
    public void onGetLatestCategoriesSuccess(List<LatestCategoryItem> categoryItems) {
        mNeedToRefreshCategories = false;
        mView.setupSpinner(categoryItems);
    }

    @Override
    public void onGetLatestCategoriesFailed() {
        mNeedToRefreshCategories = true;
        mView.showErrorLoadingState();
    }

    @Override
    public void onGetNewsListSuccess(NewsListData data) {

        // Paging state comes from the server response, not from the requested page. Page 1 or
        // lower replaces the list and ad params; higher pages are appended. A higher page that
        // arrives when no page request is pending belongs to an earlier selection and is ignored.
        if (data.pagination().page() > 1 && !mLoadingNewPage) {
            return;
        }
        mCurrentPage = data.pagination().page();
        mLastPage = data.pagination().lastPage();

        if (mCurrentPage <= 1) {
            mNewsList = data.news();
            mAdTargetingParams = data.adTargetingParams();
            showNews();
        } else {
            mLoadingNewPage = false;
            // Drops items whose id is already in the list, so an item never appears twice.
            // Example: the list holds ids 1–20 and page 2 returns ids 20–39, so only the 19 items
            // 21–39 are bound and appended.
            List<NewsListItem> newPageNews = data.news().stream()
                    .filter(newsItem -> mNewsList.stream().noneMatch(newsItem2 -> newsItem2.id() == newsItem.id()))
                    .collect(Collectors.toList());

            mView.hideLoadingNewPage();
            mView.bindNewPageNews(newPageNews);
            mNewsList.addAll(newPageNews);
        }
    }

    @Override
    public void onGetNewsFailed(int page) {

        // A failed first page keeps any list already held, for example after a refresh, and shows
        // the error state only when there is nothing to display.
        if (page <= 1) {
            if (mNewsList.isEmpty()) {
                mView.showErrorLoadingState();
            } else {
                showNews();
            }
        } else if (mLoadingNewPage) {
            mLoadingNewPage = false;
            mView.hideLoadingNewPage();
        }
    }

    @Override
    public void onLatestCategoryClick(LatestCategoryItem item) {
        // A new category starts from an empty list at page 1. Paging waits for page 1's answer to
        // tell whether a next page exists, so the emptied list asks for no page of its own.
        mNewsList.clear();
        mCurrentPage = 1;
        mLastPage = true;
        mLoadingNewPage = false;

        mCategoryId = item.categoryId();
        mSiteId = item.siteId();

        mView.showLoadingState();
        getLatestNews(mCurrentPage);
    }

    @Override
    public void reloadContent() {
        onRefreshClick();
    }

    @Override
    public void onNewsClick(NewsListItem item) {
        mScreenNavigator.openDetails(item, mNewsList);
    }

    @Override
    public void onLogoClick() {
        mScreenNavigator.showHome();
    }

    @Override
    public void onRefreshClick() {
        // After a failed category load there are no categories to choose from, so refresh retries
        // them; otherwise it reloads page 1 of the current selection.
        if (mNeedToRefreshCategories) {
            mGetLatestCategoriesUseCase.getCategoriesAndNotify();
        } else {
            mCurrentPage = 1;
            mLoadingNewPage = false;
            mView.showLoadingState();
            getLatestNews(mCurrentPage);
        }
    }

    @Override
    public void loadNewPage() {
        // Ignored on the last page or while a page is pending. Example: after page 3 arrives with
        // lastPage false, this asks for page 4 and keeps the flag set until that page succeeds or
        // fails.
        if (!mLastPage && !mLoadingNewPage) {
            mLoadingNewPage = true;
            mView.showLoadingNewPage();
            getLatestNews(mCurrentPage + 1);
        }
    }

    private void getLatestNews(int page) {
        mGetLatestNewsListUseCase.getNewsAndNotify(mSiteId, mCategoryId, page);
    }

    private void showNews() {
        mView.bindNews(mNewsList, mAdTargetingParams);
    }

    @Override
    public void onCommentsCountClick(NewsListItem newsItem) {
        CommentsParams params = CommentsParams.createParamsFromNewsListItem(newsItem);
        // Items without comments open the leave-comment screen directly, with 0 as its second
        // argument.
        if (newsItem.hasComments()) {
            mScreenNavigator.openComments(params);
        } else {
            mScreenNavigator.openLeaveCommentScreen(params, 0);
        }
    }
}
