/*
 * Maps every NewsListItem to a PutovanjaNewsRvItem for the popular and related lists on the
 * details screen and applies the change through DiffUtil.
 */
package cubes.b92.screens.news_websites.putovanja.view.news_details;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_websites.common.view.news_details.BaseRelatedRvAdapter;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.PutovanjaNewsRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterRelatedPutovanjaNews extends BaseRelatedRvAdapter {

    public RvAdapterRelatedPutovanjaNews(RvListener listener) {
        super(listener);
    }

    @Override
    protected void setData(List<NewsListItem> newsListItems) {
        // An empty list returns early, so earlier rows stay visible instead of being cleared.
        if (newsListItems.isEmpty()) {
            return;
        }

        List<RvItem<RvListener>> list = new ArrayList<>();
        newsListItems.stream().map(PutovanjaNewsRvItem::new).forEach(list::add);

        // Diffing old against new must happen before mList is swapped; dispatching after the swap
        // lets the adapter read the new rows.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, list);
        mList = list;
        diffResult.dispatchUpdatesTo(this);
    }
}
