/*
 * Wraps the whole list of sport tags as a single row of the home list and binds it to the section
 * view that shows the horizontal strip.
 */
package cubes.b92.screens.news_home.view.rv_items.sport_tags;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class SportTagSectionRvItem implements RvItem<RvListener> {

    private final List<TagItem> mData;

    public SportTagSectionRvItem(List<TagItem> mData) {
        this.mData = mData;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bindSportTags(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> item) {
        // Any two section rows count as the same item, so a new tag list is treated as a content
        // change to the one strip row, not as a new row.
        return item instanceof SportTagSectionRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> item) {

        if (item instanceof SportTagSectionRvItem) {
            SportTagSectionRvItem that = (SportTagSectionRvItem) item;

            // Content matches only for equal tags in the same order; two empty lists match.
            if (this.mData.size() == that.mData.size()) {
                // Tags are compared pairwise by index, so [A, B] against [B, A] differs and the
                // strip is rebound.
                for (int i = 0; i < this.mData.size(); i++) {
                    if (!this.mData.get(i).equals(that.mData.get(i))) {
                        return false;
                    }
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_sport_tag_section_item;
    }
}
