package cubes.b92.screens.main.menu.rv;

import cubes.b92.R;
import cubes.b92.screens.main.menu.RvAdapterMenu;

/**
 * Separates the categories from the other links. The layout is all it has, so there is nothing
 * to bind.
 */
public class RvItemDivider implements RvItemMenu {

    @Override
    public void bind(RvAdapterMenu.ViewHolder holder) {
    }

    @Override
    public int getLayout() {
        return R.layout.rv_categories_divider;
    }
}
