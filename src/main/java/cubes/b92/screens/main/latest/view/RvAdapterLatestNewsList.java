/*
 * Builds the rows of the latest list, one LatestNewsRvItem per news item, using the base adapter's
 * mList, addAd and calculateDiff. A full replacement is diffed against the current rows so that
 * only changed rows update. A new page is appended with a plain range insert.
 */
package cubes.b92.screens.main.latest.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.main.latest.view.rv_items.LatestNewsRvItem;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterLatestNewsList extends RvAdapterNewsList {

    public RvAdapterLatestNewsList(RvListener rvListener, GoogleAdsManager googleAdsManager) {
        super(rvListener, googleAdsManager);
    }

    @Override
    public void setData(List<NewsListItem> data) {
        final List<RvItem<RvListener>> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(new LatestNewsRvItem(data.get(i)));
            // addAd receives the news index, so ad placement depends on the news position rather
            // than the row count.
            addAd(list, i);
        }
        // The diff must run before mList is replaced, because it compares the old rows with the
        // new ones.
        final DiffUtil.DiffResult diffResult = calculateDiff(mList, list);
        mList = list;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void addNewPage(List<NewsListItem> newsList) {
        final List<RvItem<RvListener>> newPageItems = newsList.stream()
                .map(LatestNewsRvItem::new)
                .collect(Collectors.toList());
        // Example: with 25 rows and 10 new items, rows 25 to 34 are reported as inserted. Rows
        // appended here get no ads.
        int positionStart = mList.size();
        mList.addAll(newPageItems);
        notifyItemRangeInserted(positionStart, newPageItems.size());
    }
}
