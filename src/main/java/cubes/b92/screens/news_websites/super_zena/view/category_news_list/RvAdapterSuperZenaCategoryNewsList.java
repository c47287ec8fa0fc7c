/*
 * Turns a list of news items into the category list's rows. The first item becomes a lead row and
 * each later item a regular row, with addAd called after every row. setData replaces the whole
 * list through a diff, while addNewPage appends plain rows for further pages.
 */
package cubes.b92.screens.news_websites.super_zena.view.category_news_list;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaNewsRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.first.SuperZenaFirstRvItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterSuperZenaCategoryNewsList extends RvAdapterNewsList {

  public RvAdapterSuperZenaCategoryNewsList(RvListener rvListener,
                                            GoogleAdsManager googleAdsManager) {
    super(rvListener, googleAdsManager);
  }

  @Override
  public void setData(List<NewsListItem> newsListItems) {
    // Empty input returns before any change, so the rows already shown stay on screen instead of
    // being cleared.
    if(newsListItems.isEmpty()) {
      return;
    }

    List<RvItem<RvListener>> rvItems = new ArrayList<>();
    rvItems.add(new SuperZenaFirstRvItem(newsListItems.get(0)));
    // addAd receives the index of the news item just added: 0 for the lead row here, then i in the
    // loop.
    addAd(rvItems,0);
    for (int i = 1; i < newsListItems.size(); i++) {
      rvItems.add(new SuperZenaNewsRvItem(newsListItems.get(i)));
      addAd(rvItems,i);
    }

    // The diff must be computed against mList before it is replaced, because it compares the old
    // rows with the new ones.
    DiffUtil.DiffResult diffResult = calculateDiff(mList, rvItems);
    mList          = rvItems;
    diffResult.dispatchUpdatesTo(this);
  }

  @Override
  public void addNewPage(List<NewsListItem> newsListItems) {
    // Paged items never become a lead row, and addAd is not called for them.
    List<RvItem<RvListener>> rvItems = newsListItems.stream().map(SuperZenaNewsRvItem::new).collect(Collectors.toList());
    // Captured before addAll so the insert range starts at the first new row; with 12 rows shown
    // and 5 new items, rows 12 to 16 are reported as inserted.
    int positionStart = mList.size();
    mList.addAll(rvItems);
    notifyItemRangeInserted(positionStart,rvItems.size());
  }

}
