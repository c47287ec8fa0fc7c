/*
 * Wraps a Section as one adapter entry for the purple section layout. Every such entry counts as
 * the same row. sameContent alone decides whether the section is rebound with a new title or news.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal_purple;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaHorizontalPurpleSectionRvItem implements RvItem<RvListener> {
    private final Section mData;

    public PutovanjaHorizontalPurpleSectionRvItem(Section data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_horizontal_purple_section_item;
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        // Only the type is checked, so any two purple section entries match as the same row
        // whatever their contents.
        return rvItem instanceof PutovanjaHorizontalPurpleSectionRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> rvItem) {
        // News are compared in order, then the whole section, so a changed title rebinds too.
        if (rvItem instanceof PutovanjaHorizontalPurpleSectionRvItem) {
            PutovanjaHorizontalPurpleSectionRvItem other = (PutovanjaHorizontalPurpleSectionRvItem) rvItem;
            // A size mismatch returns false before the loop. With equal sizes, the news items are
            // compared in order with equals, and the first difference ends the check.
            if (mData.news().size() != other.mData.news().size()) return false;
            for (int i = 0; i < mData.news().size(); i++) {
                NewsListItem mine = mData.news().get(i);
                NewsListItem theirs = other.mData.news().get(i);
                if (!mine.equals(theirs)) return false;
            }
            // This is reached only when all news match. The result then rests on Section.equals,
            // which also covers the title and any other field it compares.
            return mData.equals(other.mData);
        }
        return false;
    }
}
