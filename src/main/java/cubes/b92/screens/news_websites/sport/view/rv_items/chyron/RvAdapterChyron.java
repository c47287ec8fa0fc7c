/*
 * Feeds the ticker's stories into the base adapter. setData wraps each story as a ChyronRvItem in
 * order, diffs the old and new entry lists, and sends only the changes to the RecyclerView.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.chyron;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterChyron extends BaseRvAdapter {

    public RvAdapterChyron(@NonNull final RvListener listener) {
        super(listener);
    }

    public void setData(@NonNull final List<NewsListItem> data) {
        List<RvItem<RvListener>> newList = new ArrayList<>();
        data.stream().map(ChyronRvItem::new)
                .forEach(newList::add);
        DiffUtil.DiffResult diffResult = calculateDiff(mList, newList);
        // mList is replaced before dispatching so that any rebinds triggered by the update read
        // the new entries.
        mList = newList;
        diffResult.dispatchUpdatesTo(this);
    }
}
