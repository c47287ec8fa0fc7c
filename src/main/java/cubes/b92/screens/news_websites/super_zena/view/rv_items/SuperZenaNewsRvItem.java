/*
 * Wraps one NewsListItem as a list entry for the regular news layout and forwards its data to the
 * bound item view. Two entries are the same item only when both are this class with the same id.
 * Their content is compared through NewsListItem.equals.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaNewsRvItem implements RvItem<RvListener> {
    private final NewsListItem mData;

    public SuperZenaNewsRvItem(NewsListItem newsDetails) {
        mData = newsDetails;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> o) {
        // Requires the same wrapper class as well as the same id, so the same news shown in
        // another row type counts as a different entry.
        return (o instanceof SuperZenaNewsRvItem) && ((SuperZenaNewsRvItem) o).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> o) {
        // Equal only when the news data match, so a changed row is rebound.
        return o instanceof SuperZenaNewsRvItem && ((SuperZenaNewsRvItem) o).mData.equals(mData);
    }

    @Override
    public String toString() {
        return "HomeFirstRvItem{id=" + mData.id() + "}";
    }

    @Override
    public int getLayout() {
        // This is the layout that is paired with SuperZenaNewsItemView and its square image.
        return R.layout.rv_superzena_news_item;
    }
}
