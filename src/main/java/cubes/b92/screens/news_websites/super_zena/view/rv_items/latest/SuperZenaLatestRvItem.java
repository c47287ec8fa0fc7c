/*
 * Wraps one news item and its display number as an entry in the latest list. The adapter's diff
 * uses sameItem to pair entries and sameContent to decide on rebinding, and bind passes both
 * values to the row view.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.latest;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaLatestRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;
    private final int mPosition;

    /**
     * The position is fixed at creation, so renumbering the rows means building new entries.
     */
    public SuperZenaLatestRvItem(NewsListItem data, int position) {
        mData = data;
        mPosition = position;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> viewHolder) {
        viewHolder.bind(mData, mPosition);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> newItem) {
        if(newItem instanceof SuperZenaLatestRvItem) {
            SuperZenaLatestRvItem item = (SuperZenaLatestRvItem) newItem;
            // Entries are matched by news id alone, so the same story under a new number still
            // counts as one row, and sameContent then sees the changed number.
            return item.mData.id() == mData.id();
        }

        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> oldItem) {
        // Equal only when the news data and the shown number match, so a changed row is rebound.
        return oldItem instanceof SuperZenaLatestRvItem
                && ((SuperZenaLatestRvItem) oldItem).mData.equals(mData)
                && ((SuperZenaLatestRvItem) oldItem).mPosition == mPosition;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_superzena_latest_item;
    }

}
