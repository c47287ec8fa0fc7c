/*
 * Row model for the large first news item: it holds the news and a flag for showing the date, and
 * binds both into the item view. It tells the list diff that two rows are the same item when the
 * ids match, and the same content when the data and the flag are both equal.
 */
package cubes.b92.screens.news_list.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class FirstRvItem implements RvItem<RvListener> {
  private final NewsListItem mData;
  private final boolean mIsCreatedAtVisible;
  /**
   * This constructor hides the date.
   */
  public FirstRvItem(NewsListItem newsListItem) {
    mData = newsListItem;
    mIsCreatedAtVisible = false;
  }

  public FirstRvItem(NewsListItem newsListItem, boolean isCreatedAtVisible) {
    mData = newsListItem;
    mIsCreatedAtVisible = isCreatedAtVisible;
  }

  @Override
  public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
    itemView.bind(mData, mIsCreatedAtVisible);
  }

  @Override
  public boolean sameItem(RvItem<RvListener> newItem) {
    if(!(newItem instanceof FirstRvItem)) return false;
    // Identity uses only the news id, so an edited article with the same id is treated as an
    // update to the same row.
    return ((FirstRvItem) newItem).mData.id() == mData.id();
  }

  @Override
  public boolean sameContent(RvItem<RvListener> newItem) {
    // Equal only when the news data and the date flag match, so a changed row is rebound.
    return newItem instanceof FirstRvItem && ((FirstRvItem) newItem).mData.equals(mData)
        && ((FirstRvItem) newItem).mIsCreatedAtVisible == mIsCreatedAtVisible;
  }

  @Override
  public int getLayout() {
    return R.layout.rv_news_list_first_item;
  }

  @Override
  public String toString() {
    // Debug text shows only the id.
    return "FirstRvItem{" +
           "id=" + mData.id() +
           '}';
  }
}
