/*
 * Wraps one news entry as a row of the inner slider list. The adapter's diffing calls sameItem and
 * sameContent, and bind hands the entry to the card view that was built from getLayout.
 */
package cubes.b92.screens.common.rv.common_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.databinding.RvNewsSliderItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class NewsSliderRvItem implements RvItem<RvListener> {

	private final NewsListItem mData;

	public NewsSliderRvItem(NewsListItem data) {
		mData = data;
	}

	@Override
	public void bind(RvItemView<? extends ViewBinding, RvListener> viewHolder) {
		// The unchecked cast relies on the view holder having been created for
		// rv_news_slider_item, the layout this item reports.
		RvItemView<RvNewsSliderItemBinding, RvListener> viewBinding = (RvItemView<RvNewsSliderItemBinding, RvListener>) viewHolder;
		viewBinding.bind(mData);
	}

	/**
	 * Any two slider items count as the same item; sameContent then compares the news data.
	 */
	@Override
	public boolean sameItem(RvItem<RvListener> other) {
		return other instanceof NewsSliderRvItem;
	}

	@Override
	public boolean sameContent(RvItem<RvListener> other) {
		// Any other item type is never equal in content; for slider items the result rests on
		// NewsListItem.equals.
		if(other instanceof NewsSliderRvItem otherItem)
			return mData.equals(otherItem.mData);
		else return false;
	}

	@Override
	public int getLayout() {
		return R.layout.rv_news_slider_item;
	}
}
