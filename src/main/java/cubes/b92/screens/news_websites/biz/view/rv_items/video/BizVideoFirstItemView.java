/*
 * Renders the leading video of a Biz video section. bind stores the video and fills in its
 * category, title and image. The click listeners set once in the constructor read the stored video
 * only when tapped, so a recycled view reports whichever video it was last bound to.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items.video;

import cubes.b92.databinding.RvBizVideoFirstItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class BizVideoFirstItemView extends BaseRvItemView<RvBizVideoFirstItemBinding, RvListener> implements RvItemView<RvBizVideoFirstItemBinding, RvListener> {

    private VideoNewsItem mData;

    public BizVideoFirstItemView(RvBizVideoFirstItemBinding binding) {
        super(binding);

        // The category title opens the B92 video platform whichever video is bound.
        binding.categoryTitle.setOnClickListener(v -> getListener().onVideoTitleClick(VideoPlatform.B92));
        binding.video.setOnClickListener(v -> getListener().onVideoNewsClick(mData));
    }

    @Override
    public void bind(VideoNewsItem data) {
        this.mData = data;
        RvBizVideoFirstItemBinding binding = getViewBinding();

        binding.category.setText(mData.category().name());
        binding.title.setText(mData.title());
        ViewUtils.loadImage(binding.image, mData.image());
    }
}
