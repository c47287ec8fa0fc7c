/*
 * Pairs a required first entry and an optional second entry as one two-slot row, and hands both to
 * the view on bind. Two rows are the same row only if both have a second entry or both lack one,
 * and all present ids are equal. Content equality compares both entries with null-safe equals.
 */
package cubes.b92.screens.main.video.video_home.view.rv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.Objects;

public class VideoHomeMainTwoVerticalRvItem implements RvItem<RvListener> {

    private final VideoNewsItem mData1, mData2;

    /**
     * data1 is dereferenced by sameItem and by the view's bind for the platform, so it must not be
     * null.
     */
    public VideoHomeMainTwoVerticalRvItem(@NonNull VideoNewsItem data1, @Nullable VideoNewsItem data2) {
        mData1 = data1;
        mData2 = data2;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_video_main_two_item_section;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mData1, mData2);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        if (other instanceof VideoHomeMainTwoVerticalRvItem) {
            VideoHomeMainTwoVerticalRvItem item = (VideoHomeMainTwoVerticalRvItem) other;
            // Example: rows (5, null) and (5, 7) differ in shape, so neither branch runs and false
            // is returned, treating them as different rows.
            if (mData2 == null && item.mData2 == null) {
                return item.mData1.id() == mData1.id();
            } else if (mData2 != null && item.mData2 != null) {
                return item.mData1.id() == mData1.id() && item.mData2.id() == mData2.id();
            }
        }
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Equal only when both videos hold the same data, so a changed row is rebound.
        return other instanceof VideoHomeMainTwoVerticalRvItem
                && Objects.equals(((VideoHomeMainTwoVerticalRvItem) other).mData1, mData1)
                && Objects.equals(((VideoHomeMainTwoVerticalRvItem) other).mData2, mData2);
    }
}
