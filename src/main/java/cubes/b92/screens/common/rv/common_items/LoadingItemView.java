/*
 * Paging spinner row view; it shows no data and raises no clicks, so it only wraps its binding
 * through the base class.
 */
package cubes.b92.screens.common.rv.common_items;

import cubes.b92.databinding.RvNewsLoadingItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class LoadingItemView extends BaseRvItemView<RvNewsLoadingItemBinding, RvListener> implements RvItemView<RvNewsLoadingItemBinding, RvListener> {
    public LoadingItemView(RvNewsLoadingItemBinding viewBinding) {
        super(viewBinding);
    }
}
