/*
 * Wraps one news item as a B92 travel entry for the diffing adapter, with sameItem keyed on id,
 * sameContent on equals and getLayout selecting the B92 row layout.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.b92;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaB92RvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public PutovanjaB92RvItem(NewsListItem mData) {
        this.mData = mData;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        // The target view must handle bind(NewsListItem), as the B92 row view does.
        itemView.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Only another B92 entry can be the same item; for example a plain news entry with id 5
        // does not match a B92 entry with id 5.
        return other instanceof PutovanjaB92RvItem
                && ((PutovanjaB92RvItem) other).mData.id() == this.mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Equal only when the news data match, so a changed row is rebound.
        return other instanceof PutovanjaB92RvItem
                && ((PutovanjaB92RvItem) other).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_b92_item;
    }
}
