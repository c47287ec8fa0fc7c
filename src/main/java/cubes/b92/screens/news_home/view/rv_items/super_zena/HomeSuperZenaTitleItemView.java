/*
 * Holds the binding for the super zena title row, which has no data, click handling or bind
 * override of its own.
 */
package cubes.b92.screens.news_home.view.rv_items.super_zena;

import cubes.b92.databinding.RvHomeSuperZenaTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSuperZenaTitleItemView extends BaseRvItemView<RvHomeSuperZenaTitleItemBinding, RvListener> implements RvItemView<RvHomeSuperZenaTitleItemBinding, RvListener> {

    public HomeSuperZenaTitleItemView(RvHomeSuperZenaTitleItemBinding binding) {
        super(binding);
    }
}
