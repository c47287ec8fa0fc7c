/*
 * List entry for a whole slider section, carrying its stories and title to the section view.
 * Because it matches any other section entry, the section is updated in place. sameContent decides
 * whether the section rebinds and diffs its cards again.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.slider;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;
import java.util.Objects;

public class SuperZenaNewsSliderSectionRvItem implements RvItem<RvListener> {

    private final List<NewsListItem> mData;
    private final String mSectionTitle;

    public SuperZenaNewsSliderSectionRvItem(List<NewsListItem> data, String sectionTitle) {
        mData = data;
        mSectionTitle = sectionTitle;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> viewHolder) {
        viewHolder.bind(mData, mSectionTitle);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> newItem) {
        return newItem instanceof SuperZenaNewsSliderSectionRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> oldItem) {
        if(oldItem instanceof SuperZenaNewsSliderSectionRvItem) {
            SuperZenaNewsSliderSectionRvItem oldObj = (SuperZenaNewsSliderSectionRvItem) oldItem;

            // A size change ends the check early, for example 5 stories against 6, before any
            // element is compared.
            if(mData.size() != oldObj.mData.size()) {
                return false;
            }

            // News are compared position by position, then the section title after the loop.
            for(int i = 0; i < mData.size(); i++) {
                NewsListItem n = mData.get(i);
                NewsListItem old = oldObj.mData.get(i);

                // The same stories in a different order fail here, since the lists are compared
                // index by index.
                if(!n.equals(old)) {
                    return false;
                }
            }

            // Objects.equals lets two null titles count as equal without throwing.
            return Objects.equals(oldObj.mSectionTitle, mSectionTitle);
        }

        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_superzena_news_slider_section_item;
    }
}
