/*
 * Fills a section with two stacked video news slots from a pair of entries, where the second entry
 * may be null. The section background and the title colour of both slots come from the first
 * entry's platform alone. Each slot is then filled by the private helper, which shows the entry
 * and wires its click, or hides the slot when it is empty.
 */
package cubes.b92.screens.main.video.video_home.view.rv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cubes.b92.R;
import cubes.b92.databinding.RvVideoMainNewsTwoItemBinding;
import cubes.b92.databinding.RvVideoMainTwoItemSectionBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class VideoHomeMainTwoVerticalNewsItemView extends BaseRvItemView<RvVideoMainTwoItemSectionBinding, RvListener> implements RvItemView<RvVideoMainTwoItemSectionBinding, RvListener> {

    private VideoNewsItem mData1, mData2;

    public VideoHomeMainTwoVerticalNewsItemView(@NonNull RvVideoMainTwoItemSectionBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bind(VideoNewsItem data1, VideoNewsItem data2) {
        mData1 = data1;
        mData2 = data2;

        ViewGroup root = (ViewGroup) getViewBinding().getRoot();
        root.setBackgroundResource(0);
        root.setBackgroundColor(Color.TRANSPARENT);

        // Only the first entry's platform is consulted, so mData1 must be non-null. A second entry
        // from another platform still gets this background.
        VideoPlatform platform = mData1.videoPlatform();

        if (platform == VideoPlatform.Sport) {
            root.setBackgroundResource(R.drawable.bg_gradient_sport);
        } else {
            Drawable drawable = platform.background;
            if (drawable instanceof ColorDrawable) root.setBackgroundColor(((ColorDrawable) drawable).getColor());
        }

        boolean isWhiteBackground = mData1.videoPlatform().isWhiteColor();

        // Both slots get the same colour flag, so the second slot's title colour follows the first
        // entry's platform.
        bind(getViewBinding().news1, mData1, isWhiteBackground);
        bind(getViewBinding().news2, mData2, isWhiteBackground);
    }

    private void bind(RvVideoMainNewsTwoItemBinding binding, VideoNewsItem data, boolean isWhiteBackground) {
        if (data != null) {
            binding.getRoot().setVisibility(View.VISIBLE);
            // The listener captures the data parameter, not a field, so each slot reports its own
            // entry.
            binding.getRoot().setOnClickListener(v -> getListener().onVideoNewsClick(data));
            binding.title.setText(data.title());
            ViewUtils.loadImage(binding.image, data.image());
            binding.category.setText(data.category().name());
        } else {
            // No news for this slot: keep the space but hide it and make it not clickable
            binding.getRoot().setVisibility(View.INVISIBLE);
            binding.getRoot().setOnClickListener(null);
        }
        // This line sits outside the branch, so a hidden slot also gets its title colour set.
        binding.title.setTextColor(isWhiteBackground ? Color.BLACK : Color.WHITE);
    }
}
