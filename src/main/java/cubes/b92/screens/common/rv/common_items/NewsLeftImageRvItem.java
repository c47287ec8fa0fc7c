/*
 * Row model pairing one news item with whether its date is shown. bind hands both to the view's
 * two-argument overload, and the two comparisons let DiffUtil keep a story's row while rebinding
 * it when its data or its flag change.
 */
package cubes.b92.screens.common.rv.common_items;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class NewsLeftImageRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;
    private final boolean mIsCreatedAtVisible;

    /**
     * Without the flag, the date stays hidden.
     */
    public NewsLeftImageRvItem(NewsListItem data) {
        mData = data;
        mIsCreatedAtVisible = false;
    }

    public NewsLeftImageRvItem(NewsListItem data, boolean isCreatedAtVisible) {
        mData = data;
        mIsCreatedAtVisible = isCreatedAtVisible;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> viewMvc) {
        viewMvc.bind(mData, mIsCreatedAtVisible);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Identity is the news id alone, so an updated copy of the same story is treated as the
        // same row, and sameContent then decides whether to rebind.
        return other instanceof NewsLeftImageRvItem && ((NewsLeftImageRvItem) other).mData.id() == mData.id();
    }

    @LayoutRes
    @Override
    public int getLayout() {
        return R.layout.rv_news_list_item_left_image;
    }

    /**
     * Equal only when the news data and the date flag match, so a changed row is rebound.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return other instanceof NewsLeftImageRvItem
                && ((NewsLeftImageRvItem) other).mData.equals(mData)
                && ((NewsLeftImageRvItem) other).mIsCreatedAtVisible == mIsCreatedAtVisible;
    }

}
