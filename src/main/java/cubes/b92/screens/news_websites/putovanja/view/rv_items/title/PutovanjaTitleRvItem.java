/*
 * List entry for a section title shown with the title-item layout. bind hands the stored string to
 * the row view. Two entries are the same row when their titles match ignoring letter case.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.title;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaTitleRvItem implements RvItem<RvListener> {

    private final String mTitle;
    public PutovanjaTitleRvItem(String title) {
        mTitle = title;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_title_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mTitle);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        boolean sameItem = false;

        if(other instanceof PutovanjaTitleRvItem) {
            PutovanjaTitleRvItem otherItem = (PutovanjaTitleRvItem)other;
            // For example, "Vesti" and "vesti" match. The other item's title is the receiver here,
            // so it must be non-null.
            sameItem = otherItem.mTitle.equalsIgnoreCase(mTitle);
        }
        return sameItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Returning true means any pair matched by sameItem reports no content change, so a
        // matched title row keeps the text it was bound with.
        return true;
    }

}
