/*
 * Wraps one NewsListItem as an entry of the outer list, binding it into the first Putovanja row
 * layout and letting a diff tell rows apart by news id.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.first;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaFirstRvItem implements RvItem<RvListener> {

  private final NewsListItem mData;

  public PutovanjaFirstRvItem(NewsListItem data) {
    mData = data;
  }

  @Override
  public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
    itemView.bind(mData);
  }

  @Override
  public boolean sameItem(RvItem<RvListener> item) {

    if (!(item instanceof PutovanjaFirstRvItem)) {
      return false;
    }

    PutovanjaFirstRvItem testItem = (PutovanjaFirstRvItem) item;

    // Rows count as the same row when their news ids match, even if other fields changed;
    // sameContent then decides whether the row is rebound.
    return testItem.mData.id() == mData.id();
  }

  @Override
  public boolean sameContent(RvItem<RvListener> item) {
    // A changed title or comment count under the same id rebinds the row.
    return item instanceof PutovanjaFirstRvItem
        && ((PutovanjaFirstRvItem) item).mData.equals(mData);
  }

  @Override
  public int getLayout() {
    return R.layout.rv_putovanja_first_item;
  }

}
