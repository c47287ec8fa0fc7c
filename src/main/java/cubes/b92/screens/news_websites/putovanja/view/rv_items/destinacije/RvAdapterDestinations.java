/*
 * Feeds the nested destinations carousel. setData wraps each destination in an entry, diffs the
 * new entries against the current ones, stores the new list and then dispatches only the changed
 * positions to the RecyclerView.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.destinacije;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_websites.putovanja.domain.DestinationItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterDestinations extends BaseRvAdapter {

    public RvAdapterDestinations(RvListener rvListener) {
        super(rvListener);
    }

    public void setData(List<DestinationItem> data) {
        List<RvItem<RvListener>> newList = new ArrayList<>();
        // Keeps the order of the incoming list; a null list throws here before any state changes.
        data.stream()
                .map(PutovanjaDestinacijeRvItem::new)
                .forEach(newList::add);
        // Must diff against the old mList before it is replaced, or old and new would be the same
        // list.
        DiffUtil.DiffResult result = calculateDiff(mList, newList);

        // Assigned before dispatching, so adapter callbacks triggered by the updates read the new
        // entries.
        mList = newList;
        result.dispatchUpdatesTo(this);
    }
}
