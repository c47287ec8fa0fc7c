/*
 * Feeds the horoscope slider. setData wraps each HoroscopeItem in a HoroscopeRvItem, diffs the
 * result against the current mList, and stores the new items before dispatching the changes.
 */
package cubes.b92.screens.news_home.view.rv_items.horoscope;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterSliderHoroscope extends BaseRvAdapter {

    public RvAdapterSliderHoroscope(RvListener listener) {
        super(listener);
    }

    /**
     * A null list throws at the stream call, and an empty list diffs to removing every horoscope.
     */
    public void setData(List<HoroscopeItem> data) {
        List<RvItem<RvListener>> items = new ArrayList<>();
        data.stream()
                .map(HoroscopeRvItem::new)
                .forEach(items::add);
        DiffUtil.DiffResult diffResult = calculateDiff(mList, items);
        // mList is set before the dispatch so that the adapter already reports the new items when
        // RecyclerView processes the changes.
        mList = items;
        diffResult.dispatchUpdatesTo(this);
    }

}
