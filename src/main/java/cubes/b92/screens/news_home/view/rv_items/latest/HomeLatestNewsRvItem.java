/*
 * List model for one latest-news row. It holds a news item plus its first/last position flags in
 * final fields and passes all three to the row view on bind. sameItem and sameContent give
 * identity and content checks for list diffing, and getLayout names the row layout.
 */
package cubes.b92.screens.news_home.view.rv_items.latest;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeLatestNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;
    private final boolean mIsLastItem;
    private final boolean mIsFirstItem;

    public HomeLatestNewsRvItem(NewsListItem data, boolean isLastItem, boolean isFirstItem){
        mData = data;
        mIsLastItem = isLastItem;
        mIsFirstItem = isFirstItem;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
         view.bind(mData, mIsLastItem, mIsFirstItem);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Identity uses only the news id, so a story whose position flags change is still the same
        // item.
        return (other instanceof HomeLatestNewsRvItem) && (((HomeLatestNewsRvItem) other).mData.id() == mData.id());
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        if (!(other instanceof HomeLatestNewsRvItem)) return false;
        HomeLatestNewsRvItem o = (HomeLatestNewsRvItem) other;
        // The flags are compared along with the data. Appending a story turns the old last row's
        // isLast from true to false, so for lists [A,B] and [A,B,C], row B reports changed content
        // and gets its bottom line back.
        return o.mIsLastItem == mIsLastItem && o.mIsFirstItem == mIsFirstItem && o.mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_latest_item;
    }

}
