/*
 * Wraps a pair of videos as one list row using the two-video layout; the second video may be null.
 * sameItem matches rows by their video ids. sameContent always returns false, so the content of a
 * matched row never counts as unchanged.
 */
package cubes.b92.screens.news_websites.biz.view.rv_items.video;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class BizVideoTwoVideosRvItem implements RvItem<RvListener> {

    private final VideoNewsItem mData1;
    private final VideoNewsItem mData2;

    public BizVideoTwoVideosRvItem(VideoNewsItem data1, VideoNewsItem data2) {
        mData1 = data1;
        mData2 = data2;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_biz_two_video_section_item;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mData1, mData2);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> itemToCompare) {
        if (itemToCompare instanceof BizVideoTwoVideosRvItem) {
            BizVideoTwoVideosRvItem item = (BizVideoTwoVideosRvItem) itemToCompare;

            // With a second video, both ids must match and the other row must also have a second
            // video. Without one, only the first id is compared, so a one-video row (A) is the
            // same item as a row (A, B).
            if (mData2 != null) {
                return mData1.id() == item.mData1.id() && item.mData2 != null && mData2.id() == item.mData2.id();
            } else {
                return mData1.id() == item.mData1.id();
            }
        }

        return false;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> itemToCompare) {
        return false;
    }
}
