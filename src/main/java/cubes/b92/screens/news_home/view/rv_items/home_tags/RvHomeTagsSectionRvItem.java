/*
 * Wraps the whole tag list as one row of the home list. It uses the rv_home_tags_section_item
 * layout and passes the full list to bindHomeTags. Any two such rows count as the same entry, and
 * they are only redrawn when their tags differ.
 */
package cubes.b92.screens.news_home.view.rv_items.home_tags;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class RvHomeTagsSectionRvItem implements RvItem<RvListener> {
    private final List<TagItem> mData;

    public RvHomeTagsSectionRvItem(List<TagItem> data) {
        mData= data;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_tags_section_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bindHomeTags(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> that) {
        // Every tag section matches every other, so a new tag list rebinds the existing row in
        // place instead of replacing it.
        return that instanceof RvHomeTagsSectionRvItem;
    }

    /**
     * Equal only when both lists hold equal tags in the same order, so any change rebinds.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> that) {
        if (that instanceof RvHomeTagsSectionRvItem) {
            RvHomeTagsSectionRvItem ts = (RvHomeTagsSectionRvItem) that;
            // Comparing sizes first keeps the index loop inside both lists, and lists of different
            // lengths are never equal.
            if (this.mData.size() != ts.mData.size()) {
                return false;
            }
            // Order matters: [a, b] against [b, a] fails at index 0, so a reordering also rebinds.
            for (var i = 0; i < mData.size(); i++) {
                TagItem a= this.mData.get(i);
                TagItem b= ts.mData.get(i);
                if (!a.equals(b)) {
                    return false;
                }
            }
            return true;
        }
        else {
            return false;
        }
    }

}
