/*
 * Wraps one NewsListItem as a list entry for the first news layout and forwards its data to the
 * given item view. Two entries are the same item only when both are this class with the same id.
 * Their content is compared through NewsListItem.equals, so a changed description or comment count
 * counts as changed content.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.first;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaFirstRvItem implements RvItem<RvListener> {
    private final NewsListItem mData;

    public SuperZenaFirstRvItem(NewsListItem newsDetails) {
        mData = newsDetails;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> o) {
        // The class must match as well as the id, so the same news placed in another row type is
        // treated as a separate entry.
        return (o instanceof SuperZenaFirstRvItem) && ((SuperZenaFirstRvItem) o).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> o) {
        // Equal only when the news data match, so a changed row is rebound.
        return o instanceof SuperZenaFirstRvItem && ((SuperZenaFirstRvItem) o).mData.equals(mData);
    }

    @Override
    public String toString() {
        return "HomeFirstRvItem{id=" + mData.id() + "}";
    }

    @Override
    public int getLayout() {
        // This is the layout that goes with SuperZenaFirstNewsItemView, the only view here that
        // shows a description.
        return R.layout.rv_superzena_news_first_item;
    }
}
