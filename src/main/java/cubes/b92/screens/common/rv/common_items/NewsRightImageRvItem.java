/*
 * Row model for one news item shown with the image on the right, created by
 * BaseRvAdapter.addNewPage for each paged story; bind calls the view's single-item overload.
 */
package cubes.b92.screens.common.rv.common_items;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class NewsRightImageRvItem implements RvItem<RvListener> {
    private final NewsListItem mData;

    public NewsRightImageRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> viewMvc) {
        viewMvc.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Identity is the news id, so DiffUtil keeps or moves a story's row and asks sameContent
        // whether to rebind it.
        return other instanceof NewsRightImageRvItem && ((NewsRightImageRvItem) other).mData.id() == mData.id();
    }

    @NonNull
    @Override
    public String toString() {
        // Shows only the id, which is enough to tell rows apart when printed.
        return "NewsRightImageRvItem{id=" + mData.id() + '}';
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return R.layout.rv_news_list_item_right_image;
    }

    /**
     * Equal only when the news data match, so a changed row is rebound.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return other instanceof NewsRightImageRvItem
                && ((NewsRightImageRvItem) other).mData.equals(mData);
    }

}
