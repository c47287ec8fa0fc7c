/*
 * Wraps one NewsListItem as the entry for the rv_sport_news_big_first_item layout and passes it
 * unchanged to the row view on bind.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.big;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportBigFirstRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public SportBigFirstRvItem(@NonNull final NewsListItem mData) {
        this.mData = mData;
    }

    @Override
    public void bind(@NonNull final RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(@NonNull final RvItem<RvListener> other) {
        // Identity is by class and by id, so a story that moves from the first big slot to another
        // row style is not matched to its old entry.
        return other instanceof SportBigFirstRvItem && ((SportBigFirstRvItem) other).mData.id() == mData.id();
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_news_big_first_item;
    }

    @Override
    public boolean sameContent(@NonNull final RvItem<RvListener> other) {
        // Equal only when the news data match, so a changed row is rebound.
        return other instanceof SportBigFirstRvItem
                && ((SportBigFirstRvItem) other).mData.equals(mData);
    }
}
