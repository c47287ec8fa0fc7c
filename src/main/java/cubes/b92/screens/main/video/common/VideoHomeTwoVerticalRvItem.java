/*
 * Recycler item holding a pair of video news items, where the second may be null, drawn with the
 * rv_video_two_item_section layout. bind hands the pair to the item view, while sameItem and
 * sameContent give the identity and content checks used when lists are compared.
 */
package cubes.b92.screens.main.video.common;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.Objects;

public class VideoHomeTwoVerticalRvItem implements RvItem<RvListener> {

    private final VideoNewsItem mData1, mData2;

    public VideoHomeTwoVerticalRvItem(VideoNewsItem data1, VideoNewsItem data2) {
        mData1 = data1;
        mData2 = data2;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_video_two_item_section;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mData1, mData2);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> item) {
        // A one-item row matches only another one-item row with the same first id, and a two-item
        // row needs both ids equal. For example, (5, null) against (5, 7) gives false. mData1 is
        // dereferenced without a check, so only the second slot may be null.
        boolean result = false;
        if (item instanceof VideoHomeTwoVerticalRvItem) {
            VideoHomeTwoVerticalRvItem it = (VideoHomeTwoVerticalRvItem) item;
            if (this.mData2 == null && it.mData2 == null) {
                result = it.mData1.id() == this.mData1.id();
            } else if (this.mData2 != null && it.mData2 != null) {
                result = it.mData1.id() == this.mData1.id() && it.mData2.id() == this.mData2.id();
            }
        }
        return result;
    }

    /**
     * Objects.equals lets two rows whose second slot is null compare equal without a null check.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> rvItem) {
        // Equal only when both videos hold the same data, so a changed row is rebound.
        return rvItem instanceof VideoHomeTwoVerticalRvItem
                && Objects.equals(((VideoHomeTwoVerticalRvItem) rvItem).mData1, mData1)
                && Objects.equals(((VideoHomeTwoVerticalRvItem) rvItem).mData2, mData2);
    }
}
