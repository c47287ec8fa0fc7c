/*
 * Holds the view binding for a divider row in the sport list and adds nothing to the base row
 * view, because a divider shows no data.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.divider;

import cubes.b92.databinding.RvSportDividerItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class DividerItemView extends BaseRvItemView<RvSportDividerItemBinding, RvListener> implements RvItemView<RvSportDividerItemBinding, RvListener> {

    public DividerItemView(RvSportDividerItemBinding b) {
        super(b);
    }
}
