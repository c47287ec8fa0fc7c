/*
 * Turns a SpecialData page into a flat list of rows for a RecyclerView, choosing row types that
 * match the site the adapter was built for. setData walks the sections in order. Each section can
 * add a title row, then its body (a web view, or news or video rows), then one ad. Ad slots come
 * from a stack that is refilled on every setData call, so once the stack is empty no more ads are
 * added. The finished list is diffed against the current one, and only the changes are sent to the
 * RecyclerView.
 */
package cubes.b92.screens.special.view;

import android.webkit.WebChromeClient;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdPosition;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.common_items.AdRvItem;
import cubes.b92.screens.common.rv.common_items.NewsLeftImageRvItem;
import cubes.b92.screens.main.video.common.VideoHomeTwoVerticalRvItem;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeBigRvItem;
import cubes.b92.screens.news_home.view.rv_items.HomeTwoVerticalRvItem;
import cubes.b92.screens.news_home.view.rv_items.super_zena.HomeSuperZenaTwoNewsRvItem;
import cubes.b92.screens.news_list.view.rv_items.FirstRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.PutovanjaNewsRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.first.PutovanjaFirstRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.title.PutovanjaCategoryTitleRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.SportNewsRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.big.SportBigRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.titles.SportCategoryTitleRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaNewsRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaSectionTitleRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.first.SuperZenaFirstRvItem;
import cubes.b92.screens.special.domain.model.ContentSpecialItem;
import cubes.b92.screens.special.domain.model.EmbedSpecialItem;
import cubes.b92.screens.special.domain.model.SpecialData;
import cubes.b92.screens.special.domain.model.base.NewsListSpecialItem;
import cubes.b92.screens.special.domain.model.base.SpecialItem;
import cubes.b92.screens.special.view.rv_items.ContentRvItem;
import cubes.b92.screens.special.view.rv_items.EmbedRvItem;
import cubes.b92.screens.special.view.rv_items.SpecialTitleRvItem;
import cubes.b92.screens.special.view.rv_items.putovanja.PutovanjaTwoNewsRvItem;
import cubes.b92.screens.special.view.rv_items.sport.SportTwoNewsRvItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.stream.Collectors;

public class RvAdapterSpecialList extends SpecialBaseRvAdapter {

    /**
     * Holds the ad positions still free for the current setData pass. Each position is used at
     * most once per pass.
     */
    protected final Stack<AdPosition> mAdsStack = new Stack<>();

    /**
     * Picks the site-specific row classes in the factory methods below. Any value not handled
     * there falls back to the generic rows.
     */
    private final Category.Website mWebsite;

    public RvAdapterSpecialList(
            RvListener listener,
            GoogleAdsManager googleAdsManager,
            WebChromeClient webChromeClient,
            Category.Website website
    ) {
        super(listener, googleAdsManager, webChromeClient);
        this.mWebsite = website;
    }

    /**
     * Refills the stack so that pops return positions in listAds order. For example, [A, B, C] is
     * reversed to [C, B, A] and pushed, which leaves A on top, so the pops give A, then B, then C.
     */
    private void setAllAdPositions() {
        mAdsStack.clear();
        List<AdPosition> list = new ArrayList<>(AdPosition.listAds());
        Collections.reverse(list);
        for (AdPosition ad : list) {
            mAdsStack.push(ad);
        }
    }

    @Override
    public void setData(SpecialData data) {
        // Refilling first means every refresh places ads again from the first position, not where
        // the last pass stopped.
        setAllAdPositions();
        // Stored before any rows are built, because ad view holders created later read these
        // params when they load their ads.
        this.adTargetingParams = data.adTargetingParams;
        final ArrayList<RvItem<RvListener>> list = new ArrayList<>();
        List<SpecialItem> items = data.items;

        for (int i = 0; i < items.size(); i++) {
            SpecialItem item = items.get(i);

            if (item.displayTitle) {
                // The title row comes before the section body.
                list.add(getTitleItem(item.title, item.color));
            }

            // A type not listed here adds no body, but the section still gets its title and its
            // trailing ad.
            switch (item.type) {

                case Embed:
                    // The index i, not the item, sets the view type, so each web view section gets
                    // its own view type.
                    list.add(new EmbedRvItem(getWebViewId(item, i), (EmbedSpecialItem) item));
                    break;
                case Content:
                    list.add(new ContentRvItem(getWebViewId(item, i), (ContentSpecialItem) item));
                    break;
                case TagNewsList:
                case AuthorNewsList:
                case CategoryNewsList:
                case VideoCategory:
                    newsList(list, (NewsListSpecialItem) item);
                    break;
            }

            // One ad after every section, as long as the stack still has positions.
            addAd(list);
        }

        // The diff compares the current mList with the new list.
        final DiffUtil.DiffResult result = calculateDiff(mList, list);
        // mList is replaced before the updates are dispatched, so the adapter's count and
        // positions already match the new list when the RecyclerView asks for them.
        mList = list;
        result.dispatchUpdatesTo(this);

    }

    private void addAd(List<RvItem<RvListener>> list) {
        // With no positions left, the call adds nothing.
        if (mAdsStack.empty()) return;
        list.add(new AdRvItem(mAdsStack.pop()));
    }

    // Web view items get their own view type, offset so it stays clear of the ad position view types.
    private int getWebViewId(SpecialItem item, int index) {
        // For example, the section at index 3 gets id 103. The base adapter looks this id up in
        // onCreateViewHolder to decide whether to bind an embed or load a URL.
        final int id = 100 + index;
        mWebViewItems.put(id, item);
        return id;
    }

    /**
     * Lays out one news-list section by its preview type. Any other preview type adds no rows.
     */
    private void newsList(ArrayList<RvItem<RvListener>> list, NewsListSpecialItem item) {
        switch (item.listPreviewType) {
            case NewsList:
                addNewsList(list, item.news);
                break;
            case TwoInARow:
                list.addAll(getNewsListTwoInARow(item.news));
                break;
            case FirstBig:
                addNewsListFirstBig(list, item.news);
                break;
            case FirstBigTwoInARow:
                addNewsListFirstBigTwoInARow(list, item.news);
                break;
            case SpecialVideoBox:
                list.addAll(getVideoNewsList(item.videos));
                break;
            default:
                break;
        }
    }

    /**
     * One big lead row, an ad, then the rest in pairs. For example, 4 news give a big row, an ad,
     * a pair row for items 1 and 2, and a single row for item 3.
     */
    private void addNewsListFirstBigTwoInARow(ArrayList<RvItem<RvListener>> list, List<NewsListItem> news) {
        if (news.isEmpty()) return;
        list.add(getFirstItem(news.get(0)));
        addAd(list);
        list.addAll(getNewsListTwoInARow(news.stream().skip(1).collect(Collectors.toList())));
    }

    private List<RvItem<RvListener>> getNewsListTwoInARow(List<NewsListItem> list) {
        // An empty input gives an empty result.
        if (list.isEmpty()) return Collections.emptyList();

        List<RvItem<RvListener>> result = new ArrayList<>();

        // Pairs are (0,1), (2,3) and so on, so 4 items give 2 rows. With an odd count the last
        // item gets a single row, so 5 items give 3 rows.
        for (int i = 1; i < list.size(); i += 2) {
            result.add(getTwoNewsItem(list.get(i - 1), list.get(i)));
        }
        if (list.size() % 2 == 1) {
            // The odd last item uses the site's normal single row.
            result.add(getNewsListItem(list.get(list.size() - 1)));
        }

        return result;
    }

    private RvItem<RvListener> getTwoNewsItem(NewsListItem first, NewsListItem second) {
        switch (mWebsite) {
            case Sport:
                return new SportTwoNewsRvItem(first, second);
            case Superzena:
                return new HomeSuperZenaTwoNewsRvItem(first, second);
            case Putovanja:
                return new PutovanjaTwoNewsRvItem(first, second);
            default:
                return new HomeTwoVerticalRvItem(first, second);
        }
    }

    /**
     * One big lead row, an ad, then every remaining item as a normal row.
     */
    private void addNewsListFirstBig(ArrayList<RvItem<RvListener>> list, List<NewsListItem> news) {
        if (news.isEmpty()) return;
        list.add(getFirstItem(news.get(0)));
        addAd(list);
        news.stream().skip(1).map(this::getNewsListItem).forEach(list::add);
    }

    /**
     * Same as addNewsListFirstBig, except the first item is a normal row. The ad still follows it.
     */
    private void addNewsList(List<RvItem<RvListener>> list, List<NewsListItem> news) {
        if (news.isEmpty()) return;
        list.add(getNewsListItem(news.get(0)));
        addAd(list);
        news.stream().skip(1).map(this::getNewsListItem).forEach(list::add);
    }

    /**
     * One big row for the first video, then pairs from index 1. No ad is added inside the video
     * box.
     */
    private List<RvItem<RvListener>> getVideoNewsList(List<VideoNewsItem> list) {
        if (list.isEmpty()) return Collections.emptyList();

        List<RvItem<RvListener>> result = new ArrayList<>();
        result.add(new VideoHomeBigRvItem(list.get(0)));

        for (int i = 1; i < list.size(); i += 2) {
            VideoNewsItem n1 = list.get(i);
            // With an even total count the last pair has no partner. For example, 4 videos give a
            // big row, a row for (1, 2) and a row for (3, null).
            VideoNewsItem n2 = (i + 1) < list.size() ? list.get(i + 1) : null;
            result.add(new VideoHomeTwoVerticalRvItem(n1, n2));
        }

        return result;
    }

    private RvItem<RvListener> getNewsListItem(NewsListItem item) {
        switch (mWebsite) {
            case Sport:
                return new SportNewsRvItem(item);
            case Superzena:
                return new SuperZenaNewsRvItem(item);
            case Putovanja:
                return new PutovanjaNewsRvItem(item);
            default:
                return new NewsLeftImageRvItem(item, false);
        }
    }

    private RvItem<RvListener> getFirstItem(NewsListItem item) {
        switch (mWebsite) {
            case Sport:
                return new SportBigRvItem(item);
            case Superzena:
                return new SuperZenaFirstRvItem(item);
            case Putovanja:
                return new PutovanjaFirstRvItem(item);
            default:
                return new FirstRvItem(item);
        }
    }

    /**
     * Only the default branch uses the section colour. The Sport row is given an empty second
     * argument.
     */
    private RvItem<RvListener> getTitleItem(String title, String color) {
        switch (mWebsite) {
            case Sport:
                return new SportCategoryTitleRvItem(title, "");
            case Superzena:
                return new SuperZenaSectionTitleRvItem(title);
            case Putovanja:
                return new PutovanjaCategoryTitleRvItem(title);
            default:
                return new SpecialTitleRvItem(title, color);
        }
    }
}
