/*
 * Wraps a pair of videos, the second optional, as one list item for the two-card row.
 */
package cubes.b92.screens.news_home.view.rv_items.video;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class HomeVideoTwoVideosRvItem implements RvItem<RvListener> {

    private final VideoNewsItem mData1, mData2;

    public HomeVideoTwoVideosRvItem(VideoNewsItem data1, VideoNewsItem data2) {
        mData1 = data1;
        mData2 = data2;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mData1, mData2);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        if(!(rvItem instanceof HomeVideoTwoVideosRvItem)) return false;

        final var i = (HomeVideoTwoVideosRvItem)rvItem;
        // With a second video, both ids must match and the other item must also have a second
        // video; without one, only the first ids are compared. For example (5, null) matches (5,
        // 7), but (5, 7) does not match (5, null).
        return (mData2 != null) ?
                mData1.id() == i.mData1.id() && i.mData2 != null && mData2.id() == i.mData2.id() :
                mData1.id() == i.mData1.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> rvItem) {
        // Always false, so every item judged the same is rebound on each list update.
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_video_two_section_item;
    }

}
