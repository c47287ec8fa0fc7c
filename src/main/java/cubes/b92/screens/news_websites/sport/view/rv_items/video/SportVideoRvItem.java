/*
 * Wraps one VideoNewsItem as a video card row: rows count as the same item when their ids match
 * and as unchanged only when the whole VideoNewsItem is equal.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.video;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.databinding.RvSportVideoItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class SportVideoRvItem implements RvItem<RvListener> {

    private final VideoNewsItem mData;

    /**
     * data must be non-null, since sameItem and sameContent call its methods.
     */
    public SportVideoRvItem(VideoNewsItem data) {
        this.mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        ((RvItemView<RvSportVideoItemBinding, RvListener>)rvItemView).bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> another) {
        if(another instanceof SportVideoRvItem) {
            // Matching by id lets a video whose title or image changed keep its row, which
            // sameContent then flags for rebinding.
            return ((SportVideoRvItem) another).mData.id() == mData.id();
        } else {
            return false;
        }
    }

    @Override
    public boolean sameContent(RvItem<RvListener> another) {
        // Equal only when the video data match, so an edited video is rebound.
        return another instanceof SportVideoRvItem
                && ((SportVideoRvItem) another).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_video_item;
    }
}
