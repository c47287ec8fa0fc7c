/*
 * Defines the contract between the search controller and its screen. The view reports user actions
 * through Listener, and the controller drives it with methods that bind results and switch between
 * loading, error and no-results states.
 */
package cubes.b92.screens.search;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.views.ObservableViewMvc;

import java.util.List;

public interface SearchView extends ObservableViewMvc<SearchView.Listener> {

    interface Listener {
        void onLogoClick();

        void onNewsClick(NewsListItem newsItem);

        void onRefreshClick();

        /**
         * Called by the view on each scroll near the list end, so implementations must tolerate
         * repeated calls.
         */
        void loadNewPage();

        void onSearchClick(String searchTerm);

        void onCloseClick();
    }

    void bindNews(List<NewsListItem> news);

    void bindNewPageNews(List<NewsListItem> newNewsPage);

    void showErrorLoadingState();

    void showNoResultsState();

    void showLoadingState();

    void showLoadingNewPage();

    void hideLoadingNewPage();

    void clearBinding();

    void showErrorToastMessage();
}
