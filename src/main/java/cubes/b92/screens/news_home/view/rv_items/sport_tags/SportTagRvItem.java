/*
 * Holds one tag for the sport tag strip, binds it to its view, and tells the diff whether two rows
 * are the same tag and have the same content.
 */
package cubes.b92.screens.news_home.view.rv_items.sport_tags;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportTagRvItem implements RvItem<RvListener> {
    private final TagItem mData;

    public SportTagRvItem(TagItem mData) {
        this.mData = mData;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> item) {
        // Identity is the tag id alone, so a tag whose logo changes keeps its row and is rebound
        // rather than removed and inserted.
        return item instanceof SportTagRvItem && ((SportTagRvItem) item).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> item) {
        // Equal only when the tag data match, so a changed tag is rebound.
        return item instanceof SportTagRvItem && ((SportTagRvItem) item).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_sport_tag_item;
    }
}
