/*
 * Feeds the horizontal list of sport videos: setData wraps each video in a SportVideoRvItem, diffs
 * the new rows against the current ones and dispatches only the changes.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.video;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterSportVideos extends BaseRvAdapter {

    public RvAdapterSportVideos(RvListener listener) {
        super(listener);
    }

    public void setData(List<VideoNewsItem> data) {
        List<RvItem<RvListener>> diffList = new ArrayList<>();

        data.stream().map(SportVideoRvItem::new).forEach(diffList::add);

        DiffUtil.DiffResult diff = calculateDiff(mList, diffList);
        // mList is replaced before dispatching, so the row rebinds triggered by the dispatch read
        // the new list.
        mList = diffList;

        diff.dispatchUpdatesTo(this);
    }
}
