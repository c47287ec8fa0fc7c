/*
 * Adapter for the horizontal slider cards; setData turns news into slider entries and updates only
 * what the diff finds changed.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.slider;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;

import java.util.ArrayList;
import java.util.List;

public class RvSuperZenaAdapterSlider extends BaseRvAdapter {

    public RvSuperZenaAdapterSlider(RvListener listener) {
        super(listener);
    }

    public void setData(List<NewsListItem> list) {
        var tmp = new ArrayList<RvItem<RvListener>>();

        list.stream().map(SuperZenaNewsSliderRvItem::new).forEach(tmp::add);
        // The diff is taken against the old list before mList is swapped, and updates go out only
        // afterwards, so notified positions already read the new entries.
        var result = calculateDiff(mList, tmp);

        mList = tmp;

        result.dispatchUpdatesTo(this);
    }
}
