/*
 * Builds the row list for a sport tag's news screen: a title row with the category name and tag
 * description, then one big sport row per story, with the inherited addAd called after each story.
 * setData rebuilds the whole list and lets DiffUtil work out the changes. addNewPage appends later
 * pages as plain rows, with no title row and no addAd calls.
 */
package cubes.b92.screens.news_websites.sport.view.tag;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;
import cubes.b92.screens.news_websites.sport.view.rv_items.big.SportBigFirstRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.big.SportBigRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.tag_title.SportTagTitleRvItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterSportTagNewsList extends RvAdapterNewsList {
    private final String mCategoryName;
    private final String mTagDescription;

    public RvAdapterSportTagNewsList(RvListener listener, GoogleAdsManager adsManager, String categoryName, String tagDescription) {
        super(listener, adsManager);

        this.mCategoryName = categoryName;
        this.mTagDescription = tagDescription;
    }

    @Override
    public void setData(List<NewsListItem> newsList) {
        // An empty list returns early, so the current rows, title included, stay as they are
        // instead of being cleared.
        if (newsList.isEmpty()) {
            return;
        }

        List<RvItem<RvListener>> newItems = new ArrayList<>();

        newItems.add(new SportTagTitleRvItem(mCategoryName, mTagDescription));

        // The first story gets its own layout. addAd is given the story index (0 here, i in the
        // loop), not the row position, which is shifted by the title row and any ads.
        newItems.add(new SportBigFirstRvItem(newsList.get(0)));
        addAd(newItems, 0);

        for (int i = 1; i < newsList.size(); i++) {
            newItems.add(new SportBigRvItem(newsList.get(i)));
            addAd(newItems, i);
        }

        // mList is swapped before the updates are dispatched, so the adapter already reports the
        // new items when RecyclerView reacts to them.
        DiffUtil.DiffResult result = calculateDiff(mList, newItems);
        mList = newItems;
        result.dispatchUpdatesTo(this);
    }

    @Override
    public void addNewPage(List<NewsListItem> newsList) {
        List<RvItem<RvListener>> list = newsList.stream()
                .map(SportBigRvItem::new)
                .collect(Collectors.toList());

        // The start is read before addAll. With 12 existing rows and 10 new stories, rows 12 to 21
        // are announced as inserted.
        int positionStart = mList.size();
        mList.addAll(list);

        notifyItemRangeInserted(positionStart, list.size());
    }
}
