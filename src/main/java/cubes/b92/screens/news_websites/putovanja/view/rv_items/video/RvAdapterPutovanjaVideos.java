/*
 * Adapter for the video carousel. setData wraps each VideoNewsItem in a PutovanjaVideoRvItem,
 * diffs the new list against the current one, swaps it in, and then dispatches the changes.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.video;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterPutovanjaVideos extends BaseRvAdapter {

    public RvAdapterPutovanjaVideos(RvListener listener) {
        super(listener);
    }

    public void setData(List<VideoNewsItem> list) {
        List newList = new ArrayList<>();
        // The incoming list must be non-null, and each element becomes one card in the same order.
        list.stream()
                .map(PutovanjaVideoRvItem::new)
                .forEach(newList::add);

        DiffUtil.DiffResult diffResult = calculateDiff(mList, newList);

        // The list must be swapped in before dispatching, because the notifications make the
        // RecyclerView read items from mList.
        mList = newList;

        diffResult.dispatchUpdatesTo(RvAdapterPutovanjaVideos.this);
    }
}
