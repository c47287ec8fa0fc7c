/*
 * Adapts news items for the subcategory list by wrapping each one in a SuperZenaMainRvItem. A
 * refresh replaces the shown rows through a computed diff, and paging appends rows at the end. The
 * listener and ads manager are passed straight to the parent adapter.
 */
package cubes.b92.screens.news_websites.super_zena.view.subcategory_news_list;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaMainRvItem;

import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterSuperZenaSubcategoryNewsList extends RvAdapterNewsList {
    public RvAdapterSuperZenaSubcategoryNewsList(RvListener listener,
                                                 GoogleAdsManager adsManager) {
        super(listener, adsManager);
    }

    @Override
    public void setData(List<NewsListItem> newNews) {
        // An empty list returns early, so the rows already shown stay and no diff is run.
        if(newNews.isEmpty()) return;

        List result = newNews.stream()
                .map(SuperZenaMainRvItem::new)
                .collect(Collectors.toList());

        // The diff is computed against the old mList before it is replaced, so the adapter gets
        // row-level insert, remove and change events.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, result);

        mList = result;
        diffResult.dispatchUpdatesTo(this);
    }


    @Override
    public void addNewPage(List<NewsListItem> newNewsPage) {
        List rvNewPageItems = newNewsPage.stream()
                .map(SuperZenaMainRvItem::new)
                .collect(Collectors.toList());

        // The old size is the first new position: 10 rows plus a page of 5 notifies positions 10
        // to 14.
        int insertStart = mList.size();
        mList.addAll(rvNewPageItems);
        notifyItemRangeInserted(insertStart, rvNewPageItems.size() );
    }
}
