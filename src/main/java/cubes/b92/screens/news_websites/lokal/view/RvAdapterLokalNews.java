/*
 * Builds the flat row list for the Lokal screen: for each section, a title row, a lead news row,
 * an ad slot, then the remaining news as left-image rows.
 */
package cubes.b92.screens.news_websites.lokal.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.common_items.NewsLeftImageRvItem;
import cubes.b92.screens.news_list.view.rv_items.FirstRvItem;
import cubes.b92.screens.news_websites.common.view.RvAdapterWebsiteNews;
import cubes.b92.screens.news_websites.lokal.domain.LokalNews;
import cubes.b92.screens.news_websites.lokal.view.rv_items.LokalTitleRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterLokalNews extends RvAdapterWebsiteNews<LokalNews> {

    public RvAdapterLokalNews(RvListener mListener, GoogleAdsManager mGoogleAdsManager) {
        super(mListener, mGoogleAdsManager);
    }

    @Override
    public void setData(LokalNews data) {
        // Reset before rows are built, because addSection adds ads as it goes.
        setAllAdPositions();
        // Stored for later ad loading before the list is rebuilt.
        adTargetingParams = data.adTargetingParams();
        var newList = new ArrayList<RvItem<RvListener>>();
        for (var section : data.sections()) {
            addSection(newList, section);
        }
        // Diffing old against new lets unchanged rows stay in place instead of redrawing the whole
        // list; mList must be swapped before dispatch so the callbacks read the new rows.
        final DiffUtil.DiffResult diffResults = calculateDiff(mList, newList);
        mList = newList;
        diffResults.dispatchUpdatesTo(this);
    }

    private void addSection(List<RvItem<RvListener>> newList, Section section) {
        newList.add(new LokalTitleRvItem(section));
        List<NewsListItem> newsItems = section.news();
        // Every section must hold at least one news item, or get(0) throws; e.g. three items give
        // title, lead, ad, then two left-image rows.
        newList.add(new FirstRvItem(newsItems.get(0)));
        addAd(newList);
        newsItems.stream()
                .skip(1)
                .map(NewsLeftImageRvItem::new)
                .forEach(newList::add);
    }

}
