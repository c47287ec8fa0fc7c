/*
 * Describes the BBC title row by the drawable resource it shows, and binds that id to the row's
 * view.
 */
package cubes.b92.screens.news_home.view.rv_items.bbc;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeBBCTitleRvItem implements RvItem<RvListener> {

    private final int mTitleImage;

    public HomeBBCTitleRvItem(int titleImage) {
        mTitleImage = titleImage;
    }

    @Override
    public void bind(@NonNull RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mTitleImage);
    }

    @Override
    public boolean sameItem(@NonNull RvItem<RvListener> item) {
        if (item instanceof HomeBBCTitleRvItem) {
            // Two title rows count as the same row when they show the same image resource id.
            return ((HomeBBCTitleRvItem) item).mTitleImage == mTitleImage;
        } else {
            return false;
        }
    }

    @Override
    public boolean sameContent(@NonNull RvItem<RvListener> item) {
        // Content is reported unchanged for any pair, so a row that sameItem matches is not
        // rebound.
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_bbc_title_item;
    }
}
