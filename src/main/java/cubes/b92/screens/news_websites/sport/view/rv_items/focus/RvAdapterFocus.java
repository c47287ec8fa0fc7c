/*
 * Feeds the focus carousel: setData turns news items into card items and applies only the
 * differences from the cards already shown.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.focus;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterFocus extends BaseRvAdapter {

    public RvAdapterFocus(RvListener listener) {
        super(listener);
    }

    public void setData(List<NewsListItem> data) {
        List<RvItem<RvListener>> newItems = new ArrayList<>();
        data
                .stream()
                .map(item -> new FocusRvItem(item))
                .forEach(newItems::add);
        DiffUtil.DiffResult diff = calculateDiff(mList, newItems);
        // The list is swapped before dispatching, so the update notifications reach an adapter
        // that already serves the new cards.
        mList = newItems;
        diff.dispatchUpdatesTo(this);
    }

}
