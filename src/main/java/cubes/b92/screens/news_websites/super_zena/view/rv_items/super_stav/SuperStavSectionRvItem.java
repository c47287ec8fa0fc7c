/*
 * Row model for a whole slider section of titled news items: it binds the items and the title to
 * the section view, names its layout, and counts as changed only when the items or the title
 * differ.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.super_stav;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;
import java.util.Objects;

public class SuperStavSectionRvItem implements RvItem<RvListener> {

    private final List<NewsListItem> mData;
    private final String mTitle;

    public SuperStavSectionRvItem(List<NewsListItem> data, String title) {
        mData = data;
        mTitle = title;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData, mTitle);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Any other section row counts as the same item regardless of what it holds, and content
        // differences are left to sameContent.
        return other instanceof SuperStavSectionRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Equal only when both lists hold equal items in the same order and the titles match.
        if (other instanceof SuperStavSectionRvItem item) {
            // compare
            if (mData.size() != item.mData.size()) {
                // Mismatched sizes fail early, which also keeps get(i) within range for both lists
                // in the loop.
                return false;
            }
            for (int i = 0; i < mData.size(); i++) {
                var videoNewsItem = mData.get(i);
                var otherVideoNewsItem = item.mData.get(i);
                if (!videoNewsItem.equals(otherVideoNewsItem)) {
                    return false;
                }
            }
            // Objects.equals also matches two null titles. For example, [a, b] against [b, a]
            // already fails at index 0.
            return Objects.equals(item.mTitle, mTitle);
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_superzena_super_stav_slider_section;
    }

}
