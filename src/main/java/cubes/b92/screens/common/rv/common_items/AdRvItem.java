/*
 * Row model for an ad slot at one AdPosition. BaseRvAdapter uses the position's ordinal as the
 * view type and loads the ad itself, so bind has nothing to fill.
 */
package cubes.b92.screens.common.rv.common_items;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.ads.AdPosition;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class AdRvItem implements RvItem<RvListener> {
    public final AdPosition adPosition;

    public AdRvItem(AdPosition adPosition) {
        this.adPosition = adPosition;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> viewMvc) {
        // We don't have to implement it
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Two ad rows are the same row only when they share a position.
        return other instanceof AdRvItem adRvItem && adRvItem.adPosition == adPosition;
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return R.layout.rv_ad_item;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Ad content never counts as changed, so DiffUtil never asks to rebind an ad slot.
        return true;
    }

}
