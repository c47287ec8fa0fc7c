/*
 * Data-free row model for the social links block; its view wires its own clicks, so bind is empty.
 */
package cubes.b92.screens.common.rv.common_items;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSocialNetworksRvItem implements RvItem<RvListener> {
    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> viewMvc) {
        // We don't have to implement it
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Any two instances are the same row and, through sameContent, have the same content, so
        // DiffUtil keeps the block in place and never rebinds it.
        return other instanceof HomeSocialNetworksRvItem;
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return R.layout.rv_home_social_networks;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return sameItem(other);
    }

}
