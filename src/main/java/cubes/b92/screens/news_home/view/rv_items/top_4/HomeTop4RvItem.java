/*
 * Wraps one news entry as a list item for the home top-four block, names its row layout and hands
 * the entry to the row view on bind. The list diff uses the news id to decide identity and full
 * data equality to decide whether a rebind is needed.
 */
package cubes.b92.screens.news_home.view.rv_items.top_4;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeTop4RvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public HomeTop4RvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        // Identity is the id alone, so the same story with an edited title still matches here and
        // sameContent then decides whether the row is rebound.
        return (rvItem instanceof HomeTop4RvItem) && ((HomeTop4RvItem)rvItem).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> rvItem) {
        // Equal only when the news data matches, so a changed title, image or comment count
        // rebinds the row.
        return (rvItem instanceof HomeTop4RvItem) && ((HomeTop4RvItem)rvItem).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_top_4_news;
    }

}
