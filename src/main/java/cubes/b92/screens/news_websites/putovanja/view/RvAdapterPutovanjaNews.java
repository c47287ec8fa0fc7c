/*
 * Flattens PutovanjaNews into one RecyclerView item list. Each section is expanded by its type
 * into title, lead, list, carousel, destination, video or ad rows, following the order of the
 * sections. setData rebuilds the whole list and diffs it against the current mList with DiffUtil.
 * It then swaps the list in and dispatches only the computed changes.
 */
package cubes.b92.screens.news_websites.putovanja.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_websites.common.view.RvAdapterWebsiteNews;
import cubes.b92.screens.news_websites.putovanja.domain.PutovanjaNews;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.PutovanjaNewsRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.b92.PutovanjaB92RvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.destinacije.PutovanjaDestinacijeSectionRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.first.PutovanjaFirstRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.first_horizontal.PutovanjaFirstHorizontalSectionRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal.PutovanjaHorizontalSectionRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal_purple.PutovanjaHorizontalPurpleSectionRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.latest.PutovanjaLatestNewsRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.latest.PutovanjaLatestTitleRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.title.PutovanjaTitleRvItem;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.video.PutovanjaVideoSectionRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterPutovanjaNews extends RvAdapterWebsiteNews<PutovanjaNews> {

    public RvAdapterPutovanjaNews(RvListener listener, GoogleAdsManager googleAdsManager) {
        super(listener, googleAdsManager);
    }

    @Override
    public void setData(PutovanjaNews data) {
        // Runs, and the targeting parameters are replaced, before any addAd call below builds rows
        // for the new list.
        setAllAdPositions();
        adTargetingParams = data.adTargetingParams();
        List<RvItem<RvListener>> items = new ArrayList<>();
        for (Section section : data.sections()) {
            switch (section.type()) {
                case Main -> addFirstMain(section.news(), items);
                case PutujSrbijom, VodicKrozGrcku, Default -> addSection(section, items);
                case Destinations -> items.add(new PutovanjaDestinacijeSectionRvItem(section.destinations()));
                case Video -> items.add(new PutovanjaVideoSectionRvItem(section.videos()));
                case Latest -> addLatest(section.news(), items);
                case MoreFromB92 -> addMoreFromB92(section, items);
                case Horizontal -> addMojPutSection(section, items);
            }
        }
        // The diff has to be computed before mList is replaced, because it compares the old list
        // with the new one. Dispatch comes after the swap, so rebinding rows read the new items.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, items);
        mList = items;
        diffResult.dispatchUpdatesTo(this);
    }

    private void addMoreFromB92(Section s, List<RvItem<RvListener>> items) {
        items.add(new PutovanjaTitleRvItem(s.title()));
        s.news().stream().map(PutovanjaB92RvItem::new).forEach(items::add);
    }

    /**
     * A title row, then rows ranked from 1. For example, three news items get ranks 1, 2 and 3.
     */
    private void addLatest(List<NewsListItem> news, List<RvItem<RvListener>> items) {
        items.add(new PutovanjaLatestTitleRvItem());
        for (int i = 0; i < news.size(); i++) {
            items.add(new PutovanjaLatestNewsRvItem(news.get(i), i + 1));
        }
    }

    /**
     * The first three items form the lead carousel and the rest form a second carousel. With five
     * items, items 0–2 go to the first carousel and 3–4 to the second. With three or fewer, the
     * second carousel is skipped. An ad row always follows.
     */
    private void addFirstMain(List<NewsListItem> news, List<RvItem<RvListener>> items) {
        List<NewsListItem> horizontal = new ArrayList<>();
        List<NewsListItem> regular = new ArrayList<>();
        if (news.size() > 3) {
            horizontal.addAll(news.subList(0, 3));
            regular.addAll(news.subList(3, news.size()));
        } else {
            horizontal.addAll(news);
        }

        items.add(new PutovanjaFirstHorizontalSectionRvItem(horizontal));
        if (!regular.isEmpty()) {
            items.add(new PutovanjaHorizontalSectionRvItem(regular));
        }
        addAd(items);
    }

    /**
     * Layout is a title row, the first item as a lead, an ad, then the remaining items as regular
     * rows. Expects at least one news item, because get(0) on an empty list throws.
     */
    private void addSection(Section section, List<RvItem<RvListener>> items) {
        items.add(new PutovanjaTitleRvItem(section.title()));
        items.add(new PutovanjaFirstRvItem(section.news().get(0)));
        addAd(items);
        section.news().stream().skip(1).map(PutovanjaNewsRvItem::new).forEach(items::add);
    }

    private void addMojPutSection(Section s, List<RvItem<RvListener>> items) {
        // An empty horizontal section adds no rows at all, not even a title.
        if (s.news().isEmpty()) return;
        items.add(new PutovanjaHorizontalPurpleSectionRvItem(s));
    }
}
