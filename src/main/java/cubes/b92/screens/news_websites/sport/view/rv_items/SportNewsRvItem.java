/*
 * Wraps one NewsListItem as a list entry that uses the rv_sport_news_item layout and hands the
 * item unchanged to whatever row view it is bound to. Two entries count as the same item only when
 * both are this class and their ids match, so the same story shown as a big row and as a regular
 * row is treated as two different entries.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public SportNewsRvItem(@NonNull final NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(@NonNull final RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(@NonNull final RvItem<RvListener> other) {
        return other instanceof SportNewsRvItem && ((SportNewsRvItem) other).mData.id() == mData.id();
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_news_item;
    }

    @Override
    public boolean sameContent(@NonNull final RvItem<RvListener> other) {
        // Equal only when the news data match, so a changed row is rebound.
        return other instanceof SportNewsRvItem && ((SportNewsRvItem) other).mData.equals(mData);
    }
}
