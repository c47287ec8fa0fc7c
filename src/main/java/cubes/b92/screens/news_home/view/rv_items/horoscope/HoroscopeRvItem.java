/*
 * Wraps one HoroscopeItem for the slider adapter. It picks the rv_horoscope_item layout and hands
 * the data to the view's bind. sameItem matches any other horoscope item, and sameContent compares
 * the data.
 */
package cubes.b92.screens.news_home.view.rv_items.horoscope;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HoroscopeRvItem implements RvItem<RvListener> {
    private final HoroscopeItem mData;

    public HoroscopeRvItem(HoroscopeItem data) {
        mData= data;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_horoscope_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> that) {
        // Any two horoscope items count as the same entry whatever they hold, so the diff decides
        // between keeping and rebinding a row from sameContent alone.
        return that instanceof HoroscopeRvItem;
    }

    /**
     * Equal only when the horoscope data match, so a changed title or image rebinds the row.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> that) {
        if (that instanceof HoroscopeRvItem) {
            HoroscopeRvItem ts = (HoroscopeRvItem) that;
            // Equality here relies on HoroscopeItem's equals, so changes in any field it compares
            // will trigger a rebind.
            return ts.mData.equals(this.mData);
        }
        return false;
    }

}
