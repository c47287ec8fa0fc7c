/*
 * Builds the travel news-list rows. setData replaces everything with a title row, a highlighted
 * first item and regular items, with an addAd call after each item. addNewPage appends a further
 * page of regular items. setData diffs against the current rows, while addNewPage reports a plain
 * range insert at the end.
 */
package cubes.b92.screens.news_websites.putovanja.view.news_list;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.PutovanjaNewsRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.first.PutovanjaFirstRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.title.PutovanjaCategoryTitleRvItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterPutovanjaNewsList extends RvAdapterNewsList {

    private final String mCategoryTitle;

    public RvAdapterPutovanjaNewsList(RvListener listener, GoogleAdsManager googleAdsManager, String categoryTitle) {
        super(listener, googleAdsManager);
        mCategoryTitle = categoryTitle;
    }

    @Override
    public void setData(List<NewsListItem> newsListItems) {
        // An empty list returns early and keeps the current rows, title included.
        if (newsListItems.isEmpty()) {
            return;
        }

        List<RvItem<RvListener>> list = new ArrayList<>();
        list.add(new PutovanjaCategoryTitleRvItem(mCategoryTitle));
        list.add(new PutovanjaFirstRvItem(newsListItems.get(0)));
        // addAd gets the list and the index of the news item just added: 0 here and i in the loop.
        // For 3 items the sequence is title, first, addAd 0, item 1, addAd 1, item 2, addAd 2.
        addAd(list, 0);

        for (int i = 1; i < newsListItems.size(); i++) {
            list.add(new PutovanjaNewsRvItem(newsListItems.get(i)));
            addAd(list, i);
        }

        DiffUtil.DiffResult diffResult = calculateDiff(mList, list);
        mList = list;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void addNewPage(List<NewsListItem> newsListItems) {
        // Later pages add only regular rows, with no title, highlighted first item or addAd calls.
        List<PutovanjaNewsRvItem> list = newsListItems.stream()
                .map(PutovanjaNewsRvItem::new).collect(Collectors.toList());
        // Insertion starts at the old size; 10 existing rows plus 5 new items notify positions 10
        // to 14. mList is grown in place, so it must be mutable, like the ArrayList setData
        // assigns.
        int positionStart = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(positionStart, list.size());
    }
}
