/*
 * Immutable list entry wrapping one news article for the latest-news layout; bind passes the
 * article to a holder, and sameItem and sameContent let list diffing tell moved, changed and
 * unchanged rows apart.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.latest;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportLatestNewsRvItem
    implements RvItem<RvListener>
{

    private final NewsListItem mData;


    public SportLatestNewsRvItem(NewsListItem data) {
        mData = data;
    }


    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> holder) {
        // The static type NewsListItem selects the holder's bind(NewsListItem) overload.
        holder.bind(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_news_latest;
    }

    /**
     * Rows match by article id only; sameContent then compares the whole news item.
     */
    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        return
            other instanceof SportLatestNewsRvItem &&
            ((SportLatestNewsRvItem) other).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Delegates to NewsListItem.equals, so what counts as changed content is whatever that
        // equality compares.
        return other instanceof SportLatestNewsRvItem
                && ((SportLatestNewsRvItem) other).mData.equals(mData);
    }

}
