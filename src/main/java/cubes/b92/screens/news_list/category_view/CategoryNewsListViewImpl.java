/*
 * Category news list screen view: it reuses the shared list view setup and supplies the category
 * adapter, which shows a large first item, a two-item row and then left-image rows, with ads at
 * fixed positions.
 */
package cubes.b92.screens.news_list.category_view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_list.view.NewsListViewImpl;

public class CategoryNewsListViewImpl extends NewsListViewImpl {
  public CategoryNewsListViewImpl(
      LayoutInflater inflater,
      ViewGroup rootView,
      GoogleAdsManager googleAdsManager
  ) {
    // Name, image and description arguments are passed empty because this subclass's adapter
    // factory ignores them.
    super(inflater, rootView, googleAdsManager, "", "", "");
  }

  /**
   * Called from the base constructor during construction, so it may rely only on its arguments and
   * this, not on subclass state.
   */
  @Override
  public RvAdapterCategoryNewsList getRvAdapter(GoogleAdsManager googleAdsManager, String name, String image, String description) {
    return new RvAdapterCategoryNewsList(this, googleAdsManager);
  }

}
