/*
 * Adapter for one news site's story list. setData rebuilds all rows, with a chance to add an ad
 * after each story, and applies the change through a diff. addNewPage appends the next page's
 * stories at the end without ads and without diffing.
 */
package cubes.b92.screens.news_websites.super_zena.view.news_list;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaNewsRvItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterSuperZenaNewsList extends RvAdapterNewsList {

    public RvAdapterSuperZenaNewsList(
            RvListener rvListener,
            GoogleAdsManager googleAdsManager
    ) {
        super(rvListener, googleAdsManager);
    }

    @Override
    public void setData(List<NewsListItem> list) {
        // An empty list keeps the rows already shown.
        if (list.isEmpty()) return;
        List<RvItem<RvListener>> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            newList.add(new SuperZenaNewsRvItem(list.get(i)));
            // addAd is called with index i after story i's row is added, so any ad it inserts
            // lands right after that story. The base adapter decides which indices get an ad.
            addAd(newList, i);
        }
        var diffResult = calculateDiff(mList, newList);
        mList = newList;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void addNewPage(List<NewsListItem> list) {
        // Paged stories get no ads. They are appended to mList in place, and only the inserted
        // range is announced. For example, with 20 rows and 10 new stories, rows 20 to 29 are
        // reported as inserted.
        var temp = list.stream().map(SuperZenaNewsRvItem::new).collect(Collectors.toList());
        int insertStart = mList.size();
        mList.addAll(temp);
        notifyItemRangeInserted(insertStart, temp.size());
    }
}
