/*
 * Maps a list of stories into rows that are all of one plain type. The result is applied by
 * diffing it against the rows currently shown.
 */
package cubes.b92.screens.news_websites.super_zena.view.news_details;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_websites.common.view.news_details.BaseRelatedRvAdapter;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaNewsRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterRelatedSuperZenaNews extends BaseRelatedRvAdapter {

    public RvAdapterRelatedSuperZenaNews(RvListener rvListener) {
        super(rvListener);
    }

    @Override
    public void setData(List<NewsListItem> list) {
        // Empty input leaves the current rows in place rather than clearing them.
        if (list.isEmpty()) return;
        var newList = new ArrayList<RvItem<RvListener>>();
        list.stream().map(SuperZenaNewsRvItem::new).forEach(newList::add);
        // The order matters: diff against the old rows, swap in the new list, then dispatch, so
        // the notifications describe the contents the adapter now holds.
        var diffResult = calculateDiff(mList, newList);
        mList = newList;
        diffResult.dispatchUpdatesTo(this);
    }
}
