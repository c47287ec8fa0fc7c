/*
 * Base adapter for news lists: it stores ad targeting before passing the news to a subclass's
 * setData. It also gives subclasses one helper that places ad rows at fixed list indexes.
 */
package cubes.b92.screens.news_list.view;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdPosition;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.common_items.AdRvItem;

import java.util.List;

public abstract class RvAdapterNewsList extends BaseRvAdapter {

  public RvAdapterNewsList(RvListener rvListener, GoogleAdsManager googleAdsManager) {
    super(rvListener, googleAdsManager);
  }

  public void setData(List<NewsListItem> newData, AdTargetingParams adTargetingParams) {
    // Targeting is stored on the adapter before the subclass rebuilds the rows.
    this.adTargetingParams = adTargetingParams;
    setData(newData);
  }

  public abstract void setData(List<NewsListItem> newData);

  /**
   * Adds an ad row only for index 0, 4, 9, 14 or 19, mapped to LIST_1 through LIST_5; any other
   * index adds nothing. A caller that passes each index once gets at most five ads.
   */
  protected void addAd(List<RvItem<RvListener>> newList, int index) {
    switch (index) {
      case 0:
        newList.add(new AdRvItem(AdPosition.LIST_1));
        break;
      case 4:
        newList.add(new AdRvItem(AdPosition.LIST_2));
        break;
      case 9:
        newList.add(new AdRvItem(AdPosition.LIST_3));
        break;
      case 14:
        newList.add(new AdRvItem(AdPosition.LIST_4));
        break;
      case 19:
        newList.add(new AdRvItem(AdPosition.LIST_5));
        break;
    }
  }

}
