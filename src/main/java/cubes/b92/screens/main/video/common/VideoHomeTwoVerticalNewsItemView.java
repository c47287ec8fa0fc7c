/*
 * Binds a recycler row holding up to two video news cards, each with its own nested binding. A
 * present item shows its title, image and category name and forwards clicks to the listener's
 * onVideoNewsClick. A null item makes its card INVISIBLE, which keeps the card's space so the row
 * layout does not shift, and removes its click listener.
 */
package cubes.b92.screens.main.video.common;

import android.view.View;

import cubes.b92.databinding.RvVideoNewsTwoItemBinding;
import cubes.b92.databinding.RvVideoTwoItemSectionBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class VideoHomeTwoVerticalNewsItemView extends BaseRvItemView<RvVideoTwoItemSectionBinding, RvListener>
        implements RvItemView<RvVideoTwoItemSectionBinding, RvListener> {

    private VideoNewsItem mData1, mData2;

    public VideoHomeTwoVerticalNewsItemView(RvVideoTwoItemSectionBinding binding) {
        super(binding);
    }

    @Override
    public void bind(VideoNewsItem data1, VideoNewsItem data2) {
        mData1 = data1;
        mData2 = data2;

        bind(getViewBinding().news1, mData1);
        bind(getViewBinding().news2, mData2);
    }

    private void bind(RvVideoNewsTwoItemBinding binding, VideoNewsItem data) {
        // Rows are recycled, so both branches set visibility and the click listener. Otherwise a
        // reused row could keep an earlier item's card visible or clickable.
        if (data != null) {
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.getRoot().setOnClickListener(view -> getListener().onVideoNewsClick(data));
            binding.title.setText(data.title());
            ViewUtils.loadImage(binding.image, data.image());
            binding.category.setText(data.category().name());
        } else {
            binding.getRoot().setVisibility(View.INVISIBLE);
            binding.getRoot().setOnClickListener(null);
        }
    }
}
