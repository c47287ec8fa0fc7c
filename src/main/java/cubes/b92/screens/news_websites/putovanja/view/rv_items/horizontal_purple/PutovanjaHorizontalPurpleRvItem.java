/*
 * Wraps one news item as an adapter entry for the purple horizontal card layout. bind passes the
 * item to the card view. sameItem and sameContent let the adapter's diff tell moved rows from
 * changed ones.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal_purple;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaHorizontalPurpleRvItem implements RvItem<RvListener> {
    private final NewsListItem mData;

    public PutovanjaHorizontalPurpleRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_horizontal_purple_item;
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        // Rows match when their news ids are equal under ==. Two entries with the same id are one
        // row even if other fields differ, and sameContent then decides whether to rebind.
        return rvItem instanceof PutovanjaHorizontalPurpleRvItem
                && ((PutovanjaHorizontalPurpleRvItem) rvItem).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> rvItem) {
        // Content matches only if the underlying news data is equal.
        return rvItem instanceof PutovanjaHorizontalPurpleRvItem
                && ((PutovanjaHorizontalPurpleRvItem) rvItem).mData.equals(mData);
    }
}
