/*
 * Wraps one NewsListItem as a carousel page for the horizontal adapter, binding it into its page
 * layout and matching pages by news id when lists are diffed.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.first_horizontal;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaFirstHorizontalRvItem implements RvItem<RvListener> {

  private final NewsListItem mData;

  public PutovanjaFirstHorizontalRvItem(NewsListItem data) {
    mData = data;
  }

  @Override
  public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
    itemView.bind(mData);
  }

  @Override
  public boolean sameItem(RvItem<RvListener> item) {
    if (!(item instanceof PutovanjaFirstHorizontalRvItem)) {
      return false;
    }
    PutovanjaFirstHorizontalRvItem testItem = (PutovanjaFirstHorizontalRvItem) item;
    // Identity is the news id alone, so a page whose id reappears in a new list keeps its place
    // and is rebound only if sameContent finds the data changed.
    return testItem.mData.id() == mData.id();
  }

  @Override
  public boolean sameContent(RvItem<RvListener> item) {
    // A changed news item under the same id rebinds the page.
    return item instanceof PutovanjaFirstHorizontalRvItem
        && ((PutovanjaFirstHorizontalRvItem) item).mData.equals(mData);
  }

  @Override
  public int getLayout() {
    return R.layout.rv_putovanja_first_horizontal_item;
  }

}
