/*
 * Turns news items into rows for three layouts. Category lists get a lead item, an optional pair
 * and left-image rows; popular lists get only left-image rows; related lists become a single
 * slider row. Each setter diffs the new rows against the current ones and dispatches the changes.
 * An empty list returns early and keeps the current rows.
 */
package cubes.b92.screens.news_details.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.common_items.NewsLeftImageRvItem;
import cubes.b92.screens.common.rv.common_items.NewsSliderSectionRvItem;
import cubes.b92.screens.news_home.view.rv_items.HomeTwoVerticalRvItem;
import cubes.b92.screens.news_list.view.rv_items.FirstRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterRelatedNews extends BaseRvAdapter {

    public RvAdapterRelatedNews(RvListener listener) {
        super(listener);
    }

    public void setCategoryData(List<NewsListItem> list) {

        if (list.isEmpty()) return;

        List data = new ArrayList<>();

        data.add(new FirstRvItem(list.get(0)));

        // With 5 items, the lead row uses item 0, the pair uses items 1 and 2, and items 3 and 4
        // become left-image rows. With 2 items there is no pair, so only item 0 is skipped and
        // item 1 becomes a left-image row.
        if (list.size() > 2){
            data.add(new HomeTwoVerticalRvItem(list.get(1), list.get(2)));
        }

        list.stream()
                .skip(list.size() > 2 ? 3 : 1)
                .map(NewsLeftImageRvItem::new)
                .forEach(data::add);

        DiffUtil.DiffResult diffResult = calculateDiff(mList, data);
        mList = data;
        diffResult.dispatchUpdatesTo(this);
    }

    public void setPopularData(List<NewsListItem> list) {

        if (list.isEmpty()) return;

        List data = new ArrayList<>();

        list.stream()
                .map(NewsLeftImageRvItem::new)
                .forEach(data::add);

        DiffUtil.DiffResult diffResult = calculateDiff(mList, data);
        mList = data;
        diffResult.dispatchUpdatesTo(this);
    }

    public void setRelatedData(List<NewsListItem> list) {

        if (list.isEmpty()) return;

        List<RvItem<RvListener>> data = new ArrayList<>();

        data.add(new NewsSliderSectionRvItem(list));

        DiffUtil.DiffResult diffResult = calculateDiff(mList, data);
        mList = data;
        diffResult.dispatchUpdatesTo(this);
    }
}
