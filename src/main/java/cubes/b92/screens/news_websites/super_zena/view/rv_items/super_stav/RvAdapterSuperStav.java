/*
 * Wraps each news item in a slider row and updates the list by diff rather than by a full refresh.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.super_stav;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterSuperStav extends BaseRvAdapter {

    public RvAdapterSuperStav(RvListener listener) {
        super(listener);
    }

    public void setData(List<NewsListItem> items) {
        List<RvItem<RvListener>> list = new ArrayList<>();
        items.stream()
                .map(SuperStavRvItem::new)
                .forEach(list::add);
        var diffResult = calculateDiff(mList, list);
        // The list is replaced before dispatching, so the adapter already serves the new rows when
        // the diff notifies it.
        mList = list;

        diffResult.dispatchUpdatesTo(this);
    }

}
