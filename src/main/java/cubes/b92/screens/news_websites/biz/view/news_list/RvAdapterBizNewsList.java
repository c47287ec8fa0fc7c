/*
 * Turns Biz news into RecyclerView rows, one NewsLeftImageRvItem per news item. setData rebuilds
 * the whole list and applies it through a DiffUtil comparison, calling addAd with the news index
 * after every news row. addNewPage appends a page of plain news rows to the end of mList.
 */
package cubes.b92.screens.news_websites.biz.view.news_list;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.common_items.NewsLeftImageRvItem;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterBizNewsList extends RvAdapterNewsList {
    public RvAdapterBizNewsList(RvListener listener, GoogleAdsManager adsManager) {
        super(listener, adsManager);
    }

    @Override
    public void setData(List<NewsListItem> news) {
        // An empty list returns before any change, so the rows already shown stay as they are.
        if (news.isEmpty())
            return;

        List<RvItem<RvListener>> newList = new ArrayList<>();
        for (int i = 0; i < news.size(); i++) {
            newList.add(new NewsLeftImageRvItem(news.get(i)));
            addAd(newList, i);
        }

        DiffUtil.DiffResult diffResult = calculateDiff(mList, newList);
        // mList is swapped before dispatching so the adapter already reports the new rows when
        // RecyclerView applies the updates.
        mList = newList;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void addNewPage(List<NewsListItem> news) {
        List<RvItem<RvListener>> newPageList = news.stream().map(NewsLeftImageRvItem::new).collect(Collectors.toList());
        // New rows go after everything already in mList, ads included; with 12 rows and a page of
        // 10, positions 12 to 21 are announced.
        int startPosition = mList.size();
        mList.addAll(newPageList);
        notifyItemRangeInserted(startPosition, newPageList.size());
    }
}
