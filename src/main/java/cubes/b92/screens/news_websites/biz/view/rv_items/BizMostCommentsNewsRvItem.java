/*
 * Wraps a NewsListItem and a last-in-list flag as a Biz most-commented row; bind forwards both to
 * the view, so the flag decides the closing line. sameItem tracks the news id, while sameContent
 * also needs an equal flag. So when a row starts or stops being last, it is rebound in place
 * rather than replaced.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class BizMostCommentsNewsRvItem implements RvItem<RvListener> {

    private final NewsListItem mData;
    /**
     * The field is final, so it is fixed when the row is built and never recomputed here.
     */
    private final boolean mIsLastItem;

    public BizMostCommentsNewsRvItem(NewsListItem data, boolean isLastItem) {
        mData = data;
        mIsLastItem = isLastItem;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData, mIsLastItem);
    }

    /**
     * Only the news id decides the match; sameContent compares mIsLastItem and the news data.
     */
    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        if (other instanceof BizMostCommentsNewsRvItem) {
            return ((BizMostCommentsNewsRvItem) other).mData.id() == mData.id();
        }
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return other instanceof BizMostCommentsNewsRvItem
                && ((BizMostCommentsNewsRvItem) other).mIsLastItem == mIsLastItem
                && ((BizMostCommentsNewsRvItem) other).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_biz_most_comments_news_item;
    }

}
