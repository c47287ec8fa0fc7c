/*
 * Model for the putovanja section header. It carries no data, so bind does nothing, and any two
 * instances are equal in both identity and content.
 */
package cubes.b92.screens.news_home.view.rv_items.putovanja;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomePutovanjaTitleRvItem implements RvItem<RvListener> {

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {

    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        return (other instanceof HomePutovanjaTitleRvItem);
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // With no fields, matching class means matching content, so the header is never redrawn by
        // diffing.
        return sameItem(other);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_putovanja_title;
    }

}
