/*
 * Stateless list entry for the latest-news heading layout. Its bind passes nothing to the view,
 * and any two instances count as both the same item and the same content, so a diff sees no change
 * between them.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.latest;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaLatestTitleRvItem implements RvItem<RvListener> {

    public PutovanjaLatestTitleRvItem() {
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_latest_title_item;
    }

    /**
     * Nothing is handed to the view, so the row shows only what its layout holds.
     */
    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {

    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        return other instanceof PutovanjaLatestTitleRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return sameItem(other);
    }
}
