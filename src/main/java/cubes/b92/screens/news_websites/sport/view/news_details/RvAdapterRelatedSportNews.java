/*
 * Adapter for the popular list on the sport article screen. It wraps every article in a
 * SportNewsRvItem, with no special first card, and applies the result as a DiffUtil diff against
 * mList.
 */
package cubes.b92.screens.news_websites.sport.view.news_details;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_websites.common.view.news_details.BaseRelatedRvAdapter;
import cubes.b92.screens.news_websites.sport.view.rv_items.SportNewsRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterRelatedSportNews extends BaseRelatedRvAdapter {

    public RvAdapterRelatedSportNews(RvListener listener) {
        super(listener);
    }

    @Override
    public void setData(List<NewsListItem> data) {

        // Empty input is ignored, so rows shown from an earlier call stay visible.
        if (data.isEmpty()) {
            return;
        }

        List<RvItem<RvListener>> newList = new ArrayList<>();

        data.stream().map(SportNewsRvItem::new).forEach(newList::add);

        DiffUtil.DiffResult diffResult = calculateDiff(mList, newList);

        mList = newList;

        diffResult.dispatchUpdatesTo(this);
    }
}
