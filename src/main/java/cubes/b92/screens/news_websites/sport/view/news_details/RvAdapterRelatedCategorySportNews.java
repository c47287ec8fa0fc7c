/*
 * Adapter for the category and related lists on the sport article screen. It shows the first
 * article as a large lead card and each later article as a regular big card. The new list is
 * applied as a DiffUtil diff against the current mList.
 */
package cubes.b92.screens.news_websites.sport.view.news_details;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_websites.common.view.news_details.BaseRelatedRvAdapter;
import cubes.b92.screens.news_websites.sport.view.rv_items.big.SportBigFirstRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.big.SportBigRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterRelatedCategorySportNews extends BaseRelatedRvAdapter {

    public RvAdapterRelatedCategorySportNews(RvListener listener) {
        super(listener);
    }


    @Override
    protected void setData(List<NewsListItem> data) {

        // Empty input returns early and leaves the current rows on screen, so it never clears the
        // list; it also keeps data.get(0) below from failing.
        if (data.isEmpty()) {
            return;
        }

        List<RvItem<RvListener>> newList = new ArrayList<>();

        newList.add(new SportBigFirstRvItem(data.get(0)));

        data.stream().skip(1)
                .map(SportBigRvItem::new)
                .forEach(newList::add);

        // The diff must be computed while mList still holds the old rows; mList is swapped before
        // dispatching so the notifications describe the list now held.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, newList);

        mList = newList;

        diffResult.dispatchUpdatesTo(this);
    }
}
