/*
 * List item for the top-four block's header: it carries no data, so any two header items count as
 * both the same item and the same content, and the diff never rebinds it.
 */
package cubes.b92.screens.news_home.view.rv_items.top_4;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeTop4TitleRvItem implements RvItem<RvListener> {
    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        return rvItem instanceof HomeTop4TitleRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> rvItem) {
        return sameItem(rvItem);
    }

    /**
     * Left empty because the header has no data to pass to its view.
     */
    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {

    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_top_4_title_item;
    }
}
