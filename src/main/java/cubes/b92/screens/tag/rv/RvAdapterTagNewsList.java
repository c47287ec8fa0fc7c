/*
 * Builds the rows for a tag news screen: a header with the tag title and description, the first
 * item in a FirstRvItem, then either a single left-image row or a two-item vertical row followed
 * by left-image rows, with addAd calls interleaved. setData diffs the new list against mList and
 * dispatches the updates, while addNewPage appends left-image rows without any addAd calls.
 */
package cubes.b92.screens.tag.rv;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.common_items.NewsLeftImageRvItem;
import cubes.b92.screens.news_home.view.rv_items.HomeTwoVerticalRvItem;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;
import cubes.b92.screens.news_list.view.rv_items.FirstRvItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RvAdapterTagNewsList extends RvAdapterNewsList {

    private final String mTitle;
    private final String mTagDescription;

    public RvAdapterTagNewsList(
            RvListener rvListener,
            GoogleAdsManager adsManager,
            String title,
            String tagDescription
    ) {
        super(rvListener, adsManager);
        mTitle = title;
        mTagDescription = tagDescription;
    }

    @Override
    public void setData(List<NewsListItem> items) {
        // Empty input keeps the current rows.
        if (items.isEmpty()) {
            return;
        }
        List<RvItem<RvListener>> newList = new ArrayList<>();
        newList.add(new TagTitleRvItem(mTitle, mTagDescription));
        newList.add(new FirstRvItem(items.get(0), true));
        addAd(newList,0);
        // Two items give header, first item, then item 1 as a left-image row; five give header,
        // first item, items 1 and 2 side by side, then items 3 and 4, each followed by addAd with
        // its index.
        if (items.size() == 2) {
            newList.add(new NewsLeftImageRvItem(items.get(1), true));
        } else {
            if (items.size() > 2) {
                newList.add(new HomeTwoVerticalRvItem(items.get(1), items.get(2)));
            }
            for (int i = 3; i < items.size(); i++) {
                newList.add(new NewsLeftImageRvItem(items.get(i), true));
                addAd(newList, i);
            }
        }
        DiffUtil.DiffResult result = calculateDiff(mList, newList);
        mList = newList;
        result.dispatchUpdatesTo(this);
    }

    @Override
    public void addNewPage(List<NewsListItem> items) {
        List<NewsLeftImageRvItem> newPageItems = items.stream().map(NewsLeftImageRvItem::new).collect(Collectors.toList());
        int positionStart = mList.size();
        mList.addAll(newPageItems);
        notifyItemRangeInserted(positionStart, newPageItems.size());
    }
}
