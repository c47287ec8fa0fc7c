/*
 * Adapter entry for one popular sport tag. It keeps the TagItem, names the tag layout, matches
 * entries by tag id and compares their content with TagItem.equals. bind hands the tag to the tag
 * view.
 */
package cubes.b92.screens.news_home.view.rv_items.sport_popular_tags;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportPopularTagRvItem implements RvItem<RvListener> {

    private final TagItem mData;

    public SportPopularTagRvItem(TagItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Tags match by id only; sameContent then compares the whole tag.
        return other instanceof SportPopularTagRvItem otherItem
                && otherItem.mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // A tag that keeps its id but changes its title fails here, so the diff rebinds that row
        // with the new title.
        return other instanceof SportPopularTagRvItem
                && ((SportPopularTagRvItem) other).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_sport_popular_tag_item;
    }
}
