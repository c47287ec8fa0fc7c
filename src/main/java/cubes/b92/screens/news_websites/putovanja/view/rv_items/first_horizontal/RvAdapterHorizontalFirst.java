/*
 * Wraps each news item in a PutovanjaFirstHorizontalRvItem, diffs the new list against the current
 * one and notifies only the changed pages.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.first_horizontal;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterHorizontalFirst extends BaseRvAdapter {

  public RvAdapterHorizontalFirst(RvListener listener) {
    super(listener);
  }

  public void setData(List<NewsListItem> list) {
    List newList = new ArrayList<>();
    list.stream().map(PutovanjaFirstHorizontalRvItem::new).forEach(newList::add);
    // The diff must run against the old mList before it is replaced, and dispatch comes after the
    // swap.
    DiffUtil.DiffResult result = calculateDiff(mList, newList);
    mList = newList;
    result.dispatchUpdatesTo(this);
  }

}
