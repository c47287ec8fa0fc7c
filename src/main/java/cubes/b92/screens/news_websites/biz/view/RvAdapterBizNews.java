/*
 * Builds the flat list of row items for the Biz screen from BizNews and hands it to the
 * RecyclerView through a diff. setData walks the sections in order and lets each section type
 * append its own rows, such as titles, pair rows, single rows, sliders, video rows, ads and a
 * social-networks row. The new list is diffed against the current one before replacing it.
 */
package cubes.b92.screens.news_websites.biz.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.common_items.NewsLeftImageRvItem;
import cubes.b92.screens.common.rv.common_items.NewsSliderSectionRvItem;
import cubes.b92.screens.common.rv.common_items.TitleRoundedRvItem;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_home.view.rv_items.HomeFirstRvItem;
import cubes.b92.screens.news_home.view.rv_items.HomeTwoVerticalRvItem;
import cubes.b92.screens.news_list.view.rv_items.FirstRvItem;
import cubes.b92.screens.news_websites.biz.domain.BizNews;
import cubes.b92.screens.news_websites.biz.view.rv_items.BizFirstRvItem;
import cubes.b92.screens.news_websites.biz.view.rv_items.BizMostCommentsNewsRvItem;
import cubes.b92.screens.news_websites.biz.view.rv_items.BizNewsRvItem;
import cubes.b92.screens.news_websites.biz.view.rv_items.BizSectionTitleRvItem;
import cubes.b92.screens.news_websites.biz.view.rv_items.BizSocialNetworksRvItem;
import cubes.b92.screens.news_websites.biz.view.rv_items.BizTwoVerticalRvItem;
import cubes.b92.screens.news_websites.biz.view.rv_items.video.BizVideoFirstRvItem;
import cubes.b92.screens.news_websites.biz.view.rv_items.video.BizVideoTwoVideosRvItem;
import cubes.b92.screens.news_websites.common.view.RvAdapterWebsiteNews;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterBizNews extends RvAdapterWebsiteNews<BizNews> {

    public RvAdapterBizNews(RvListener rvListener, GoogleAdsManager googleAdsManager) {
        super(rvListener, googleAdsManager);
    }

    @Override
    public void setData(BizNews biz) {
        setAllAdPositions();
        this.adTargetingParams = biz.adTargetingParams();

        ArrayList<RvItem<RvListener>> newList = new ArrayList<>();
        for (Section section : biz.sections()) {
            switch (section.type()) {
                case Main:
                    addMainSection(newList, section.news());
                    break;
                case UnderMain:
                    addUnderMainSection(newList, section.news());
                    // One more ad follows the whole UnderMain block, in addition to the ad that
                    // opens each group of five.
                    addAd(newList);
                    break;
                case Default:
                    addSection(newList, section);
                    break;
                case Horizontal:
                    addSlider(newList, section);
                    break;
                case BigItems:
                    addAllBigItemsSection(newList, section);
                    break;
                case Latest:
                    addLatestSection(newList, section);
                    break;
                case MostComments:
                    addMostCommentsSection(newList, section.news());
                    break;
                case Video:
                    addVideo(newList, section.videos());
                    break;
            }
        }

        // The diff must be computed against the old mList before it is replaced. Dispatching
        // afterwards sends the adapter per-row insert, remove, move and change updates.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, newList);
        mList = newList;
        diffResult.dispatchUpdatesTo(this);
    }

    private void addLatestSection(List<RvItem<RvListener>> newList, Section section) {
        newList.add(new BizSectionTitleRvItem(section));
        List<NewsListItem> news = section.news();
        // Pairs news two per row. With an odd count the last row has a null second item, so 5 news
        // give rows (0,1), (2,3) and (4,null).
        for (int i = 0; i < news.size(); i += 2) {
            NewsListItem first = news.get(i);
            int second = i + 1;
            NewsListItem secondItem = second < news.size() ? news.get(second) : null;
            newList.add(new HomeTwoVerticalRvItem(first, secondItem));
        }
    }

    private void addMostCommentsSection(List<RvItem<RvListener>> newList, List<NewsListItem> news) {
        // An empty list adds no title at all.
        if (news.isEmpty()) {
            return;
        }

        newList.add(new TitleRoundedRvItem("Najviše komentara"));
        for (int i = 0; i < news.size(); i++) {
            // Only the final row is flagged, so its item can be drawn differently from the rest.
            boolean isLastItem = i == news.size() - 1;
            newList.add(new BizMostCommentsNewsRvItem(news.get(i), isLastItem));
        }
    }

    private void addUnderMainSection(List<RvItem<RvListener>> newList, List<NewsListItem> news) {
        if (news.isEmpty()) {
            return;
        }
        int start = 0;
        // Splits news into groups of at most five, clamping the last subList end to the size. For
        // example, 12 news give groups 0–5, 5–10 and 10–12, each drawn by addFiveItems.
        while (start < news.size()) {
            int toIndex = start + 5;
            addFiveItems(newList, news.subList(start, toIndex > news.size() ? news.size() : toIndex));
            start += 5;
        }
    }

    private void addMainSection(List<RvItem<RvListener>> newList, List<NewsListItem> news) {
        if (news.isEmpty()) {
            return;
        }
        newList.add(new BizFirstRvItem(news.get(0)));

        // Items 1 and 2 share a pair row; every later item, or item 1 when it has no partner,
        // gets a row of its own.
        int singlesFrom = 1;
        // With exactly two news the pair row is skipped and item 1 becomes a single row. With
        // five, items 1 and 2 are paired and items 3 and 4 follow as singles.
        if (news.size() > 2) {
            newList.add(new BizTwoVerticalRvItem(news.get(1), news.get(2)));
            singlesFrom = 3;
        }

        news.stream().skip(singlesFrom).map(BizNewsRvItem::new).forEach(newList::add);

        // The social-networks row closes every non-empty Main section.
        newList.add(new BizSocialNetworksRvItem());
    }

    private void addAllBigItemsSection(List<RvItem<RvListener>> newList, Section section) {
        newList.add(new BizSectionTitleRvItem(section));
        // Every news item becomes a large row. An empty section still shows its title.
        section.news().stream().map(HomeFirstRvItem::new).forEach(newList::add);
    }

    private void addSlider(List<RvItem<RvListener>> newList, Section section) {
        newList.add(new BizSectionTitleRvItem(section));
        // All of the section's news go into one horizontal slider row.
        newList.add(new NewsSliderSectionRvItem(section.news()));
    }

    private void addSection(List<RvItem<RvListener>> newList, Section section) {
        newList.add(new BizSectionTitleRvItem(section));

        List<NewsListItem> news = section.news();
        // news.get(0) needs at least one item. The use case keeps only sections that pass
        // notEmpty.
        newList.add(new FirstRvItem(news.get(0)));

        news.stream().skip(1).map(NewsLeftImageRvItem::new).forEach(newList::add);
    }

    private void addFiveItems(List<RvItem<RvListener>> newList, List<NewsListItem> news) {
        // Each group opens with an ad. With two or more items the first two share a pair row and
        // the rest become single rows. A lone item becomes one single row.
        addAd(newList);
        if (news.size() >= 2) {
            NewsListItem first = news.get(0);
            NewsListItem second = news.get(1);
            newList.add(new HomeTwoVerticalRvItem(first, second));
        }
        news.stream().skip(news.size() >= 2 ? 2 : 0).map(NewsLeftImageRvItem::new).forEach(newList::add);
    }

    private void addVideo(List<RvItem<RvListener>> newList, List<VideoNewsItem> videos) {
        // videos.get(0) needs a non-empty list. The first video gets its own row and the rest are
        // paired from index 1, so 4 videos give rows (1,2) and (3,null).
        newList.add(new BizVideoFirstRvItem(videos.get(0)));

        for (int i = 1; i < videos.size(); i += 2) {
            VideoNewsItem first = videos.get(i);
            int second = i + 1;
            VideoNewsItem secondItem = second < videos.size() ? videos.get(second) : null;
            newList.add(new BizVideoTwoVideosRvItem(first, secondItem));
        }
    }
}
