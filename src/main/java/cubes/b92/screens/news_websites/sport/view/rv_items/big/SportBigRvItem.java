/*
 * Wraps one NewsListItem for the rv_sport_news_big_item layout. bind hands the item to the row
 * view, and the two comparisons let list updates tell which entries hold the same story and
 * whether it changed.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.big;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportBigRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public SportBigRvItem(@NonNull final NewsListItem mData) {
        this.mData = mData;
    }

    @Override
    public void bind(@NonNull final RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(@NonNull final RvItem<RvListener> other) {
        // Matches only another SportBigRvItem with the same id, so entries of other row classes
        // never match, even for the same story.
        return other instanceof SportBigRvItem && ((SportBigRvItem) other).mData.id() == mData.id();
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_news_big_item;
    }

    @Override
    public boolean sameContent(@NonNull final RvItem<RvListener> other) {
        // Equal only when the news data match, so a changed row is rebound.
        return other instanceof SportBigRvItem && ((SportBigRvItem) other).mData.equals(mData);
    }
}
