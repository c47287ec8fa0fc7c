/*
 * List entry that holds one category heading string. bind passes the string to the row view's
 * bind(String). When diffing, two entries are the same row if their titles match ignoring letter
 * case.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.title;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaCategoryTitleRvItem implements RvItem<RvListener>{

    private final String mTitle;

    public PutovanjaCategoryTitleRvItem(String title) {
        mTitle = title;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_category_title;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mTitle);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        boolean sameItem = false;

        if(other instanceof PutovanjaCategoryTitleRvItem) {
            PutovanjaCategoryTitleRvItem otherItem = (PutovanjaCategoryTitleRvItem)other;
            // For example, "Evropa" and "EVROPA" count as one row. The other item's title is the
            // receiver of the call, so it must not be null.
            sameItem = otherItem.mTitle.equalsIgnoreCase(mTitle);
        }
        return sameItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Content always counts as equal, so for a row that sameItem matched, a diff reports no
        // content change, even when the letter case of the title differs.
        return true;
    }
}
