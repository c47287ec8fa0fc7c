/*
 * Binds one video card in the horizontal sport list, showing its title, category name and image,
 * and reports the bound video to the listener when the card is tapped.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.video;

import cubes.b92.databinding.RvSportVideoItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class SportVideoItemView extends BaseRvItemView<RvSportVideoItemBinding, RvListener> implements RvItemView<RvSportVideoItemBinding, RvListener> {

    private VideoNewsItem mData;

    public SportVideoItemView(RvSportVideoItemBinding binding) {
        super(binding);

        // Set once rather than in bind; the lambda reads mData and the listener at tap time, so it
        // reports the video from the latest bind, and a tap before any bind passes null.
        binding.getRoot().setOnClickListener(v -> {
            getListener().onVideoNewsClick(mData);
        });
    }

    @Override
    public void bind(VideoNewsItem videoNewsItem) {
        this.mData = videoNewsItem;
        RvSportVideoItemBinding binding = getViewBinding();
        binding.title.setText(mData.title());
        binding.category.setText(mData.category().name());
        ViewUtils.loadImage(binding.image, mData.image());

    }
}
