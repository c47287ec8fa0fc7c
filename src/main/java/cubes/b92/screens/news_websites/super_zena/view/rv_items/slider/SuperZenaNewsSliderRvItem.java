/*
 * List entry for one slider card, passing its news item to the card view on bind.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.slider;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaNewsSliderRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public SuperZenaNewsSliderRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> viewHolder) {
        viewHolder.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> newItem) {
        // Every slider entry matches every other, so the diff treats cards as updated in place by
        // order rather than moved, and sameContent alone decides which ones are rebound.
        return newItem instanceof SuperZenaNewsSliderRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> oldItem) {
        if(oldItem instanceof SuperZenaNewsSliderRvItem) {
            SuperZenaNewsSliderRvItem old = (SuperZenaNewsSliderRvItem) oldItem;
            // A changed title or count under the same id rebinds the card.
            return old.mData.equals(mData);
        }

        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_superzena_news_slider_item;
    }
}
