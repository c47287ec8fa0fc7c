package cubes.b92.screens.main.menu.rv;

import cubes.b92.screens.main.menu.RvAdapterMenu;

/**
 * One row of RvAdapterMenu. The layout id doubles as the row's view type, and the row binds
 * itself into the holder inflated for that layout.
 */
public interface RvItemMenu {

    void bind(RvAdapterMenu.ViewHolder holder);

    int getLayout();
}
