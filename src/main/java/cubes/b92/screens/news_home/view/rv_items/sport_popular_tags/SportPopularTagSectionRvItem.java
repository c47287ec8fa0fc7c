/*
 * Adapter entry for the popular sport tags section. It holds the whole tag list and passes it
 * through bindSportTags to the section view, which refreshes its inner list.
 */
package cubes.b92.screens.news_home.view.rv_items.sport_popular_tags;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class SportPopularTagSectionRvItem implements RvItem<RvListener> {

    private final List<TagItem> mData;

    public SportPopularTagSectionRvItem(List<TagItem> data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bindSportTags(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Any two sections count as the same item, so a new tag list updates the existing section
        // row instead of replacing it.
        return other instanceof SportPopularTagSectionRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Content matches only when both lists hold equal tags in order; a null list throws.
        if (other instanceof SportPopularTagSectionRvItem) {
            SportPopularTagSectionRvItem otherItem = (SportPopularTagSectionRvItem) other;
            // Checking size first keeps the loop from reading past the shorter list; for example,
            // [A, B] against [A, C] passes here and fails at index 1.
            if (mData.size() != otherItem.mData.size()) {
                return false;
            }

            for (int i = 0; i < mData.size(); i++) {
                TagItem myItem = mData.get(i);
                TagItem otherItemTagItem = otherItem.mData.get(i);
                if (!myItem.equals(otherItemTagItem)) {
                    return false;
                }
            }
            
            return true;
        }
        
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_sport_popular_tags_section;
    }
}
