/*
 * Wraps a section title string as a list entry for the header layout. Two entries are the same
 * item when both are headers and their titles match, ignoring case.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SuperZenaSectionTitleRvItem implements RvItem<RvListener> {
    private final String mTitle;

    public SuperZenaSectionTitleRvItem(String title) {
        mTitle = title;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mTitle);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> o) {
        // Matching ignores case. Example: the titles "Moda" and "MODA" count as the same header.
        if (o instanceof SuperZenaSectionTitleRvItem)
            return ((SuperZenaSectionTitleRvItem) o).mTitle.equalsIgnoreCase(this.mTitle);
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> o) {
        // Returns true for any argument, including one whose title differs only in letter case, so
        // a matched header never counts as changed.
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_superzena_section_title_item;
    }
}
