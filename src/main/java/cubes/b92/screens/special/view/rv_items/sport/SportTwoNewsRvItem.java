/*
 * Immutable list entry that pairs two sport news items and shows them as one row using
 * rv_sport_special_two_news_item. Row identity is the ordered pair of ids, while content equality
 * calls equals on both items. bind hands both items to the row view in the order they were given.
 */
package cubes.b92.screens.special.view.rv_items.sport;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportTwoNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData1;
    private final NewsListItem mData2;

    public SportTwoNewsRvItem(NewsListItem data1, NewsListItem data2) {
        mData1 = data1;
        mData2 = data2;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_special_two_news_item;
    }

    @Override
    public boolean sameItem(RvItem<RvListener> item) {
        if (item instanceof SportTwoNewsRvItem) {
            SportTwoNewsRvItem castedItem = (SportTwoNewsRvItem) item;
            // Both ids must match in the same positions; for example, ids (3, 7) against (7, 3)
            // are different rows.
            return mData1.id() == castedItem.mData1.id() && mData2.id() == castedItem.mData2.id();
        }
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> item) {
        // Equal only when both news items hold the same data, so a changed row is rebound.
        return item instanceof SportTwoNewsRvItem
                && ((SportTwoNewsRvItem) item).mData1.equals(mData1)
                && ((SportTwoNewsRvItem) item).mData2.equals(mData2);
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        // The pair order here decides which item fills the news1 card and which fills news2.
        view.bind(mData1, mData2);
    }
}
