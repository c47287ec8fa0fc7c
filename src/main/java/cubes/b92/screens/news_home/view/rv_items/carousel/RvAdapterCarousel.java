/*
 * Adapter for carousel cards that turns news entries into card items and applies each change
 * through a list diff.
 */
package cubes.b92.screens.news_home.view.rv_items.carousel;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterCarousel extends BaseRvAdapter {

    public RvAdapterCarousel(RvListener listener) {
        super(listener);
    }

    public void setData(List<NewsListItem> data) {
        List items = new ArrayList<>();

        data.stream().map(HomeCarouselNewsRvItem::new).forEach(items::add);
        DiffUtil.DiffResult diffResult = calculateDiff(mList, items);
        // mList is replaced before the updates are dispatched, so the notified adapter reads the
        // new items.
        mList = items;
        diffResult.dispatchUpdatesTo(this);
    }

}
