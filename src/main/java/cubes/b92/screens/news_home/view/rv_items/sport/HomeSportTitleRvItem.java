/*
 * Adapter entry for the static sport heading row; it carries no data and only names the heading
 * layout.
 */
package cubes.b92.screens.news_home.view.rv_items.sport;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSportTitleRvItem implements RvItem<RvListener> {

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Any two heading entries count as the same row, and sameContent gives the same answer, so
        // the diff never rebinds the heading.
        return other instanceof HomeSportTitleRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return sameItem(other);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_sport_title_item;
    }

    /**
     * Left empty because the heading view has nothing to fill.
     */
    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {

    }
}
