/*
 * Shows the lead video entry of a block: title, image and category. The background and title
 * colour are chosen either by a white-background flag or, when the flag is off, by the entry's
 * video platform. The background is reset before each choice, so a recycled view does not carry
 * colour over from an earlier row. A tap on the row reports the last bound entry to the listener.
 */
package cubes.b92.screens.main.video.video_home.view.rv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cubes.b92.R;
import cubes.b92.databinding.RvVideoHomeFirstItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class VideoHomeFirstNewsItemView extends BaseRvItemView<RvVideoHomeFirstItemBinding, RvListener> implements RvItemView<RvVideoHomeFirstItemBinding, RvListener> {

    private VideoNewsItem mData;

    public VideoHomeFirstNewsItemView(@NonNull RvVideoHomeFirstItemBinding viewBinding) {
        super(viewBinding);
        getViewBinding().getRoot().setOnClickListener(v -> getListener().onVideoNewsClick(mData));
    }

    @Override
    public void bind(VideoNewsItem data, boolean whiteBackground) {
        mData = data;
        RvVideoHomeFirstItemBinding binding = getViewBinding();

        binding.title.setText(mData.title());
        ViewUtils.loadImage(binding.image, mData.image());
        binding.category.setText(mData.category().name());

        ViewGroup root = (ViewGroup) binding.getRoot();
        // The reset is needed because the non-Sport branch sets nothing when the platform
        // background is not a ColorDrawable. Without it, the previous row's background would stay.
        root.setBackgroundResource(0);
        root.setBackgroundColor(Color.TRANSPARENT);

        if (whiteBackground) {
            root.setBackgroundResource(R.color.white);
            binding.title.setTextColor(Color.BLACK);
        } else {
            VideoPlatform platform = data.videoPlatform();

            // Sport gets a gradient drawable resource. Any other platform passes on its colour
            // only if its background is a plain ColorDrawable; otherwise the root stays
            // transparent.
            if (platform == VideoPlatform.Sport) {
                root.setBackgroundResource(R.drawable.bg_gradient_sport);
            } else {
                Drawable drawable = platform.background;
                if (drawable instanceof ColorDrawable) root.setBackgroundColor(((ColorDrawable) drawable).getColor());
            }
            // A platform with isWhiteColor true gets black title text; any other platform gets
            // white.
            binding.title.setTextColor(platform.isWhiteColor() ? Color.BLACK : Color.WHITE);
        }
    }
}
