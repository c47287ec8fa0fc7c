/*
 * Adapter for the cards inside one horizontal row. setData wraps each news item in a
 * PutovanjaHorizontalRvItem and diffs it against the current entries. It then swaps in the new
 * list and dispatches the updates.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterHorizontal extends BaseRvAdapter {
    public RvAdapterHorizontal(RvListener listener) {
        super(listener);
    }

    public void setData(List<NewsListItem> news) {
        var rvItems = new ArrayList<RvItem<RvListener>>();
        news.stream().map(PutovanjaHorizontalRvItem::new).forEach(rvItems::add);
        // The diff must run before mList is replaced, because it needs the old entries.
        // Dispatching after the swap lets rebinds read the new entries.
        final var result = calculateDiff(mList, rvItems);
        mList = rvItems;
        result.dispatchUpdatesTo(this);
    }
}
