/*
 * Wraps each video item in a slider row and updates the list through a computed diff instead of a
 * full reload.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.video;

import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterSuperZenaVideos extends BaseRvAdapter {

    public RvAdapterSuperZenaVideos(RvListener listener) {
        super(listener);
    }

    public void setData(List<VideoNewsItem> items) {
        List<RvItem<RvListener>> list = new ArrayList<>();
        items.stream()
                .map(SuperZenaVideoRvItem::new)
                .forEach(list::add);
        var diffResult = calculateDiff(mList, list);
        // The list is swapped in before the diff is dispatched, so notified positions already
        // resolve against the new rows.
        mList = list;

        diffResult.dispatchUpdatesTo(this);
    }

}
