/*
 * Wraps one TagItem as a list item for the tag adapter. It chooses the rv_home_tag_item layout,
 * hands the tag to the view's bind, and tells the diff two tags are the same entry when their ids
 * match.
 */
package cubes.b92.screens.news_home.view.rv_items.home_tags;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class RvHomeTagRvItem implements RvItem<RvListener> {
    private final TagItem mData;

    public RvHomeTagRvItem(TagItem data) {
        mData= data;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_tag_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> that) {
        // An item of any other class is never the same entry, so the diff removes it and inserts
        // this one.
        if (that instanceof RvHomeTagRvItem) {
            RvHomeTagRvItem ts = (RvHomeTagRvItem) that;
            // Matching on id lets a tag whose title changes keep its place, so it is updated
            // instead of removed and added. For example, ids 7 and 7 match even when the titles
            // differ.
            return this.mData.id() == ts.mData.id();
        }
        return false;
    }

    /**
     * Contents match when the tag data is equal, so a changed title or highlight on the same id
     * is redrawn by the diff.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> that) {
        if (that instanceof RvHomeTagRvItem) {
            RvHomeTagRvItem ts = (RvHomeTagRvItem) that;
            return this.mData.equals(ts.mData);
        }
        return false;
    }

}
