/*
 * Renders one video news entry into the big row layout: title, description, image and category
 * name. A tap anywhere on the row calls the listener's video-news click with the entry from the
 * latest bind.
 */
package cubes.b92.screens.main.video.video_home.view.rv;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvVideoBigItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class VideoHomeBigItemView extends BaseRvItemView<RvVideoBigItemBinding, RvListener> implements RvItemView<RvVideoBigItemBinding, RvListener> {

    private VideoNewsItem mData;

    public VideoHomeBigItemView(@NonNull RvVideoBigItemBinding viewBinding) {
        super(viewBinding);
        // The lambda reads mData when the tap happens, not when the view is built. A recycled view
        // therefore reports whatever entry bind last stored, and a tap before any bind passes
        // null.
        getViewBinding().getRoot().setOnClickListener(v -> getListener().onVideoNewsClick(mData));
    }

    @Override
    public void bind(VideoNewsItem data) {
        mData = data;
        RvVideoBigItemBinding binding = getViewBinding();

        binding.title.setText(mData.title());
        binding.description.setText(mData.description());
        ViewUtils.loadImage(binding.image, mData.image());
        binding.category.setText(mData.category().name());
    }
}
