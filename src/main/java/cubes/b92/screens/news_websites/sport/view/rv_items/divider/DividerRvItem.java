/*
 * Describes a divider row in the sport list that carries no data, giving the differ its layout and
 * a way to compare it.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.divider;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class DividerRvItem implements RvItem<RvListener> {

    @Override
    public boolean sameItem(RvItem<RvListener> otherItem) {
        // Any divider matches any other divider, and sameContent reuses this check, so an existing
        // divider is kept and never rebound.
        return otherItem instanceof DividerRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> otherItem) {
        return sameItem(otherItem);
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {}

    @Override
    public int getLayout() {
        return R.layout.rv_sport_divider_item;
    }
}
