/*
 * Binds one video news entry to the list-row layout: title, image and category name. A tap on the
 * row calls the listener's video-news click with the entry stored by the latest bind.
 */
package cubes.b92.screens.main.video.video_home.view.rv;

import androidx.annotation.NonNull;

import cubes.b92.databinding.RvVideoNewsListItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class VideoHomeItemView extends BaseRvItemView<RvVideoNewsListItemBinding, RvListener> implements RvItemView<RvVideoNewsListItemBinding, RvListener> {

    private VideoNewsItem mData;

    public VideoHomeItemView(@NonNull RvVideoNewsListItemBinding viewBinding) {
        super(viewBinding);
        // mData is read when the tap happens, so after recycling the tap reports the newly bound
        // entry.
        getViewBinding().getRoot().setOnClickListener(v -> getListener().onVideoNewsClick(mData));
    }

    @Override
    public void bind(VideoNewsItem data) {
        mData = data;
        RvVideoNewsListItemBinding binding = getViewBinding();

        binding.title.setText(mData.title());
        ViewUtils.loadImage(binding.image, mData.image());
        binding.category.setText(mData.category().name());
    }
}
