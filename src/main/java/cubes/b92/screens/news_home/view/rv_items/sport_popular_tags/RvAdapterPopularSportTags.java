/*
 * Adapter for the horizontal list of popular sport tags. setData turns each TagItem into a
 * SportPopularTagRvItem and applies only the differences to the list on screen.
 */
package cubes.b92.screens.news_home.view.rv_items.sport_popular_tags;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterPopularSportTags extends BaseRvAdapter {

    public RvAdapterPopularSportTags(RvListener listener) {
        super(listener);
    }

    public void setData(List<TagItem> sportTags) {
        List<RvItem<RvListener>> rvItems = new ArrayList<>();
        //noinspection StreamToLoop
        sportTags.stream().map(SportPopularTagRvItem::new).forEach(rvItems::add);

        DiffUtil.DiffResult diffResult = calculateDiff(mList, rvItems);
        // mList must be replaced before dispatchUpdatesTo, because its insert, remove and change
        // notifications make the RecyclerView read the adapter's new list; an empty input removes
        // every tag.
        mList = rvItems;
        diffResult.dispatchUpdatesTo(this);
    }
}
