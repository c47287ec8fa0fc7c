/*
 * Styles a title header row for a video platform; it shows no data of its own and sets no click
 * listener. The title text and underline are black for platforms marked isWhiteColor and white
 * otherwise. The row background is the sport gradient for Sport, or else the platform's plain
 * colour.
 */
package cubes.b92.screens.main.video.video_home.view.rv;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cubes.b92.R;
import cubes.b92.databinding.RvVideoHomeTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.VideoPlatform;

public class VideoHomeFirstTitleItemView extends BaseRvItemView<RvVideoHomeTitleItemBinding, RvListener> implements RvItemView<RvVideoHomeTitleItemBinding, RvListener> {

    public VideoHomeFirstTitleItemView(@NonNull RvVideoHomeTitleItemBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bind(VideoPlatform platform) {
        RvVideoHomeTitleItemBinding binding = getViewBinding();
        binding.title.setTextColor(platform.isWhiteColor() ? Color.BLACK : Color.WHITE);
        binding.line.setBackgroundColor(platform.isWhiteColor() ? Color.BLACK : Color.WHITE);

        ViewGroup root = (ViewGroup) getViewBinding().getRoot();
        // Resetting first means that when the platform background is not a ColorDrawable, the
        // recycled row ends up transparent. Without the reset it would keep the previous
        // platform's background.
        root.setBackgroundResource(0);
        root.setBackgroundColor(Color.TRANSPARENT);

        if (platform == VideoPlatform.Sport) {
            root.setBackgroundResource(R.drawable.bg_gradient_sport);
        } else {
            Drawable drawable = platform.background;
            if (drawable instanceof ColorDrawable) root.setBackgroundColor(((ColorDrawable) drawable).getColor());
        }
    }
}
