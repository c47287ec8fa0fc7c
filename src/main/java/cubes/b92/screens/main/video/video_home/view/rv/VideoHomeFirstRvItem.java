/*
 * Wraps a video news entry and a related-video flag as a list row in the first-item layout.
 * Binding passes both to the view, where the flag selects the white background. Identity is the
 * entry id alone, while content equality also requires the same flag. So flipping the flag on the
 * same entry counts as changed content, not a new row.
 */
package cubes.b92.screens.main.video.video_home.view.rv;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class VideoHomeFirstRvItem implements RvItem<RvListener> {

    private final VideoNewsItem mData;
    private final boolean mIsRelatedVideo;

    /**
     * The one-argument form leaves the flag false, so the row takes its colours from the entry's
     * platform.
     */
    public VideoHomeFirstRvItem(VideoNewsItem data) {
        mData = data;
        mIsRelatedVideo = false;
    }

    public VideoHomeFirstRvItem(VideoNewsItem data, boolean isRelatedVideo) {
        mData = data;
        mIsRelatedVideo = isRelatedVideo;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_video_home_first_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mData, mIsRelatedVideo);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // The flag is ignored here: the same id with a different flag is still one row.
        if (other instanceof VideoHomeFirstRvItem) {
            VideoHomeFirstRvItem item = (VideoHomeFirstRvItem) other;
            return item.mData.id() == mData.id();
        }
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Equal only when the video data and the flag match, so a changed row is rebound.
        return other instanceof VideoHomeFirstRvItem
                && ((VideoHomeFirstRvItem) other).mData.equals(mData)
                && ((VideoHomeFirstRvItem) other).mIsRelatedVideo == mIsRelatedVideo;
    }

    @NonNull
    @Override
    public String toString() {
        return "VideoHomeFirstRvItem{" +
                "id=" + mData.id() +
                '}';
    }
}
