/*
 * Shows a section header: the section title and an underline coloured from the section's colour
 * string.
 */
package cubes.b92.screens.main.video.video_home.view.rv;

import android.graphics.Color;

import cubes.b92.databinding.RvVideoHomeSectionTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoHomeNews;

public class VideoHomeSectionTitleItemView extends BaseRvItemView<RvVideoHomeSectionTitleItemBinding, RvListener> implements RvItemView<RvVideoHomeSectionTitleItemBinding, RvListener> {

    public VideoHomeSectionTitleItemView(RvVideoHomeSectionTitleItemBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bind(VideoHomeNews.Section data) {
        RvVideoHomeSectionTitleItemBinding binding = getViewBinding();
        binding.title.setText(data.title());
        // Color.parseColor takes forms such as #RRGGBB and throws IllegalArgumentException on an
        // unknown or malformed string. A bad colour on the section therefore fails this bind.
        binding.line.setBackgroundColor(Color.parseColor(data.color()));
    }
}
