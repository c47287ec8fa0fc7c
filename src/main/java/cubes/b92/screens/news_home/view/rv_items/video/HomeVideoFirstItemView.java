/*
 * Shows the lead video of the home page's video block and routes its taps. The category title
 * opens the B92 video platform through the listener, while the video area reports the currently
 * bound video. As in the other row views, handlers are wired once and read mData when tapped.
 */
package cubes.b92.screens.news_home.view.rv_items.video;

import cubes.b92.databinding.RvHomeVideoFirstItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class HomeVideoFirstItemView extends BaseRvItemView<RvHomeVideoFirstItemBinding, RvListener> implements RvItemView<RvHomeVideoFirstItemBinding, RvListener> {

    private VideoNewsItem mData;

    public HomeVideoFirstItemView(RvHomeVideoFirstItemBinding binding) {
        super(binding);

        binding.categoryTitle.setOnClickListener(v -> getListener().onVideoTitleClick(VideoPlatform.B92));
        binding.video.setOnClickListener(v -> getListener().onVideoNewsClick(mData));
    }

    @Override
    public void bind(VideoNewsItem data) {
        mData = data;

        final var b = getViewBinding();

        // category() must be non-null or this throws; its name() is the label shown.
        b.category.setText(mData.category().name());
        b.title.setText(mData.title());
        ViewUtils.loadImage(b.image, mData.image());
    }

}
