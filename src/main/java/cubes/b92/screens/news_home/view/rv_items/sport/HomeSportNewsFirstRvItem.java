/*
 * Wraps one NewsListItem as the adapter entry for the first sport row. It names the row's layout
 * and tells the diff when two entries stand for the same news and when they show the same data.
 * bind hands the stored item to the view the adapter created for this layout.
 */
package cubes.b92.screens.news_home.view.rv_items.sport;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HomeSportNewsFirstRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public HomeSportNewsFirstRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Rows match by news id only; sameContent then compares the whole news item.
        return other instanceof HomeSportNewsFirstRvItem otherItem
                && otherItem.mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Relies on NewsListItem.equals, so a change to any compared field, such as a new comment
        // count, makes this false and the row is rebound.
        return other instanceof HomeSportNewsFirstRvItem
                && ((HomeSportNewsFirstRvItem) other).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_sport_news_first_item;
    }
}
