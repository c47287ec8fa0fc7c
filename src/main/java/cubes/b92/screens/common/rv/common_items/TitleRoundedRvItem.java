/*
 * Wraps a single title string as a rounded header row. Any two title rows count as the same item,
 * so a different text rebinds the existing row instead of removing it and inserting a new one.
 */
package cubes.b92.screens.common.rv.common_items;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import cubes.b92.R;
import cubes.b92.databinding.RvTitleRoundedItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class TitleRoundedRvItem implements RvItem<RvListener> {

	private final String mTitle;

	public TitleRoundedRvItem(String title) {
		mTitle = title;
	}

	@Override
	public void bind(RvItemView<? extends ViewBinding, RvListener> viewHolder) {
		// The cast assumes the view holder was created for rv_title_rounded_item.
		RvItemView<RvTitleRoundedItemBinding, RvListener> viewBinding = (RvItemView<RvTitleRoundedItemBinding, RvListener>) viewHolder;
		viewBinding.bind(mTitle);
	}

	@Override
	public boolean sameItem(RvItem<RvListener> other) {
		return other instanceof TitleRoundedRvItem;
	}

	/**
	 * True for another title item with the same title text, so a changed title text is treated as changed content.
	 */
	@Override
	public boolean sameContent(RvItem<RvListener> other) {
		// Because && short-circuits, the cast only runs once sameItem has confirmed the type.
		// Objects.equals treats two null titles as equal.
		return sameItem(other) && Objects.equals(mTitle, ((TitleRoundedRvItem) other).mTitle);
	}

	@Override
	public int getLayout() {
		return R.layout.rv_title_rounded_item;
	}
}
