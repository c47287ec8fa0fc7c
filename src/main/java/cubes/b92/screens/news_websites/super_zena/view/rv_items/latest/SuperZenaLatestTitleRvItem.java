/*
 * List entry for the latest-section heading, carrying only its text to the title view.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.latest;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaLatestTitleRvItem implements RvItem<RvListener> {

    private final String mTitle;

    public SuperZenaLatestTitleRvItem(String title) {
        mTitle = title;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> viewHolder) {
        viewHolder.bind(mTitle);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> newItem) {
        if(newItem instanceof SuperZenaLatestTitleRvItem) {
            SuperZenaLatestTitleRvItem newObj = (SuperZenaLatestTitleRvItem) newItem;
            // Titles match ignoring case, so "Latest" and "LATEST" count as one heading row.
            return newObj.mTitle.equalsIgnoreCase(mTitle);
        }

        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> oldItem) {
        // Content is never reported equal, so a matched heading is rebound on every diff, even
        // when its text is unchanged.
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_superzena_latest_title_item;
    }

}
