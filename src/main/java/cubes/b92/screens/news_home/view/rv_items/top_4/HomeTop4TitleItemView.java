/*
 * Row view for the top-four block's header; it adds no binding or click handling beyond the base
 * view, so nothing in it changes per bind.
 */
package cubes.b92.screens.news_home.view.rv_items.top_4;

import cubes.b92.databinding.RvHomeTop4TitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeTop4TitleItemView extends BaseRvItemView<RvHomeTop4TitleItemBinding, RvListener> implements RvItemView<RvHomeTop4TitleItemBinding, RvListener> {
    public HomeTop4TitleItemView(RvHomeTop4TitleItemBinding binding) {
        super(binding);
    }
}
