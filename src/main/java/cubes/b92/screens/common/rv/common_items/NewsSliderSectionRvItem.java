/*
 * Wraps a whole list of news as one slider row of the outer list. bind passes that list to the
 * section view, and the diff methods decide whether the row is kept, rebound or left alone.
 */
package cubes.b92.screens.common.rv.common_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.databinding.RvNewsSliderSectionItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

/**
 * Every slider section counts as the same item, so a changed list is reported as a content change
 * of one row and is rebound in place.
 */
public class NewsSliderSectionRvItem implements RvItem<RvListener> {

	private final List<NewsListItem> mData;

	public NewsSliderSectionRvItem(List<NewsListItem> data) {
		mData = data;
	}

	@Override
	public void bind(RvItemView<? extends ViewBinding, RvListener> viewHolder) {
		// The cast assumes the view holder was created for rv_news_slider_section_item.
		RvItemView<RvNewsSliderSectionItemBinding, RvListener> viewBinding = (RvItemView<RvNewsSliderSectionItemBinding, RvListener>) viewHolder;
		viewBinding.bind(mData);
	}

	@Override
	public boolean sameItem(RvItem<RvListener> other) {
		return other instanceof NewsSliderSectionRvItem;
	}

	@Override
	public boolean sameContent(RvItem<RvListener> other) {
		// Equal only when both lists hold equal news in the same order. Two empty lists are equal.
		if(other instanceof NewsSliderSectionRvItem otherItem) {
			// Comparing sizes first means the loop below never indexes past the end of the shorter
			// list.
			if(mData.size() != otherItem.mData.size()) return false;

			for(int i = 0; i < mData.size(); i++) {
				NewsListItem thisData = mData.get(i);
				NewsListItem otherData = otherItem.mData.get(i);

				// One unequal pair is enough; for example, lists [a, b] and [a, c] differ at index
				// 1.
				if(!thisData.equals(otherData)) return false;
			}

			return true;
		}
		else return false;
	}

	@Override
	public int getLayout() {
		return R.layout.rv_news_slider_section_item;
	}
}
