/*
 * Ad slot view with no bind logic of its own: BaseRvAdapter loads the ad into its binding's
 * adContainer right after creating it.
 */
package cubes.b92.screens.common.rv.common_items;

import cubes.b92.databinding.RvAdItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class AdItemView extends BaseRvItemView<RvAdItemBinding, RvListener> implements RvItemView<RvAdItemBinding, RvListener> {
    public AdItemView(RvAdItemBinding viewBinding) {
        super(viewBinding);
    }
}
