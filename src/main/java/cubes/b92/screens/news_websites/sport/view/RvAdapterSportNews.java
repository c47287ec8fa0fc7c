/*
 * Builds the sport screen's recycler rows from SportNews. setData stores the ad targeting and puts
 * a chyron of the latest-news section first. It then appends rows for each section in list order
 * through per-type helpers that write into one shared list, some inserting ads via addAd. Finally
 * it diffs the new list against mList and dispatches the changes. Section types not listed in the
 * switch add no rows.
 */
package cubes.b92.screens.news_websites.sport.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_websites.common.view.RvAdapterWebsiteNews;
import cubes.b92.screens.news_websites.sport.domain.SportNews;
import cubes.b92.screens.news_websites.sport.view.rv_items.SportNewsRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.big.SportBigFirstRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.big.SportBigRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.chyron.ChyronSectionRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.divider.DividerRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.first.SportFirstRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.focus.FocusSectionRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.interview.InterviewTitleRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.latest.SportLatestNewsRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.most_comments.SportMostCommentsRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.recommend.SportRecommendNewsRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.special.SportSpecialSectionRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.titles.SportCategoryTitleRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.titles.SportTitleRvItem;
import cubes.b92.screens.news_websites.sport.view.rv_items.video.SportVideoSectionRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterSportNews extends RvAdapterWebsiteNews<SportNews> {

    public RvAdapterSportNews(RvListener rvListener, GoogleAdsManager googleAdsManager) {
        super(rvListener, googleAdsManager);
    }

    @Override
    public void setData(SportNews data) {
        // Runs before any row is built, so the addAd calls below see the ad positions it sets up.
        setAllAdPositions();
        final DiffUtil.DiffResult diff;
        final List<RvItem<RvListener>> newList = new ArrayList<>();
        adTargetingParams = data.adTargetingParams();
        // Only the first Latest section feeds the chyron, and it is added ahead of every other
        // row. That section's news therefore appears twice: once in the chyron and again as its
        // own rows when the loop reaches it.
        data.sections()
                .stream()
                .filter(s -> s.type() == Section.Type.Latest)
                .findFirst()
                .ifPresent(section -> {
                    newList.add(new ChyronSectionRvItem(section.news()));
                });
        for (Section section : data.sections()) {
            switch (section.type()) {
                case Main:
                    addMain(newList, section.news());
                    break;
                case Latest:
                    addLatest(newList, section.news());
                    break;
                case InFocus:
                    newList.add(new FocusSectionRvItem(section.news()));
                    break;
                case Recommended:
                    addRecommend(section.news(), newList);
                    break;
                case Default:
                    addSection(section, newList);
                    break;
                case Special:
                    addSpecial(newList, section);
                    break;
                case MoreFromSport:
                    addMoreFromSport(newList, section);
                    break;
                case Interview:
                    addInterview(section.news(), newList);
                    break;
                case MostComments:
                    addMostComments(section.news(), newList);
                    break;
                case Video:
                    addVideo(section.videos(), newList);
                    break;
            }
        }
        // The diff must be computed against the old mList before it is replaced. After the swap it
        // would compare the new list with itself and report no changes; dispatch follows the swap
        // so notified rows read the new items.
        diff = calculateDiff(mList, newList);
        mList = newList;
        diff.dispatchUpdatesTo(this);
    }

    private void addMoreFromSport(List<RvItem<RvListener>> items, Section moreFromSport) {
        // The title comes from the section type's own title field, and the empty second argument
        // gives this header no api url.
        final String categoryTitle = moreFromSport.type().title;
        items.add(new SportCategoryTitleRvItem(categoryTitle, ""));
        moreFromSport.news().stream().map(SportNewsRvItem::new).forEach(items::add);
    }

    private void addMain(List<RvItem<RvListener>> items, List<NewsListItem> mainNews) {
        // Main news must be non-empty, since get(0) throws IndexOutOfBoundsException on an empty
        // list and there is no guard here.
        NewsListItem first = mainNews.get(0);
        items.add(new SportFirstRvItem(first));
        addAd(items);
        // With 10 items: item 0 is the first row, then an ad, then items 1 to 5 as big rows, then
        // an ad, then items 6 to 9 as plain rows, then an ad. With 3 items the third stream is
        // empty, but all three ads are still added.
        mainNews.stream()
                .skip(1)
                .limit(5)
                .map(SportBigRvItem::new)
                .forEach(items::add);
        addAd(items);
        mainNews.stream()
                .skip(6)
                .map(SportNewsRvItem::new)
                .forEach(items::add);
        addAd(items);
    }

    private void addLatest(List<RvItem<RvListener>> items, List<NewsListItem> latest) {
        // Fixed header, then every latest item, then one ad after the whole block.
        items.add(new SportTitleRvItem("Najnovije"));
        latest.stream()
                .map(SportLatestNewsRvItem::new)
                .forEach(items::add);
        addAd(items);
    }

    private void addVideo(List<VideoNewsItem> list, List<RvItem<RvListener>> items) {
        // An empty video list adds no section row at all.
        if (list.isEmpty()) return;
        items.add(new SportVideoSectionRvItem(list));
    }

    private void addSpecial(List<RvItem<RvListener>> items, Section special) {
        items.add(new SportSpecialSectionRvItem(special));
    }

    private void addRecommend(List<NewsListItem> recommend, List<RvItem<RvListener>> items) {
        if (recommend.isEmpty()) return;
        // Header with an empty api url string, added only when there are recommended items.
        items.add(new SportCategoryTitleRvItem("Preporučujemo", ""));
        recommend.stream()
                .map(SportRecommendNewsRvItem::new)
                .forEach(items::add);
    }

    private void addMostComments(List<NewsListItem> mostComments, List<RvItem<RvListener>> items) {
        if (mostComments.isEmpty()) return;
        items.add(new SportTitleRvItem("Najviše komentara"));
        mostComments.stream()
                .map(SportMostCommentsRvItem::new)
                .forEach(items::add);
    }

    private void addInterview(List<NewsListItem> interview, List<RvItem<RvListener>> items) {
        if (interview.isEmpty()) return;
        items.add(new InterviewTitleRvItem());
        // With 5 items: 2 big rows, a divider, then 3 plain rows. With 2 or fewer items the
        // divider is still added and the plain-row stream is empty.
        interview.stream()
                .limit(2)
                .map(SportBigRvItem::new)
                .forEach(items::add);
        items.add(new DividerRvItem());
        interview.stream()
                .skip(2)
                .map(SportNewsRvItem::new)
                .forEach(items::add);
    }

    private void addSection(Section section, List<RvItem<RvListener>> items) {
        if (section.news().isEmpty()) return;
        // Unlike the fixed-title helpers, this header carries the section's own title and api url.
        items.add(new SportCategoryTitleRvItem(section.title(), section.apiUrl()));
        final List<NewsListItem> sectionNews = section.news();
        // The isEmpty guard above ensures get(0) has an element; the rest become big rows.
        NewsListItem first = sectionNews.get(0);
        items.add(new SportBigFirstRvItem(first));
        sectionNews.stream()
                .skip(1)
                .map(SportBigRvItem::new)
                .forEach(items::add);
    }
}
