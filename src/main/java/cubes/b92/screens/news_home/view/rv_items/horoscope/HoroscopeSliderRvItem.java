/*
 * Wraps the full horoscope list as one row of the home list. It uses the rv_horoscope_slider_item
 * layout and passes the list to bindHoroscope. All such rows count as one entry, and a row is
 * rebound only when its list differs.
 */
package cubes.b92.screens.news_home.view.rv_items.horoscope;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class HoroscopeSliderRvItem implements RvItem<RvListener> {
    private final List<HoroscopeItem> mData;

    public HoroscopeSliderRvItem(List<HoroscopeItem> data) {
        mData= data;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_horoscope_slider_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bindHoroscope(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> that) {
        // Any two slider rows match, so new horoscope data rebinds the existing row rather than
        // removing it and inserting a new one.
        return that instanceof HoroscopeSliderRvItem;
    }

    /**
     * Equal only when both lists hold equal horoscopes in the same order, so any change rebinds.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> that) {
        if (that instanceof HoroscopeSliderRvItem) {
            HoroscopeSliderRvItem ts = (HoroscopeSliderRvItem) that;
            // Different sizes are unequal at once; this check also keeps the loop within both
            // lists.
            if (this.mData.size() != ts.mData.size()) {
                return false;
            }
            // The lists are compared position by position: [x, y] against [y, x] differs at index
            // 0, so a reordering also counts as changed.
            for (var i = 0; i < mData.size(); i++) {
                HoroscopeItem a= this.mData.get(i);
                HoroscopeItem b= ts.mData.get(i);
                if (!a.equals(b)) {
                    return false;
                }
            }
            return true;
        }
        else {
            return false;
        }
    }

}
