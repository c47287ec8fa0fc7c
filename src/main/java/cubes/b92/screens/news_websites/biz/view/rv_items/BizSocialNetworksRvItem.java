/*
 * Represents a data-free social networks row. bind does nothing, and any two instances count as
 * the same row with the same content.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class BizSocialNetworksRvItem implements RvItem<RvListener> {

    /**
     * There is nothing to bind, since the row carries no data.
     */
    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        if (other instanceof BizSocialNetworksRvItem) {
            return true;
        }
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // With no fields, content equality comes down to type equality.
        return sameItem(other);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_biz_social_networks;
    }

}
