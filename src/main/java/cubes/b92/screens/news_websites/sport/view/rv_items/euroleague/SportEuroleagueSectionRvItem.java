/*
 * Holds the news list for one section row and supplies its layout. It binds the whole list to the
 * row view and answers the identity and content checks of the RvItem contract.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.euroleague;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class SportEuroleagueSectionRvItem implements RvItem<RvListener> {

    /**
     * Kept as passed in, without a copy, so later changes to the caller's list also change what is
     * bound and compared.
     */
    private final List<NewsListItem> mData;

    public SportEuroleagueSectionRvItem(List<NewsListItem> data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> otherItem) {
        // Any two instances match as the same item, whatever lists they hold; sameContent deals
        // with differences in the data.
        return otherItem instanceof SportEuroleagueSectionRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> otherItem) {
        if(otherItem instanceof SportEuroleagueSectionRvItem) {
            SportEuroleagueSectionRvItem other = (SportEuroleagueSectionRvItem) otherItem;
            // Content is equal only when the items match in the same order. A changed title or
            // comment count under the same ids triggers a rebind.
            if(mData.size() != other.mData.size()) return false;
            for(int i = 0; i < mData.size(); i++) {
                NewsListItem myItem = mData.get(i);
                NewsListItem otherItemInList = other.mData.get(i);
                if(!myItem.equals(otherItemInList)) return false;
            }
            return true;
        }

        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_euroleague_section;
    }
}
