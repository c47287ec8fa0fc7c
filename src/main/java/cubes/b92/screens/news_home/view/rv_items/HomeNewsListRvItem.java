/*
 * Row model that ties a NewsListItem to the compact home list layout, with the diff identity based
 * on the story id.
 */
package cubes.b92.screens.news_home.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeNewsListRvItem implements RvItem<RvListener> {
    private final NewsListItem mData;


    public HomeNewsListRvItem(NewsListItem mData) {
        this.mData = mData;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_news_list_item;
    }


    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> i) {
        i.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Matches on equal ids and on the same row class only, so the same story under a different
        // row type counts as a different item.
        return other instanceof HomeNewsListRvItem
                && ((HomeNewsListRvItem) other).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Content changes under the same id rebind the row.
        return other instanceof HomeNewsListRvItem
                && ((HomeNewsListRvItem) other).mData.equals(mData);
    }

}
