/*
 * Pairs two NewsListItem values into one Biz two-column row and hands both to view.bind. The
 * second item is checked for null, and both comparisons handle that case. Identity needs matching
 * ids in each slot, and content needs equal data in each slot.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.Objects;

public class BizTwoVerticalRvItem implements RvItem<RvListener> {

    private final NewsListItem mData1;
    private final NewsListItem mData2;

    public BizTwoVerticalRvItem(NewsListItem data1, NewsListItem data2) {
        mData1 = data1;
        mData2 = data2;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData1, mData2);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        if (other instanceof BizTwoVerticalRvItem) {
            BizTwoVerticalRvItem thisOther = (BizTwoVerticalRvItem) other;

            // A pair with one item never matches a pair with two, so a row that gains a second
            // item is replaced, not updated. For example, (5, null) against (5, null) matches, but
            // (5, null) against (5, 8) does not.
            if (mData2 == null && thisOther.mData2 == null) {
                return thisOther.mData1.id() == mData1.id();
            } else if (mData2 != null && thisOther.mData2 != null) {
                // Both ids must match in their own slots, so (5, 8) and (8, 5) are different rows.
                return thisOther.mData1.id() == mData1.id() && thisOther.mData2.id() == mData2.id();
            }
        }
        return false;
    }

    /**
     * Equal only when both news items hold the same data, so a changed pair is rebound.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return other instanceof BizTwoVerticalRvItem
                && Objects.equals(((BizTwoVerticalRvItem) other).mData1, mData1)
                && Objects.equals(((BizTwoVerticalRvItem) other).mData2, mData2);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_biz_two_vertical_news_item;
    }

}
