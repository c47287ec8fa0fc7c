/*
 * Wraps one NewsListItem as a RecyclerView row with the Biz first-item layout. bind passes the
 * item to view.bind(mData). For the list diff, rows match by news id and compare by data equality.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class BizFirstRvItem implements RvItem<RvListener> {

    /**
     * This field is the row's only state; binding and both comparisons read it.
     */
    private final NewsListItem mData;

    public BizFirstRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // A row of any other RvItem type never matches, even with the same news id.
        if (other instanceof BizFirstRvItem) {
            return ((BizFirstRvItem) other).mData.id() == mData.id();
        }
        return false;
    }

    /**
     * Equal only when the news data match, so a changed row is rebound.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return other instanceof BizFirstRvItem && ((BizFirstRvItem) other).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_biz_news_first_item;
    }

}
