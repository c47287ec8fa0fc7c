/*
 * Draws one horoscope as a title and an image. bind stores the item, sets its title text and loads
 * its image through ViewUtils; a click on the root passes the stored item to onHoroscopeClick.
 */
package cubes.b92.screens.news_home.view.rv_items.horoscope;

import cubes.b92.databinding.RvHoroscopeItemBinding;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class HoroscopeItemView extends BaseRvItemView<RvHoroscopeItemBinding, RvListener> implements RvItemView<RvHoroscopeItemBinding, RvListener> {
    private HoroscopeItem mData;

    public HoroscopeItemView(RvHoroscopeItemBinding viewBinding) {
        super(viewBinding);
        // The lambda reads mData at click time, so it reports the last bound horoscope; before any
        // bind it passes null.
        viewBinding.getRoot().setOnClickListener(v-> getListener().onHoroscopeClick(mData));
    }

    @Override
    public void bind(HoroscopeItem data) {
        mData= data;
        RvHoroscopeItemBinding viewBinding = getViewBinding();
        viewBinding.title.setText(mData.title());
        // The image is loaded again on every bind, so a recycled view shows the new horoscope's
        // image.
        ViewUtils.loadImage(viewBinding.image, mData.image());
    }
}
