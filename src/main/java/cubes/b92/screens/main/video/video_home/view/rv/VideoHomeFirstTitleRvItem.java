/*
 * List row for the platform title header, bound with the platform it was built from.
 */
package cubes.b92.screens.main.video.video_home.view.rv;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.VideoPlatform;

public class VideoHomeFirstTitleRvItem implements RvItem<RvListener> {

    private final VideoPlatform mVideoPlatform;

    public VideoHomeFirstTitleRvItem(VideoPlatform platform) {
        mVideoPlatform = platform;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_video_home_title_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mVideoPlatform);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Any two rows of this type count as the same row, whatever their platform.
        return other instanceof VideoHomeFirstTitleRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Content always reports as unchanged, even when the two headers hold different platforms.
        return true;
    }
}
