/*
 * Pairs a news item with the number it is shown under, for a row in the latest-news layout. bind
 * hands both values to the row view. sameItem matches rows by news id, and sameContent asks for a
 * rebind when the data or the number changes.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.latest;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaLatestNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;
    /**
     * Passed unchanged as the position argument of the view's bind, where it becomes the printed
     * number and decides whether the line is hidden.
     */
    private final int mNewsPosition;
    public PutovanjaLatestNewsRvItem(NewsListItem data, int newsPosition) {
        mData = data;
        mNewsPosition = newsPosition;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_latest_news_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mData, mNewsPosition);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        if(other instanceof PutovanjaLatestNewsRvItem) {
            PutovanjaLatestNewsRvItem otherItem = (PutovanjaLatestNewsRvItem)other;
            // Identity rests on the id alone, so the same news shown under a different number
            // still counts as one row, and sameContent then reports the change.
            return otherItem.mData.id() == mData.id();
        }
        return false;
    }

    /**
     * Equal only when the news data and the shown number match, so a changed row is rebound.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return other instanceof PutovanjaLatestNewsRvItem
                && ((PutovanjaLatestNewsRvItem) other).mData.equals(mData)
                && ((PutovanjaLatestNewsRvItem) other).mNewsPosition == mNewsPosition;
    }
}
