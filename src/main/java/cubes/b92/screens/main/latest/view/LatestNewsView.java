package cubes.b92.screens.main.latest.view;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.common.views.ObservableViewMvc;
import cubes.b92.screens.main.latest.domain.LatestCategoryItem;

import java.util.List;

/**
 * The view half of the latest-news screen; user actions go out through Listener.
 */
public interface LatestNewsView extends ObservableViewMvc<LatestNewsView.Listener> {

    void bindNews(List<NewsListItem> data, AdTargetingParams adTargetingParams);
    void showLoadingState();
    void showErrorLoadingState();
    void bindNewPageNews(List<NewsListItem> data);
    void showLoadingNewPage();
    void hideLoadingNewPage();
    void clearBinding();
    void setupSpinner(List<LatestCategoryItem> data);

    interface Listener {
        void onLogoClick();
        void onCommentsCountClick(NewsListItem newsListItem);
        /**
         * Called from every scroll event near the end of the list, so it can arrive many times in
         * a row and must tolerate repeated calls.
         */
        void loadNewPage();
        void onNewsClick(NewsListItem id);
        void onRefreshClick();
        void onLatestCategoryClick(LatestCategoryItem item);
    }
}
