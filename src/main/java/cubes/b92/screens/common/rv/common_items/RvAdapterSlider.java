/*
 * Turns a list of news into slider rows and updates the list with a computed diff, not a full
 * refresh.
 */
package cubes.b92.screens.common.rv.common_items;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterSlider extends BaseRvAdapter {

	public RvAdapterSlider(RvListener listener) {
		super(listener);
	}

	public void setData(List<NewsListItem> data) {
		List<RvItem<RvListener>> newList = new ArrayList<>();
		data.stream().map(NewsSliderRvItem::new).forEach(newList::add);

		// The diff is computed against the old mList before it is replaced, and it is dispatched
		// after the swap, so the item counts already match the new list when the notifications
		// reach RecyclerView.
		DiffUtil.DiffResult diff = calculateDiff(mList, newList);
		mList = newList;
		diff.dispatchUpdatesTo(this);
	}
}
