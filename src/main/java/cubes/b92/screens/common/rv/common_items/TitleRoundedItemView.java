/*
 * Shows one title string in a rounded header row; it sets no click handling.
 */
package cubes.b92.screens.common.rv.common_items;

import cubes.b92.databinding.RvTitleRoundedItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class TitleRoundedItemView extends BaseRvItemView<RvTitleRoundedItemBinding, RvListener>
	implements RvItemView<RvTitleRoundedItemBinding, RvListener> {

	public TitleRoundedItemView(RvTitleRoundedItemBinding viewBinding) {
		super(viewBinding);
	}

	@Override
	public void bind(String title) {
		getViewBinding().title.setText(title);
	}
}
