/*
 * Wraps the whole list of focus stories as one row of the sport list; binding passes the list to
 * the section view, which feeds the carousel.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.focus;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class FocusSectionRvItem implements RvItem<RvListener> {

    private final List<NewsListItem> mData;

    public FocusSectionRvItem(List<NewsListItem> data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> otherItem) {
        if (!(otherItem instanceof FocusSectionRvItem)) {
            return false;
        }
        // Any two focus sections count as the same row, so the outer diff keeps the section in
        // place and only checks its content.
        return true;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> otherItem) {
        // Content is equal only when both lists hold equal news in the same order.
        if (otherItem instanceof FocusSectionRvItem) {
            FocusSectionRvItem other = (FocusSectionRvItem) otherItem;
            // A length mismatch ends the check early; for example three stories against four are
            // unequal without any story being compared.
            if (mData.size() != other.mData.size()) {
                return false;
            }
            for (int i = 0; i < mData.size(); i++) {
                NewsListItem item = mData.get(i);
                NewsListItem otherItem2 = other.mData.get(i);
                if (!item.equals(otherItem2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_section_focus_item;
    }
}
