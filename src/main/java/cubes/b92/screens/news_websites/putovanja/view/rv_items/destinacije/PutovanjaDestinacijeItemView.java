/*
 * Shows one destination card with its title in the country field and its image, and reports a tap
 * on the card as a destination click. The click listener reads mData when tapped, so it passes the
 * destination stored by the latest bind.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.destinacije;

import cubes.b92.databinding.RvPutovanjaDestinacijeItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.news_websites.putovanja.domain.DestinationItem;

public class PutovanjaDestinacijeItemView extends BaseRvItemView<RvPutovanjaDestinacijeItemBinding, RvListener> implements RvItemView<RvPutovanjaDestinacijeItemBinding, RvListener> {

    /**
     * Destination currently shown; overwritten on each bind.
     */
    private DestinationItem mData;

    public PutovanjaDestinacijeItemView(RvPutovanjaDestinacijeItemBinding viewBinding) {
        super(viewBinding);
        // Set once here and not in bind, so rebinding a reused card only needs to swap mData.
        viewBinding.getRoot().setOnClickListener(v -> getListener().onDestinationClick(mData));
    }

    @Override
    public void bind(DestinationItem data) {
        this.mData = data;
        RvPutovanjaDestinacijeItemBinding b = getViewBinding();

        // The destination's title is what fills the country label.
        b.country.setText(mData.title());
        ViewUtils.loadImage(b.image, mData.image());
    }
}
