/*
 * Feeds a carousel with a list of news items. It wraps each item in a SportNbaRvItem and applies
 * only the differences from the previous list.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.nba;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterNba extends BaseRvAdapter
{

    public RvAdapterNba(RvListener listener) {
        super(listener);
    }

    public void setData(List<NewsListItem> data) {
        List<RvItem<RvListener>> list = new ArrayList<>();
        data.stream().map(SportNbaRvItem::new).forEach(list::add);

        // The diff is computed against the old mList before it is replaced, and the updates are
        // dispatched afterward, so the notifications see the new list.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, list);
        mList = list;
        diffResult.dispatchUpdatesTo(this);
    }

}
