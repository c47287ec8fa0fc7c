/*
 * Drives the search screen. It checks the typed term, asks the use case for page 1, fetches
 * further pages as the view reports scrolling near the end, and turns each result or failure into
 * view state. currentPage, lastPage and loadingNewPage are shared between the request methods and
 * the use-case callbacks, and they decide whether a request may start and whether a response is
 * still wanted. mNewsList holds every loaded item so a clicked article opens with the whole list.
 * bindView must run before onStart, since both lifecycle methods use mView.
 */
package cubes.b92.screens.search;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.common.tools.Tools;
import cubes.b92.domain.model.NewsListData;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.search.domain.GetSearchResultsUseCase;

import java.util.ArrayList;
import java.util.List;

public class SearchController implements SearchView.Listener, GetSearchResultsUseCase.Listener {


    private final GetSearchResultsUseCase mGetNewsListUseCase;
    private final ScreenNavigator mScreenNavigator;
    private final AnalyticsManager mAnalyticsManager;
    private SearchView mView;

    /**
     * Page number of the latest accepted response; loadNewPage requests the one after it.
     */
    private int currentPage = 1;
    /**
     * Taken from each accepted response; while it is true, loadNewPage sends nothing.
     */
    private boolean lastPage = false;
    /**
     * This flag blocks a second page request while one is in flight. It is cleared on both success
     * and failure of a later page, and when a new search starts.
     */
    private boolean loadingNewPage = false;

    private List<NewsListItem> mNewsList = new ArrayList<>();
    private String mSearchTerm;

    public SearchController(GetSearchResultsUseCase getNewsList,
                            ScreenNavigator screenNavigator,
                            AnalyticsManager analyticsManager) {
        mGetNewsListUseCase = getNewsList;
        mScreenNavigator = screenNavigator;
        mAnalyticsManager = analyticsManager;
    }

    public void onStart() {
        mView.registerListener(this);
        mGetNewsListUseCase.registerListener(this);
    }

    public void onStop() {
        mView.unregisterListener(this);
        mView.clearBinding();
        mGetNewsListUseCase.unregisterListener(this);
    }

    public void bindView(SearchView view) {
        mView = view;
    }


    @Override
    public void onGetNewsListSuccess(NewsListData newsListData) {
        // A later page that is no longer awaited belongs to an earlier search and is dropped.
        if (newsListData.pagination().page() > 1 && !loadingNewPage) return;

        this.currentPage = newsListData.pagination().page();
        this.lastPage = newsListData.pagination().lastPage();

        log("Pagination, page: " + currentPage + ", last page: " + lastPage + ", NewsList: " + newsListData.news().size());

        // Page 1 replaces the list, and any later page appends. An empty first page shows the
        // no-results message instead of binding rows.
        if (currentPage <= 1) {
            if(newsListData.news().isEmpty()) mView.showNoResultsState();
            else {
                // The response's own list becomes mNewsList, so later pages are added to that same
                // list object.
                mNewsList = newsListData.news();
                showNews();
            }

        } else {
            loadingNewPage = false;
            List<NewsListItem> newPageNews = newsListData.news();
            mView.hideLoadingNewPage();
            mView.bindNewPageNews(newPageNews);

            // Appending after binding keeps mNewsList equal to all shown rows, which onNewsClick
            // hands to the details screen.
            mNewsList.addAll(newPageNews);

        }
    }

    @Override
    public void onGetNewsFailed(int page) {
        log("GetNewsList failed! page: " + page);

        // A failed first page shows the refresh button. A failed later page only removes the
        // footer loader, and only if that page was still awaited, so a failure from an abandoned
        // search changes nothing.
        if (page <= 1) {
            mView.showErrorLoadingState();

        } else if (loadingNewPage) {
            loadingNewPage = false;
            mView.hideLoadingNewPage();
        }
    }

    @Override
    public void onLogoClick() {
        mScreenNavigator.showHome();
    }

    @Override
    public void onNewsClick(NewsListItem newsItem) {
        mScreenNavigator.openDetails(newsItem, mNewsList);
    }

    @Override
    public void onRefreshClick() {
        searchAndNotify();
    }

    private void searchAndNotify() {
        // Clearing loadingNewPage here makes the success guard discard pages of the previous term.
        // mSearchTerm must already hold the term, since the refresh button resends it.
        currentPage = 1;
        loadingNewPage = false;
        mGetNewsListUseCase.getNewsAndNotify(mSearchTerm, 1);
        mView.showLoadingState();
    }

    @Override
    public void loadNewPage() {
        // After page 2 with lastPage false and nothing pending, this requests page 3 and sets the
        // flag. Further scroll callbacks then request nothing until that page succeeds or fails.
        if (!lastPage && !loadingNewPage) {
            loadingNewPage = true;
            mView.showLoadingNewPage();
            int nextPage = currentPage + 1;
            log("loadingNewPage: " + nextPage);
            mGetNewsListUseCase.getNewsAndNotify(mSearchTerm, nextPage);
        }
    }


    @Override
    public void onSearchClick(String searchTerm) {
        // An empty term is ignored silently, while a one- or two-character term such as "ab" shows
        // the toast. Neither case changes the stored term or starts a request.
        if(searchTerm.isEmpty()) return;

        if(searchTerm.length() < 3) {
            mView.showErrorToastMessage();
            return;
        }

        mSearchTerm = searchTerm;

        // An analytics event is logged for each accepted search, with the term after a fixed
        // prefix.
        mAnalyticsManager.logEvent(AnalyticsEvent.search("Pretraga/" + mSearchTerm));
        searchAndNotify();
    }

    @Override
    public void onCloseClick() {
        mScreenNavigator.onBackClick();
    }


    private void showNews() {
        mView.bindNews(mNewsList);
    }

    private void log(String message) {
        Tools.log("Search, " + message);
    }
}
