/*
 * Builds the category list rows from news items: a first item with its date shown, ads at fixed
 * indexes, then either one left-image row or a two-item vertical row followed by left-image rows.
 * Full reloads are diffed against the current list, while later pages are appended with no ads and
 * no diffing.
 */
package cubes.b92.screens.news_list.category_view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.common_items.NewsLeftImageRvItem;
import cubes.b92.screens.news_home.view.rv_items.HomeTwoVerticalRvItem;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;
import cubes.b92.screens.news_list.view.rv_items.FirstRvItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterCategoryNewsList extends RvAdapterNewsList {

  public RvAdapterCategoryNewsList(RvListener listener, GoogleAdsManager googleAdsManager) {
    super(listener, googleAdsManager);
  }

  @Override
  public void setData(List<NewsListItem> newData) {
    // An empty list returns early, so the rows already shown are kept rather than cleared.
    if (newData.isEmpty()) return;

    List<RvItem<RvListener>> newList = new ArrayList<>();

    newList.add(new FirstRvItem(newData.get(0), true));
    // Index 0 places the first ad directly after the first item.
    addAd(newList, 0);

    // With exactly two items the second gets its own row; with three or more, items 1 and 2 share
    // one vertical row.
    if(newData.size() == 2) {
      newList.add(new NewsLeftImageRvItem(newData.get(1), true));
    } else if(newData.size() > 2) {
      newList.add(new HomeTwoVerticalRvItem(
          newData.get(1),
          newData.get(2)
      ));

      // Starts at 3 because items 0 to 2 are placed above. addAd only adds an ad for indexes 4, 9,
      // 14 and 19, so 12 items give ads after items 4 and 9.
      for (int i = 3; i < newData.size(); i++) {
        newList.add(new NewsLeftImageRvItem(newData.get(i), true));
        addAd(newList, i);
      }
    }
    // The diff is computed against the old list before mList is replaced, then dispatched so only
    // changed rows are redrawn.
    DiffUtil.DiffResult diffResult = calculateDiff(mList, newList);
    mList = newList;
    diffResult.dispatchUpdatesTo(this);

  }

  @Override
  public void addNewPage(List<NewsListItem> newData) {
    // Page items use the one-argument constructor, and no ad rows are added between them.
    List<NewsLeftImageRvItem> items = newData.stream()
        .map(NewsLeftImageRvItem::new)
        .collect(Collectors.toList());

    // The size is read before adding so the notified range starts at the first new row.
    int insertPosition = mList.size();
    mList.addAll(items);
    notifyItemRangeInserted(insertPosition, items.size());
  }
}
