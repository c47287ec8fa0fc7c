/*
 * Adapter for the special-section article strip: setData wraps each article in a
 * SportSpecialRvItem and applies only the differences from the current list.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.special;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterSpecialNews extends BaseRvAdapter {


    public RvAdapterSpecialNews(RvListener listener) {
        super(listener);
    }

    public void setData(List<NewsListItem> data) {
        List<RvItem<RvListener>> list = new ArrayList<>();
        data.stream().map(SportSpecialRvItem::new).forEach(list::add);
        // The diff is computed against the old mList, which is replaced before dispatch, so the
        // adapter already reports the new list when the update callbacks arrive.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, list);
        mList = list;
        diffResult.dispatchUpdatesTo(this);
    }

}
