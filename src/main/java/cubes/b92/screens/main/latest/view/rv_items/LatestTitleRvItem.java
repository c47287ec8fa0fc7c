/*
 * Static title row for the latest list. Any two instances count as the same item with the same
 * content, so the diff never rebinds it, and bind does nothing.
 */
package cubes.b92.screens.main.latest.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class LatestTitleRvItem implements RvItem<RvListener> {
    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        return other instanceof LatestTitleRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return sameItem(other);
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {

    }

    @Override
    public int getLayout() {
        return R.layout.rv_latest_title_item;
    }
}
