/*
 * Builds the flat list of home-screen rows from a HomeNews model and pushes it into the recycler
 * view as a DiffUtil update. setData first refills a stack of ad positions. It then walks the
 * sections in order and hands each one to a builder chosen by its type. Every builder appends
 * title, lead, paired and list rows to one shared list. Ad rows are popped from the stack only by
 * the main section builder and by each six-item block, so once the stack is empty any further ad
 * slots are left out. When all sections are laid out, the new list is diffed against the old one,
 * swapped in, and the changes are dispatched.
 */
package cubes.b92.screens.news_home.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.R;
import cubes.b92.domain.model.HomeNews;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Section;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.ads.AdPosition;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.BaseRvAdapter;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.common_items.AdRvItem;
import cubes.b92.screens.common.rv.common_items.HomeSocialNetworksRvItem;
import cubes.b92.screens.common.rv.common_items.NewsLeftImageRvItem;
import cubes.b92.screens.common.rv.common_items.NewsRightImageRvItem;
import cubes.b92.screens.common.rv.common_items.NewsSliderSectionRvItem;
import cubes.b92.screens.common.rv.common_items.TitleRoundedRvItem;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_home.view.rv_items.HomeFirstRvItem;
import cubes.b92.screens.news_home.view.rv_items.HomeNewsListRvItem;
import cubes.b92.screens.news_home.view.rv_items.HomeSectionTitleRvItem;
import cubes.b92.screens.news_home.view.rv_items.HomeTwoVerticalRvItem;
import cubes.b92.screens.news_home.view.rv_items.bbc.HomeBBCTitleRvItem;
import cubes.b92.screens.news_home.view.rv_items.carousel.HomeCarouselSectionRvItem;
import cubes.b92.screens.news_home.view.rv_items.home_tags.RvHomeTagsSectionRvItem;
import cubes.b92.screens.news_home.view.rv_items.horoscope.HoroscopeSliderRvItem;
import cubes.b92.screens.news_home.view.rv_items.latest.HomeLatestNewsRvItem;
import cubes.b92.screens.news_home.view.rv_items.latest.HomeLatestSeeAllRvItem;
import cubes.b92.screens.news_home.view.rv_items.putovanja.HomePutovanjaFirstNewsRvItem;
import cubes.b92.screens.news_home.view.rv_items.putovanja.HomePutovanjaNewsRvItem;
import cubes.b92.screens.news_home.view.rv_items.putovanja.HomePutovanjaTitleRvItem;
import cubes.b92.screens.news_home.view.rv_items.sport.HomeSportNewsFirstRvItem;
import cubes.b92.screens.news_home.view.rv_items.sport.HomeSportNewsRvItem;
import cubes.b92.screens.news_home.view.rv_items.sport.HomeSportTitleRvItem;
import cubes.b92.screens.news_home.view.rv_items.sport_popular_tags.SportPopularTagSectionRvItem;
import cubes.b92.screens.news_home.view.rv_items.sport_tags.SportTagSectionRvItem;
import cubes.b92.screens.news_home.view.rv_items.super_zena.HomeSuperZenaTitleRvItem;
import cubes.b92.screens.news_home.view.rv_items.super_zena.HomeSuperZenaTwoNewsRvItem;
import cubes.b92.screens.news_home.view.rv_items.top_4.HomeTop4RvItem;
import cubes.b92.screens.news_home.view.rv_items.top_4.HomeTop4TitleRvItem;
import cubes.b92.screens.news_home.view.rv_items.video.HomeVideoFirstRvItem;
import cubes.b92.screens.news_home.view.rv_items.video.HomeVideoTwoVideosRvItem;
import cubes.b92.screens.news_list.view.rv_items.FirstRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.special.SportSpecialSectionRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.first.SuperZenaFirstRvItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * mList, adTargetingParams and calculateDiff come from BaseRvAdapter, and setData is the only
 * place here that replaces mList.
 */
public class RvAdapterHomeNews extends BaseRvAdapter {
    /**
     * Ad positions waiting to be placed, with the next one on top; setData refills it on every
     * call, so each rebuild starts again from the first position.
     */
    private final Stack<AdPosition> mHomeAdsStack = new Stack<>();

    public RvAdapterHomeNews(RvListener listener, GoogleAdsManager googleAdsManager) {
        super(listener, googleAdsManager);
    }

    private void setAllAdPositions() {
        // Copied into a local list so that the in-place reverse never touches the list that
        // listAds returns.
        final List<AdPosition> adPositions = new ArrayList<>(AdPosition.listAds());
        // Reversing before pushing puts the first position on top, so pops follow listAds order:
        // for [A, B, C] the pushes are C, B, A and the pops give A, B, C.
        Collections.reverse(adPositions);
        // Drops any positions a previous setData left unused, so the stack holds exactly one entry
        // per position.
        mHomeAdsStack.clear();
        for (AdPosition adPosition : adPositions) mHomeAdsStack.push(adPosition);
    }


    /**
     * Rebuilds every row on each call. The lists read from data are used without null checks, and
     * most builders call get(0), so a section of such a type must have at least one news item.
     */
    public void setData(HomeNews data) {
        // Must run before any builder, because addMainSection and addSixItems pop ads from this
        // stack.
        setAllAdPositions();
        adTargetingParams = data.adTargetingParams();

        final List<RvItem<RvListener>> rvItems = new ArrayList<>();

        // The tag strip sits above all sections and is left out when there are no tags.
        if (!data.homeTags().isEmpty()) rvItems.add(new RvHomeTagsSectionRvItem(data.homeTags()));
        // Rows follow the section order in data, and a section type with no case in this switch
        // adds no rows.
        for (Section section : data.sections()) {
            switch (section.type()) {
                case Default:
                case Biz:
                    addSection(rvItems, section);
                    break;

                case Lokal:
                    // The video block goes directly before each Lokal section, and only when there
                    // are videos.
                    if (!data.videos().isEmpty()) addVideo(rvItems, data.videos());
                    addSection(rvItems, section);
                    break;
                case BBC:
                    addBBC(rvItems, section.news());
                    break;
                case Main:
                    addMainSection(rvItems, section.news());
                    break;
                case Slider:
                    addCarousel(rvItems, section.news());
                    break;
                case Top4:
                    addTop4(rvItems, section.news());
                    break;
                case Recommended:
                    addIzdvajamo(rvItems, section);
                    break;
                case Horizontal:
                    addHorizontalSection(rvItems, section);
                    break;
                case Latest:
                    addLatest(rvItems, section);
                    break;
                case Putovanja:
                    addPutovanja(rvItems, section.news());
                    break;
                case SuperZena:
                    addSuperZena(rvItems, section);
                    // The horoscope slider directly follows the SuperZena rows and is skipped when
                    // the list is empty.
                    if (!data.horoscope().isEmpty())
                        rvItems.add(new HoroscopeSliderRvItem(data.horoscope()));
                    break;
                case Sport:
                    addSport(rvItems, section, data.sportPopularTags());

                    // Sport tags close the sport block, after its news; the popular tags are
                    // placed inside addSport, just under the title.
                    addSportTags(rvItems, data.sportTags());
                    break;
                case Special:
                    addSpecial(rvItems, section);
                    break;
            }
        }

        // The diff must be computed while mList still holds the old rows, before it is replaced.
        DiffUtil.DiffResult result = calculateDiff(mList, rvItems);
        mList = rvItems;
        // Dispatching after the swap means that when the adapter is notified, it already serves
        // the new rows.
        result.dispatchUpdatesTo(this);
    }

    private void addCarousel(List<RvItem<RvListener>> rvItems, List<NewsListItem> news) {
        // A single story is shown as one large row instead of a one-card carousel; an empty list
        // still yields a carousel row.
        if (news.size() == 1)
            rvItems.add(new HomeFirstRvItem(news.get(0)));
        else
            rvItems.add(new HomeCarouselSectionRvItem(news));
    }

    /**
     * Order is title, popular tags if any, lead story, then one row per remaining story; for 4
     * stories that is a lead plus 3 sport rows.
     */
    private void addSport(List<RvItem<RvListener>> rvItems, Section section, List<TagItem> popularTags) {
        rvItems.add(new HomeSportTitleRvItem());

        addSportPopularTags(rvItems, popularTags);
        rvItems.add(new HomeSportNewsFirstRvItem(section.news().get(0)));
        section.news().stream().skip(1).map(HomeSportNewsRvItem::new).forEach(rvItems::add);
    }

    private void addSportPopularTags(List<RvItem<RvListener>> rvItems, List<TagItem> popularTags) {
        if (popularTags.isEmpty()) return;
        rvItems.add(new SportPopularTagSectionRvItem(popularTags));
    }

    private void addSportTags(List<RvItem<RvListener>> rvItems, List<TagItem> tags) {
        if (tags.isEmpty()) return;
        rvItems.add(new SportTagSectionRvItem(tags));
    }

    private void addSuperZena(List<RvItem<RvListener>> rvItems, Section section) {
        rvItems.add(new HomeSuperZenaTitleRvItem());
        List<NewsListItem> news = section.news();
        rvItems.add(new SuperZenaFirstRvItem(news.get(0)));
        // The lead takes index 0, and each step pairs indices i-1 and i; for 5 stories the rows
        // are lead 0, pair (1,2) and pair (3,4).
        for (int i = 2; i < news.size(); i += 2) {
            NewsListItem leftNews = news.get(i - 1);
            NewsListItem rightNews = news.get(i);
            rvItems.add(new HomeSuperZenaTwoNewsRvItem(leftNews, rightNews));
        }
    }

    private void addIzdvajamo(List<RvItem<RvListener>> rvItems, Section section) {
        rvItems.add(new HomeSectionTitleRvItem(section));
        // Every recommended story gets the large single-story row, with no pairing.
        section.news().stream().map(HomeFirstRvItem::new).forEach(rvItems::add);
    }

    private void addLatest(List<RvItem<RvListener>> rvItems, Section section) {
        rvItems.add(new TitleRoundedRvItem(section.title()));
        List<NewsListItem> newsListItems = section.news();
        for (int i = 0; i < newsListItems.size(); i++) {
            // The second argument is true only for the last row and the third only for the first,
            // so with a single story both are true.
            rvItems.add(new HomeLatestNewsRvItem(newsListItems.get(i),
                    i == (newsListItems.size() - 1),
                    i == 0));
        }
        // The see-all row closes the section even when it has no stories.
        rvItems.add(new HomeLatestSeeAllRvItem());
    }

    /**
     * Layout is an ad, then a two-up row of stories 0 and 1 (the right slot is null when there is
     * only one), then blocks of up to six from index 2. For 15 stories the blocks are 2..7, 8..13
     * and 14, and the social row follows the 8..13 block.
     */
    private void addMainSection(List<RvItem<RvListener>> rvItems, List<NewsListItem> items) {
        addAd(rvItems);
        if (items.size() > 1)
            rvItems.add(new HomeTwoVerticalRvItem(items.get(0), items.get(1)));
        else if (items.size() == 1)
            rvItems.add(new HomeTwoVerticalRvItem(items.get(0), null));
        for (int i = 2; i < items.size(); i += 6) {
            int to = i + 6;
            int fromIndex = i;
            // Clamps the last block to the list end, so a partial block of fewer than six is
            // passed through.
            int toIndex = to > items.size() ? items.size() : to;
            addSixItems(rvItems, items.subList(fromIndex, toIndex));
            // Only the block starting at index 8 is followed by the social row, so with 8 or fewer
            // stories that row never appears.
            if (fromIndex == 8) {
                rvItems.add(new HomeSocialNetworksRvItem());
            }
        }
    }

    private void addAd(List<RvItem<RvListener>> rvItems) {
        // With the stack empty the slot is skipped, so a home page never shows more ads than
        // listAds provides.
        if (mHomeAdsStack.empty()) return;
        rvItems.add(new AdRvItem(mHomeAdsStack.pop()));
    }

    private void addSection(List<RvItem<RvListener>> rvItems, Section section) {
        //display section title
        rvItems.add(new HomeSectionTitleRvItem(section));
        // get(0) below needs at least one story. For 5 stories the rows are title, lead 0, pair
        // (1,2), then list rows 3 and 4; for 2 stories they are title, lead 0 and list row 1.
        List<NewsListItem> newsListItems = section.news();
        //first news is bigger
        rvItems.add(new FirstRvItem(newsListItems.get(0)));

        //display next two news in one row, then the rest as a list
        if (newsListItems.size() > 2) {
            // The two-up row needs three items; with fewer, the rest are listed.
            rvItems.add(new HomeTwoVerticalRvItem(newsListItems.get(1), newsListItems.get(2)));
            newsListItems.stream().skip(3).map(HomeNewsListRvItem::new).forEach(rvItems::add);
        } else {
            newsListItems.stream().skip(1).map(HomeNewsListRvItem::new).forEach(rvItems::add);
        }
    }

    private void addHorizontalSection(List<RvItem<RvListener>> rvItems, Section section) {
        rvItems.add(new HomeSectionTitleRvItem(section));
        // All stories of the section go into a single horizontally scrolling row.
        rvItems.add(new NewsSliderSectionRvItem(section.news()));
    }

    /**
     * six news items, first in row 1, then 2 to 3, then 4 to 6
     */
    private void addSixItems(List<RvItem<RvListener>> rvItems,
                             List<NewsListItem> newsListItems) {
        // Each block pulls its own ad right after its lead story. A block of 6 gives lead 0, ad,
        // pair (1,2) and rows 3 to 5; a block of 2 gives lead 0, ad and row 1.
        rvItems.add(new FirstRvItem(newsListItems.get(0)));
        addAd(rvItems);
        //display next two news in one row
        if (newsListItems.size() > 2) {
            rvItems.add(new HomeTwoVerticalRvItem(newsListItems.get(1), newsListItems.get(2)));
        } else {
            newsListItems.stream().skip(1).map(NewsRightImageRvItem::new).forEach(rvItems::add);
        }
        // Runs in both branches; with 3 or fewer items skip(3) adds nothing, so no story is added
        // twice.
        newsListItems.stream().skip(3).map(NewsRightImageRvItem::new).forEach(rvItems::add);
    }

    private void addPutovanja(List<RvItem<RvListener>> rvItems, List<NewsListItem> news) {
        rvItems.add(new HomePutovanjaTitleRvItem());
        // get(0) needs at least one story, and every later story gets a standard travel row.
        rvItems.add(new HomePutovanjaFirstNewsRvItem(news.get(0)));
        news.stream().skip(1).map(HomePutovanjaNewsRvItem::new).forEach(rvItems::add);
    }

    private void addVideo(List<RvItem<RvListener>> rvItems, List<VideoNewsItem> videos) {
        // Only reached with a non-empty list, so get(0) is safe here.
        rvItems.add(new HomeVideoFirstRvItem(videos.get(0)));

        for (int i = 1; i < videos.size(); i += 2) {
            VideoNewsItem video1 = videos.get(i);
            // An odd tail gets a null right slot: 4 videos give lead 0, pair (1,2), then pair (3,
            // null).
            VideoNewsItem video2 = i + 1 < videos.size() ? videos.get(i + 1) : null;
            rvItems.add(new HomeVideoTwoVideosRvItem(video1, video2));
        }
    }

    private void addTop4(List<RvItem<RvListener>> rvItems, List<NewsListItem> news) {
        // The title is added even when the list is empty.
        rvItems.add(new HomeTop4TitleRvItem());
        news.stream().map(HomeTop4RvItem::new).forEach(rvItems::add);
    }

    private void addBBC(List<RvItem<RvListener>> rvItems, List<NewsListItem> news) {
        // With fewer than two stories the BBC block is dropped entirely, including both title
        // images.
        if (news.size() < 2) return;
        rvItems.add(new HomeBBCTitleRvItem(R.drawable.bbc_title));
        // Stories 0 and 1 share one row, the rest get left-image rows, and the block is framed by
        // top and bottom title images.
        rvItems.add(new HomeTwoVerticalRvItem(news.get(0), news.get(1)));
        news.stream().skip(2).map(NewsLeftImageRvItem::new).forEach(rvItems::add);
        rvItems.add(new HomeBBCTitleRvItem(R.drawable.bbc_bottom_title));
    }

    private void addSpecial(List<RvItem<RvListener>> rvItems, Section section) {
        // The whole section is handed to a single row, which lays out its own content.
        rvItems.add(new SportSpecialSectionRvItem(section));
    }

}
