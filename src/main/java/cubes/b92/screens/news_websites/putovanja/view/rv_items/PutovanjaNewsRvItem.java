/*
 * Wraps one news item as an entry for the diffing list adapter. bind hands the item to the row
 * view, sameItem matches entries by id, sameContent matches them by equals, and getLayout names
 * the row layout to inflate.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public PutovanjaNewsRvItem(NewsListItem mData) {
        this.mData = mData;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        // The view receiving this must handle bind(NewsListItem), which the news row view does.
        itemView.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Ids are compared with ==, and an entry of any other class never matches, so a B92 entry
        // with the same id counts as a different item.
        return other instanceof PutovanjaNewsRvItem
                && ((PutovanjaNewsRvItem) other).mData.id() == this.mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Equal only when the news data match, so a changed title, count or image rebinds the row.
        return other instanceof PutovanjaNewsRvItem
                && ((PutovanjaNewsRvItem) other).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_news_item;
    }
}
