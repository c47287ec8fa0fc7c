/*
 * Wraps one video news entry as a list row in the big video layout and hands the entry to its view
 * on bind. For list diffing, two rows are the same row when their entry ids match, and their
 * content matches when the entries are equal.
 */
package cubes.b92.screens.main.video.video_home.view.rv;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class VideoHomeBigRvItem implements RvItem<RvListener> {

    private final VideoNewsItem mData;

    public VideoHomeBigRvItem(VideoNewsItem data) {
        mData = data;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_video_big_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // A row of any other class never matches, even if it wraps the same entry. Content changes
        // within the same id are left to sameContent.
        if (other instanceof VideoHomeBigRvItem) {
            VideoHomeBigRvItem item = (VideoHomeBigRvItem) other;
            return item.mData.id() == mData.id();
        }
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Equal only when the video data match, so a changed row is rebound.
        return other instanceof VideoHomeBigRvItem
                && ((VideoHomeBigRvItem) other).mData.equals(mData);
    }

    @NonNull
    @Override
    public String toString() {
        return "VideoHomeBigRvItem{" +
                "id=" + mData.id() +
                '}';
    }
}
