/*
 * Fills a list with video items in one of two layouts: setGalleryData puts two items in each row,
 * and setRelatedData puts one item in each row. Either setter replaces the whole current list. It
 * computes a diff against the old list so only the changed rows are redrawn. If both setters were
 * called on one instance, the second call would discard the first.
 */
package cubes.b92.screens.video_details.view;

import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeFirstRvItem;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeMainTwoVerticalRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterRelatedVideos extends BaseRvAdapter {

    public RvAdapterRelatedVideos(RvListener listener) {
        super(listener);
    }

    public void setGalleryData(List<VideoNewsItem> data) {
        List<RvItem<RvListener>> newList = new ArrayList<>();

        // pairs items into rows of two, starting from the second item
        for (int i = 1; i < data.size(); i = i + 2) {
            VideoNewsItem startRowId = data.get(i);
            VideoNewsItem endRowId = i + 1 < data.size() ? data.get(i + 1) : null;
            newList.add(new VideoHomeMainTwoVerticalRvItem(startRowId, endRowId));
        }

        // The diff must be computed before mList is replaced, because it needs the old list.
        var diffResult = calculateDiff(mList, newList);
        mList = newList;
        diffResult.dispatchUpdatesTo(this);
    }

    public void setRelatedData(List<VideoNewsItem> data) {
        List<RvItem<RvListener>> newList = new ArrayList<>();

        data.stream().map(vni -> new VideoHomeFirstRvItem(vni, true)).forEach(newList::add);

        var diffResult = calculateDiff(mList, newList);
        mList = newList;
        diffResult.dispatchUpdatesTo(this);
    }
}
