/*
 * Wraps the whole list of carousel news as one entry of the outer list, binding it into the
 * horizontal section layout.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.first_horizontal;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class PutovanjaFirstHorizontalSectionRvItem implements RvItem<RvListener> {

  private final List<NewsListItem> mData;

  public PutovanjaFirstHorizontalSectionRvItem(List<NewsListItem> data) {
    mData = data;
  }

  @Override
  public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
    itemView.bind(mData);
  }

  @Override
  public boolean sameItem(RvItem<RvListener> item) {
    // Any two section items count as the same entry whatever they hold, so a refresh updates the
    // existing carousel rather than treating it as a new row.
    return item instanceof PutovanjaFirstHorizontalSectionRvItem;
  }

  @Override
  public boolean sameContent(RvItem<RvListener> item) {

    if (!(item instanceof PutovanjaFirstHorizontalSectionRvItem)) {
      return false;
    }

    PutovanjaFirstHorizontalSectionRvItem testItem = (PutovanjaFirstHorizontalSectionRvItem) item;

    // Content is equal only when both lists hold equal news in the same order; two empty lists match.
    if (mData.size() != testItem.mData.size()) {
      return false;
    }

    // Element equality relies on NewsListItem.equals. Example: lists [a, b] and [b, a] have the
    // same size but differ at index 0, so the carousel is rebound.
    for (int i = 0; i < mData.size(); i++) {
      NewsListItem thisItem = mData.get(i);
      NewsListItem otherItem = testItem.mData.get(i);
      if (!thisItem.equals(otherItem)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int getLayout() {
    return R.layout.rv_putovanja_first_horizontal_section_item;
  }

}
