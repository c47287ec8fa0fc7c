/*
 * Row model for one news item in the slider: it binds the item to its card view, names the card
 * layout, and compares rows by item id for identity and by full equality for content.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.super_stav;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperStavRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public SuperStavRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Two rows count as the same item when both are slider rows with equal ids, even if their
        // other fields changed.
        return other instanceof SuperStavRvItem item
                && item.mData.id() == mData.id();
    }

    /**
     * Content counts as equal only when the news data are equal, so a changed row is rebound.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return other instanceof SuperStavRvItem item
                && item.mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_superzena_super_stav_slider_item;
    }

}
