/*
 * Row model that ties a NewsListItem to the large home news layout and tells the diff when two
 * rows stand for the same story.
 */
package cubes.b92.screens.news_home.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeFirstRvItem implements RvItem<RvListener> {
    private final NewsListItem mData;


    public HomeFirstRvItem(NewsListItem mData) {
        this.mData = mData;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_news_first_item;
    }


    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> i) {
        i.bind(mData);
    }

    /**
     * Rows match only when both are HomeFirstRvItem with equal ids. The same story moved into
     * another row type is therefore treated as a removal plus an insertion.
     */
    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        return other instanceof HomeFirstRvItem
                && ((HomeFirstRvItem) other).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // A changed title or comment count under the same id rebinds the row.
        return other instanceof HomeFirstRvItem && ((HomeFirstRvItem) other).mData.equals(mData);
    }

    @Override
    public String toString() {
        // Prints only the id, not the whole story.
        return "HomeFirstRvItem{" +
                "id=" + mData.id() +
                '}';
    }
}
