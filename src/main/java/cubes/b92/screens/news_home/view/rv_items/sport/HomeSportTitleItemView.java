/*
 * Holds the binding for the sport section heading row; it sets no listener and no bind, so the row
 * shows only what its layout defines.
 */
package cubes.b92.screens.news_home.view.rv_items.sport;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvHomeSportTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSportTitleItemView extends BaseRvItemView<RvHomeSportTitleItemBinding, RvListener> implements
        RvItemView<RvHomeSportTitleItemBinding, RvListener> {

    public HomeSportTitleItemView(@NonNull RvHomeSportTitleItemBinding binding) {
        super(binding);
    }
}
