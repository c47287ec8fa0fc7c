/*
 * Wraps the lead video of the home video block as a list item, passing it to the row view on bind
 * and naming its layout. Identity follows the video id and content follows full data equality, so
 * the diff rebinds the row only when that video's data changed.
 */
package cubes.b92.screens.news_home.view.rv_items.video;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class HomeVideoFirstRvItem implements RvItem<RvListener> {

    private final VideoNewsItem mData;

    public HomeVideoFirstRvItem(VideoNewsItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvItem) {
        // An item of another type never matches, even if it holds a video with the same id.
        return (rvItem instanceof HomeVideoFirstRvItem) && ((HomeVideoFirstRvItem)rvItem).mData.id() == mData.id();
    }

    @Override
    public boolean sameContent(RvItem<RvListener> rvItem) {
        // Equal only when the video data match, so a changed title or image rebinds the row.
        return rvItem instanceof HomeVideoFirstRvItem
                && ((HomeVideoFirstRvItem) rvItem).mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_video_first_item;
    }

}
