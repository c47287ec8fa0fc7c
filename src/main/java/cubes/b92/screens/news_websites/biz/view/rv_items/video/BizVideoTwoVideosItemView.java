/*
 * Renders a row of up to two Biz videos side by side. bind stores both videos and fills the first
 * slot. It then either fills and shows the second slot or, when the second video is null, hides
 * that slot and removes its click listener. The click listeners read the stored fields only when
 * tapped, so they follow the latest bind.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items.video;

import android.view.View;

import cubes.b92.databinding.RvBizTwoVideoItemBinding;
import cubes.b92.databinding.RvBizTwoVideoSectionItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class BizVideoTwoVideosItemView extends BaseRvItemView<RvBizTwoVideoSectionItemBinding, RvListener> implements RvItemView<RvBizTwoVideoSectionItemBinding, RvListener> {

    private VideoNewsItem mData1;
    private VideoNewsItem mData2;

    public BizVideoTwoVideosItemView(RvBizTwoVideoSectionItemBinding binding) {
        super(binding);

        binding.video1.getRoot().setOnClickListener(v -> getListener().onVideoNewsClick(mData1));
        binding.video2.getRoot().setOnClickListener(v -> getListener().onVideoNewsClick(mData2));
    }

    @Override
    public void bind(VideoNewsItem data1, VideoNewsItem data2) {
        this.mData1 = data1;
        this.mData2 = data2;


        RvBizTwoVideoSectionItemBinding viewBinding = getViewBinding();
        // The first video must be non-null, because the helper reads its image, category and title
        // directly.
        bind(viewBinding.video1, mData1);

        // INVISIBLE rather than GONE keeps the empty slot's space in the layout. Clearing the
        // listener stops a tap on the hidden slot from reporting a null video.
        if (mData2 == null) {
            viewBinding.video2.getRoot().setOnClickListener(null);
            viewBinding.video2.getRoot().setVisibility(View.INVISIBLE);
        } else {
            // the listener may have been cleared when this view was bound without a second video
            viewBinding.video2.getRoot().setOnClickListener(v -> getListener().onVideoNewsClick(mData2));
            viewBinding.video2.getRoot().setVisibility(View.VISIBLE);
            bind(viewBinding.video2, mData2);
        }
    }

    /**
     * Fills one video slot's image, category name and title. The two slots share this helper
     * because they use the same item binding.
     */
    private void bind(RvBizTwoVideoItemBinding binding, VideoNewsItem data) {
        ViewUtils.loadImage(binding.image, data.image());
        binding.category.setText(data.category().name());
        binding.title.setText(data.title());
    }
}
