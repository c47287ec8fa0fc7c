/*
 * Wraps one news entry as a carousel card for the carousel adapter and binds it to the card view.
 */
package cubes.b92.screens.news_home.view.rv_items.carousel;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeCarouselNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public HomeCarouselNewsRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(@NonNull RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(@NonNull RvItem<RvListener> item) {
        if (item instanceof HomeCarouselNewsRvItem) {
            // Cards are the same item when their entries share an id, which lets a differ track an
            // entry across positions.
            return ((HomeCarouselNewsRvItem) item).mData.id() == mData.id();
        } else {
            return false;
        }
    }

    @Override
    public boolean sameContent(@NonNull RvItem<RvListener> item) {
        // Content is compared with the entry's own equals, so a change in any field it compares
        // causes a rebind.
        return item instanceof HomeCarouselNewsRvItem
                && ((HomeCarouselNewsRvItem) item).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_carousel_item;
    }
}
