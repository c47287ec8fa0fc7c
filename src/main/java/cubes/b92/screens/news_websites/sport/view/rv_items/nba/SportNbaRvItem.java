/*
 * Wraps one news item as a carousel row. Rows are the same item when their ids match and have the
 * same content when the wrapped items are equal, and each row uses a card layout.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.nba;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportNbaRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public SportNbaRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> otherItem) {
        // Only the id is compared, so two wrappers with id 7 match here even if their titles
        // differ, and sameContent then tells them apart.
        return otherItem instanceof SportNbaRvItem && ((SportNbaRvItem) otherItem).mData.id == mData.id;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> otherItem) {
        // Content is compared through the wrapped news item, so changed data is rebound by a diff.
        return otherItem instanceof SportNbaRvItem && ((SportNbaRvItem) otherItem).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_nba_list_item;
    }
}
