/*
 * Describes the super zena title row, which carries no data and binds nothing to its view.
 */
package cubes.b92.screens.news_home.view.rv_items.super_zena;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSuperZenaTitleRvItem implements RvItem<RvListener> {

    @Override
    public boolean sameItem(RvItem<RvListener> item) {
        return item instanceof HomeSuperZenaTitleRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> item) {
        // With no data to compare, any two title rows are both the same item and have the same
        // content, so the diff sees nothing to rebind.
        return sameItem(item);
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {

    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_super_zena_title_item;
    }
}
