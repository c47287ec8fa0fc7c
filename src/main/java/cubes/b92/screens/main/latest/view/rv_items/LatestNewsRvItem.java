/*
 * Wraps one NewsListItem as a list row for the diffing adapter. Row identity is the news id,
 * content equality is equality of the whole data object, and bind hands the item to the row view.
 */
package cubes.b92.screens.main.latest.view.rv_items;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class LatestNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public LatestNewsRvItem(NewsListItem mData) {
        this.mData = mData;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_latest_news_item;
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Matching ids make the diff update or move the row instead of removing it and inserting a
        // new one.
        return other instanceof LatestNewsRvItem &&
                ((LatestNewsRvItem) other).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Rows with equal data are not rebound by the diff; any change in the data rebinds the row.
        return other instanceof LatestNewsRvItem &&
                Objects.equals(((LatestNewsRvItem) other).mData, mData);
    }
}
