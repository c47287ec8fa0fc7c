/*
 * Wraps one video as a list entry for the Biz video section, pairing it with the first-video
 * layout and handing the video to the row view on bind. Two entries count as the same item when
 * their video ids match, while content equality compares the whole video data.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items.video;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class BizVideoFirstRvItem implements RvItem<RvListener> {

    private final VideoNewsItem mData;

    public BizVideoFirstRvItem(VideoNewsItem data) {
        this.mData = data;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_biz_video_first_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        // The given view must accept a single VideoNewsItem in bind, as BizVideoFirstItemView
        // does.
        rvItemView.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> itemToCompare) {
        // Any other item type, including the two-video row, is never the same item, even when it
        // holds the same video.
        if(itemToCompare instanceof BizVideoFirstRvItem){
            BizVideoFirstRvItem item = (BizVideoFirstRvItem) itemToCompare;
            return item.mData.id() == mData.id();
        }
        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> itemToCompare) {
        // Equal only when the video data match, so a changed title or image rebinds the row.
        return itemToCompare instanceof BizVideoFirstRvItem
                && ((BizVideoFirstRvItem) itemToCompare).mData.equals(mData);
    }
}
