/*
 * Wraps one NewsListItem as a ticker entry using the rv_sport_chyron_item layout. RvAdapterChyron
 * builds one per story in list order, so an entry's position equals its index in the section's
 * list.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.chyron;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class ChyronRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;

    public ChyronRvItem(@NonNull final NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(@NonNull final RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(@NonNull final RvItem<RvListener> other) {
        // Entries match by id alone, so a story whose title was edited keeps the same entry and
        // only its content check fails.
        return other instanceof ChyronRvItem && ((ChyronRvItem) other).mData.id() == mData.id();
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_chyron_item;
    }

    @Override
    public boolean sameContent(@NonNull final RvItem<RvListener> other) {
        // Equal only when the news data match, so a changed entry is rebound.
        return other instanceof ChyronRvItem && ((ChyronRvItem) other).mData.equals(mData);
    }
}
