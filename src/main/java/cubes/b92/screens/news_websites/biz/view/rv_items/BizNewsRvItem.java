/*
 * Wraps one NewsListItem as a regular Biz news row and hands it to view.bind. It gives the list
 * diff an id-based identity check and a data-equality content check.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class BizNewsRvItem implements RvItem<RvListener> {

    /**
     * This field is the only state; bind and both comparisons read it.
     */
    private final NewsListItem mData;

    public BizNewsRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    /**
     * A match needs both the same class and the same id.
     */
    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        if (other instanceof BizNewsRvItem) {
            return ((BizNewsRvItem) other).mData.id() == mData.id();
        }
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Any change in the item data, judged by NewsListItem.equals, makes the row rebind even
        // when the id is unchanged.
        return other instanceof BizNewsRvItem && ((BizNewsRvItem) other).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_biz_news_list_item;
    }

}
