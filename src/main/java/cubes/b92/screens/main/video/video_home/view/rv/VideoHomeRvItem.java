/*
 * Wraps one video news entry as a standard row in the news list layout and binds the entry to its
 * view. Rows match by entry id, and their content matches when the entries are equal.
 */
package cubes.b92.screens.main.video.video_home.view.rv;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class VideoHomeRvItem implements RvItem<RvListener> {

    private final VideoNewsItem mData;

    public VideoHomeRvItem(VideoNewsItem data) {
        mData = data;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_video_news_list_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // A row of another class never matches, even if it wraps the same entry. Moving an entry
        // into a different layout therefore counts as a different row.
        if (other instanceof VideoHomeRvItem) {
            VideoHomeRvItem item = (VideoHomeRvItem) other;
            return item.mData.id() == mData.id();
        }
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Equal only when the video data match, so a changed row is rebound.
        return other instanceof VideoHomeRvItem && ((VideoHomeRvItem) other).mData.equals(mData);
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the entry id.
        return "VideoHomeRvItem{" +
                "id=" + mData.id() +
                '}';
    }
}
