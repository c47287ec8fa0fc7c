/*
 * Builds the rows of the category-news list on the details screen. setData turns the first
 * NewsListItem into a PutovanjaFirstRvItem and the rest into PutovanjaNewsRvItems, then applies
 * the change through DiffUtil.
 */
package cubes.b92.screens.news_websites.putovanja.view.news_details;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_websites.common.view.news_details.BaseRelatedRvAdapter;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.PutovanjaNewsRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.first.PutovanjaFirstRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterRelatedCategoryNews extends BaseRelatedRvAdapter {

    public RvAdapterRelatedCategoryNews(RvListener listener) {
        super(listener);
    }

    @Override
    protected void setData(List<NewsListItem> newsListItems) {
        // An empty list returns early and leaves the current rows in place rather than clearing
        // them.
        if (newsListItems.isEmpty()) {
            return;
        }

        List<RvItem<RvListener>> list = new ArrayList<>();
        list.add(new PutovanjaFirstRvItem(newsListItems.get(0)));
        // skip(1) keeps the first item from appearing twice; with 4 items, one first row and three
        // regular rows are built.
        newsListItems.stream().skip(1).map(PutovanjaNewsRvItem::new).forEach(list::add);

        // The diff is computed against the old mList before it is replaced, and dispatching
        // afterwards lets the adapter read the new list while it updates.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, list);
        mList = list;
        diffResult.dispatchUpdatesTo(this);
    }
}
