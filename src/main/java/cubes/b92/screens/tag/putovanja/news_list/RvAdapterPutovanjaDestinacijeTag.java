/*
 * Builds the rows for a travel tag screen: a title header with the category name and image, the
 * first item in a larger first-item row, an ad slot, then one news row per remaining item with an
 * addAd call after each. setData replaces the whole list through a DiffUtil diff against the
 * current mList, while addNewPage only appends news rows and notifies the inserted range.
 */
package cubes.b92.screens.tag.putovanja.news_list;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdPosition;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.common_items.AdRvItem;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.PutovanjaNewsRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.first.PutovanjaFirstRvItem;
import cubes.b92.screens.tag.putovanja.news_list.rv_items.PutovanjaTagTitleRvItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterPutovanjaDestinacijeTag extends RvAdapterNewsList {

    private final String mCategoryName;
    private final String mCategoryImage;

    public RvAdapterPutovanjaDestinacijeTag(
            RvListener rvListener,
            GoogleAdsManager adsManager,
            String category,
            String categoryImage
    ) {
        super(rvListener, adsManager);
        mCategoryImage = categoryImage;
        mCategoryName = category;

    }

    @Override
    public void setData(List<NewsListItem> items) {
        // An empty list leaves the current rows untouched instead of diffing down to nothing.
        if (items.isEmpty()) {
            return;
        }
        // For three items the rows are header, first item, LIST_1 ad, item 1 followed by addAd
        // with 1, then item 2 followed by addAd with 2.
        List<RvItem<RvListener>> newList = new ArrayList<>();
        newList.add(new PutovanjaTagTitleRvItem(mCategoryName, mCategoryImage));
        newList.add(new PutovanjaFirstRvItem(items.get(0)));
        newList.add(new AdRvItem(AdPosition.LIST_1));
        for (int i = 1; i < items.size(); i++) {
            newList.add(new PutovanjaNewsRvItem(items.get(i)));
            addAd(newList, i);
        }
        // The diff must be computed against the old mList before it is swapped, and updates are
        // dispatched last so the adapter already sees the new list.
        DiffUtil.DiffResult result = calculateDiff(mList, newList);
        mList = newList;
        result.dispatchUpdatesTo(this);
    }

    @Override
    public void addNewPage(List<NewsListItem> items) {
        List<PutovanjaNewsRvItem> newPageItems = items.stream().map(PutovanjaNewsRvItem::new).collect(Collectors.toList());
        // The start position is taken before appending so notifyItemRangeInserted covers exactly
        // the new rows.
        int positionStart = mList.size();
        mList.addAll(newPageItems);
        notifyItemRangeInserted(positionStart, newPageItems.size());
    }
}
