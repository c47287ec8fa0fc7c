/*
 * Super Zena category news list view that reuses the base news list view and only swaps in its own
 * adapter, passing itself as the row listener so row clicks reach this view.
 */
package cubes.b92.screens.news_websites.super_zena.view.category_news_list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_list.view.NewsListViewImpl;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;

public class SuperZenaCategoryNewsListViewImpl extends NewsListViewImpl {
  public SuperZenaCategoryNewsListViewImpl(LayoutInflater layoutInflater, ViewGroup container,
                                           GoogleAdsManager googleAdsManager) {
    super(layoutInflater, container, googleAdsManager, null, "","");

  }

  @Override
  public RvAdapterNewsList getRvAdapter(GoogleAdsManager googleAdsManager, String name,
                                        String image, String description) {
    // name, image and description are ignored; this adapter needs only the listener and the ads
    // manager.
    return new RvAdapterSuperZenaCategoryNewsList(this,googleAdsManager);
  }

}
