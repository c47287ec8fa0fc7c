/*
 * Turns the stories from an article's category into recycler rows. The first story becomes a lead
 * row of its own type and every later story becomes an ordinary row. The new rows are then diffed
 * against the current ones, so only changed rows are redrawn.
 */
package cubes.b92.screens.news_websites.super_zena.view.news_details;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_websites.common.view.news_details.BaseRelatedRvAdapter;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaNewsRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.first.SuperZenaFirstRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterRelatedCategorySuperZenaNews extends BaseRelatedRvAdapter {

    public RvAdapterRelatedCategorySuperZenaNews(RvListener rvListener) {
        super(rvListener);
    }

    @Override
    protected void setData(List<NewsListItem> list) {
        // An empty list returns early, so the rows already on screen stay as they are. The early
        // return also guards the get(0) call below.
        if (list.isEmpty()) return;
        var newList = new ArrayList<RvItem<RvListener>>();
        newList.add(new SuperZenaFirstRvItem(list.get(0)));
        list.stream().skip(1).map(SuperZenaNewsRvItem::new).forEach(newList::add);
        // The diff has to be computed against the old mList before it is replaced, because after
        // the swap both sides would be the same list.
        var diffResult = calculateDiff(mList, newList);
        mList = newList;
        diffResult.dispatchUpdatesTo(this);
    }
}
