/*
 * Binds one video item to a card showing its title, category name and image, and reports taps on
 * the card as a video click.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.video;

import cubes.b92.databinding.RvSuperzenaVideoItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class SuperZenaVideoItemView extends BaseRvItemView<RvSuperzenaVideoItemBinding, RvListener>
        implements RvItemView<RvSuperzenaVideoItemBinding, RvListener> {

    private VideoNewsItem mData;

    public SuperZenaVideoItemView(RvSuperzenaVideoItemBinding binding) {
        super(binding);

        binding.getRoot().setOnClickListener(view -> {
            getListener().onVideoNewsClick(mData);
        });
    }

    @Override
    public void bind(VideoNewsItem data) {
        // The item is kept so the single click listener set in the constructor reports whichever
        // video the card shows when tapped, including after recycling.
        mData = data;

        var binding = getViewBinding();

        binding.title.setText(mData.title());

        binding.category.setText(mData.category().name());

        ViewUtils.loadImage(binding.image, mData.image());
    }

}
