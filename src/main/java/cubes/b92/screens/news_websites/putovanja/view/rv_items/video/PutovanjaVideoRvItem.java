/*
 * Wraps one VideoNewsItem for the card layout used by the carousel adapter. bind forwards the item
 * to the view. sameItem matches entries by id, and sameContent compares the full data, so an
 * edited video is told apart from a different one.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.video;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class PutovanjaVideoRvItem implements RvItem<RvListener> {

    private final VideoNewsItem mData;

    public PutovanjaVideoRvItem(VideoNewsItem data) {
        mData = data;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_video_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        if(other instanceof PutovanjaVideoRvItem) {
            PutovanjaVideoRvItem otherItem = (PutovanjaVideoRvItem)other;
            // Example: two entries with the same id 7 but different titles are one item whose
            // content differs, so the card is rebound rather than replaced.
            return otherItem.mData.id() == mData.id();
        }
        return false;
    }

    /**
     * Equal only when the video data match, so a changed title or image refreshes the page.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return other instanceof PutovanjaVideoRvItem
                && ((PutovanjaVideoRvItem) other).mData.equals(mData);
    }
}
