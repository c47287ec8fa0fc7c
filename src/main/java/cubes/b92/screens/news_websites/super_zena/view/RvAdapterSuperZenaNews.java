/*
 * Turns a SuperZenaNews value into the ordered RecyclerView rows for the Super žena home page.
 * setData walks the sections in their given order, and each section type appends its own rows.
 * Main gives lead stories with an ad and the horoscope slider; Latest gives a numbered list;
 * Default gives titled blocks with an ad after the first story. SuperStav, HomeAndFamily and Video
 * each give a single row. The finished list replaces mList through DiffUtil.
 */
package cubes.b92.screens.news_websites.super_zena.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.news_home.view.rv_items.horoscope.HoroscopeSliderRvItem;
import cubes.b92.screens.news_websites.common.view.RvAdapterWebsiteNews;
import cubes.b92.screens.news_websites.super_zena.domain.SuperZenaNews;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaMainRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaNewsRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaSectionTitleRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.first.SuperZenaFirstMainRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.first.SuperZenaFirstRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.latest.SuperZenaLatestRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.latest.SuperZenaLatestTitleRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.slider.SuperZenaNewsSliderSectionRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.super_stav.SuperStavSectionRvItem;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.video.SuperZenaVideoSectionRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterSuperZenaNews extends RvAdapterWebsiteNews<SuperZenaNews> {

    public RvAdapterSuperZenaNews(RvListener listener, GoogleAdsManager adsManager) {
        super(listener, adsManager);
    }

    @Override
    public void setData(SuperZenaNews superZenaNews) {
        // This runs before any row is built, so every addAd call below uses this pass's ad
        // positions and targeting parameters.
        setAllAdPositions();
        adTargetingParams = superZenaNews.adTargetingParams();
        List<RvItem<RvListener>> newItems = new ArrayList<>();

        for (Section section : superZenaNews.sections()) {
            switch (section.type()) {
                case Main -> {
                    addMain(newItems, section.news());
                    // The horoscope slider is added right after the main stories, so it appears
                    // only when a Main section is present.
                    addHoroscope(newItems, superZenaNews.horoscope());
                }
                case Latest -> addLatest(newItems, section.news());
                case Default -> addSection(newItems, section);
                case SuperStav -> addSuperStavSection(newItems, section);
                case Video -> addVideoSection(newItems, section);
                case HomeAndFamily -> addSuperZeneSection(newItems, section);
            }
        }

        // mList is replaced before dispatching, so RecyclerView sees the new items when it applies
        // the updates.
        DiffUtil.DiffResult result = calculateDiff(mList, newItems);
        mList = newItems;
        result.dispatchUpdatesTo(this);
    }

    private void addMain(List<RvItem<RvListener>> newItems, List<NewsListItem> mainNews) {
        // This assumes at least one story. The first story gets its own layout and is followed by
        // an ad.
        newItems.add(new SuperZenaFirstMainRvItem(mainNews.get(0)));
        addAd(newItems);

        // With 4 main stories this adds the first-main row, the ad, then 3 regular main rows.
        if (mainNews.size() > 1) {
            mainNews.stream().skip(1).map(SuperZenaMainRvItem::new).forEach(newItems::add);
        }
    }

    private void addHoroscope(List<RvItem<RvListener>> newItems, List<HoroscopeItem> horoscopes){
        if (!horoscopes.isEmpty())
            newItems.add(new HoroscopeSliderRvItem(horoscopes));
    }

    private void addSuperZeneSection(List<RvItem<RvListener>> newItems, Section section) {
        newItems.add(new SuperZenaNewsSliderSectionRvItem(section.news(), section.title()));
    }

    private void addSuperStavSection(List<RvItem<RvListener>> newItems, Section section) {
        newItems.add(new SuperStavSectionRvItem(section.news(), section.title()));
    }

    private void addLatest(List<RvItem<RvListener>> newItems, List<NewsListItem> latest) {
        if (latest.isEmpty())
            return;

        // The title text is fixed in the code, not taken from the section.
        newItems.add(new SuperZenaLatestTitleRvItem("Najnovije"));

        for (int i = 0; i < latest.size(); i++) {
            // Ranks are 1-based, so the third story is shown with number 3.
            newItems.add(new SuperZenaLatestRvItem(latest.get(i), i + 1));
        }
    }

    private void addSection(List<RvItem<RvListener>> newItems, Section section) {
        newItems.add(new SuperZenaSectionTitleRvItem(section.title()));

        List<NewsListItem> sectionNewsList = section.news();
        // Like addMain, this reads get(0), so the section must hold a story. The ad goes right
        // after that first story.
        newItems.add(new SuperZenaFirstRvItem(sectionNewsList.get(0)));
        addAd(newItems);

        sectionNewsList.stream().skip(1)
                .map(SuperZenaNewsRvItem::new)
                .forEach(newItems::add);
    }

    private void addVideoSection(List<RvItem<RvListener>> newItems, Section videoSection){
        // The whole video list goes into a single row, and no section title row is added.
        newItems.add(new SuperZenaVideoSectionRvItem(videoSection.videos()));
    }
}
