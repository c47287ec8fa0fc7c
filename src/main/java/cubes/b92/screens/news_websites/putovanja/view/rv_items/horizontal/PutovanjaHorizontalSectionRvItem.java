/*
 * Wraps a whole list of news as one adapter entry for the horizontal section layout. Any two such
 * entries count as the same row. The diff therefore uses sameContent alone to decide whether to
 * rebind the section with its new list.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class PutovanjaHorizontalSectionRvItem implements RvItem<RvListener> {
    private final List<NewsListItem> mData;

    public PutovanjaHorizontalSectionRvItem(List<NewsListItem> data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_horizontal_section_item;
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        // Only the type is checked, so any two section entries match as the same row whatever news
        // they hold.
        return rvItem instanceof PutovanjaHorizontalSectionRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> rvItem) {
        // Equal only when both lists hold equal news in the same order, so a changed title rebinds.
        if (rvItem instanceof PutovanjaHorizontalSectionRvItem) {
            PutovanjaHorizontalSectionRvItem other = (PutovanjaHorizontalSectionRvItem) rvItem;
            // Lists of different sizes fail at once. Otherwise the items are compared pair by pair
            // with equals, so the same news in another order counts as changed. Two empty lists
            // are equal.
            if (mData.size() != other.mData.size()) return false;
            for (int i = 0; i < mData.size(); i++) {
                NewsListItem mine = mData.get(i);
                NewsListItem theirs = other.mData.get(i);
                if (!mine.equals(theirs)) return false;
            }
            return true;
        }
        return false;
    }
}
