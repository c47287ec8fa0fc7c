/*
 * Contract between the news list view and its controller: the view reports clicks, refresh and
 * paging requests through Listener, and the controller drives loading, error, paging and data
 * state through the view methods.
 */
package cubes.b92.screens.news_list.view;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.common.views.ObservableViewMvc;

import java.util.List;

public interface NewsListView extends ObservableViewMvc<NewsListView.Listener> {
  interface Listener {
    void onNewsClick(NewsListItem newsListItem);
    void onCommentIconClick(NewsListItem newsListItem);
    void onLogoClick();
    /**
     * Raised by the implementation whenever scrolling brings the last visible row near the end of
     * the list.
     */
    void loadNewPage();
    void onRefreshClick();
  }

  void bindNews(List<NewsListItem> news, AdTargetingParams adTargetingParams);
  void showLoadingState();
  void showErrorLoadingState();
  void bindNewPageNews(List<NewsListItem> news);
  void showLoadingNewPage();
  void hideLoadingNewPage();
  /**
   * Releases the binding that the implementation's other methods read, so it belongs after the
   * last use of the view.
   */
  void clearBinding();
}
