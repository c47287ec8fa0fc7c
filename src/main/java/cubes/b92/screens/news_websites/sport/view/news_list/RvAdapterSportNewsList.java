/*
 * Adapter for a sport category news list. setData rebuilds the whole list as a category title,
 * then a big lead card for the first article and a big card for each later one, with addAd called
 * after each article. The new list is applied as a diff. addNewPage appends big cards for a
 * further page, with no ads and no diff.
 */
package cubes.b92.screens.news_websites.sport.view.news_list;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;
import cubes.b92.screens.news_websites.sport.view.rv_items.big.SportBigFirstRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.big.SportBigRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.titles.SportCategoryTitleRvItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterSportNewsList extends RvAdapterNewsList {

    private final String mCategoryName;


    public RvAdapterSportNewsList(RvListener listener, GoogleAdsManager googleAdsManager, String categoryName) {
        super(listener, googleAdsManager);
        mCategoryName = categoryName;
    }

    @Override
    public void setData(List<NewsListItem> news) {
        // Empty input returns early, keeping the old rows and avoiding news.get(0).
        if (news.isEmpty()) {
            return;
        }

        List<RvItem<RvListener>> newList = new ArrayList<>();

        // The title row shows the category name given to the constructor, with an empty second
        // value.
        newList.add(new SportCategoryTitleRvItem(mCategoryName, ""));
        newList.add(new SportBigFirstRvItem(news.get(0)));
        // addAd gets the article's index in news, not its position in newList; for example, after
        // the first article it gets 0 while newList already holds two rows.
        addAd(newList, 0);

        for (int i = 1; i < news.size(); i++) {
            newList.add(new SportBigRvItem(news.get(i)));
            addAd(newList, i);
        }

        DiffUtil.DiffResult diffResult = calculateDiff(mList, newList);

        mList = newList;

        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void addNewPage(List<NewsListItem> news) {
        List<RvItem<RvListener>> list = news.stream().map(SportBigRvItem::new)
                .collect(Collectors.toList());
        // The range starts at the old size; with 12 existing rows and 10 new ones, rows 12 to 21
        // are reported as inserted.
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }
}
