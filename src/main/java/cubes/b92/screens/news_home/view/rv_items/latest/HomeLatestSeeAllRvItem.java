/*
 * Model for the see-all footer. It carries no data, so bind does nothing, and any two instances
 * count as the same item with the same content.
 */
package cubes.b92.screens.news_home.view.rv_items.latest;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeLatestSeeAllRvItem implements RvItem<RvListener> {

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {

    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        return (other instanceof HomeLatestSeeAllRvItem);
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // With no fields, matching type is enough for equal content.
        return sameItem(other);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_latest_see_all;
    }

}
