/*
 * Describes the whole carousel section as one home-list row holding the list of entries it shows,
 * and binds that list to the section view.
 */
package cubes.b92.screens.news_home.view.rv_items.carousel;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class HomeCarouselSectionRvItem implements RvItem<RvListener> {

    private final List<NewsListItem> mData;

    public HomeCarouselSectionRvItem(List<NewsListItem> data) {
        mData = data;
    }

    @Override
    public void bind(@NonNull RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(@NonNull RvItem<RvListener> item) {
        // Any two carousel sections count as the same row, so new data updates the existing
        // section in place instead of replacing it.
        return item instanceof HomeCarouselSectionRvItem;
    }

    @Override
    public boolean sameContent(@NonNull RvItem<RvListener> item) {
        if (item instanceof HomeCarouselSectionRvItem) {
            HomeCarouselSectionRvItem dataModelsOther = (HomeCarouselSectionRvItem) item;
            // Lists of different lengths are reported as different at once, which also keeps the
            // loop's indexes in range.
            if (mData.size() != dataModelsOther.mData.size()) {
                return false;
            }
            for (int i = 0; i < mData.size(); i++) {
                NewsListItem modelThis = mData.get(i);
                NewsListItem modelOther = dataModelsOther.mData.get(i);

                // Entries are compared pairwise in order, so the same entries in a new order count
                // as changed content.
                if (!modelThis.equals(modelOther)) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_carousel_section_item;
    }
}
