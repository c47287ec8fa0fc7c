/*
 * Turns a flat video list into rows of two. An update first computes a DiffUtil result between the
 * old and new rows, then replaces mList, then dispatches the changes.
 */
package cubes.b92.screens.main.video.video_list.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.main.video.common.VideoHomeTwoVerticalRvItem;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.ArrayList;
import java.util.List;

/**RecyclerView adapter for displaying list of video categories news
 * Videos are displayed two per row as VideoHomeTwoVerticalRvItem*/

public class RvAdapterVideoList extends BaseRvAdapter {

    public RvAdapterVideoList(RvListener rvListener) {
        super(rvListener);
    }

    public void setData(List<VideoNewsItem> videoListData) {

        List<RvItem<RvListener>> newList = new ArrayList<>();

        // An empty list returns before the diff, so the rows already shown stay as they are.
        if (videoListData.isEmpty()) return;

        for (int i = 0; i < videoListData.size(); i+=2) {
            VideoNewsItem leftItem = videoListData.get(i);
            // An odd count leaves the last row with a null right item; five videos give three
            // rows.
            VideoNewsItem rightItem = (i + 1) < videoListData.size() ? videoListData.get(i + 1) : null;
            newList.add(new VideoHomeTwoVerticalRvItem(leftItem, rightItem));
        }

        DiffUtil.DiffResult diffResult = calculateDiff(mList, newList);
        // mList is replaced before dispatching, so the adapter already reports the new rows when
        // the update callbacks run.
        mList = newList;
        diffResult.dispatchUpdatesTo(this);
    }
}
