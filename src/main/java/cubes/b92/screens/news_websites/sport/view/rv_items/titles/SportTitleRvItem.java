/*
 * Wraps one title string for the plain sport title row, matching items by title without regard to
 * case and never reporting changed content.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.titles;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.databinding.RvSportTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportTitleRvItem implements RvItem<RvListener> {

    private final String mTitle;

    public SportTitleRvItem(String title) {
        this.mTitle = title;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        ((RvItemView<RvSportTitleItemBinding, RvListener>)rvItemView).bind(mTitle);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> another) {
        if(another instanceof SportTitleRvItem) {
            // The other item's mTitle is the receiver, so it must be non-null; if this item's
            // mTitle is null, equalsIgnoreCase just returns false.
            return ((SportTitleRvItem) another).mTitle.equalsIgnoreCase(mTitle);
        } else {
            return false;
        }
    }

    @Override
    public boolean sameContent(RvItem<RvListener> another) {
        // True for any argument, so two titles differing only in letter case are never reported as
        // different content.
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_title_item;
    }
}
