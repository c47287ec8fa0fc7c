/*
 * Maps a layout resource id to a list-row holder object. The single static method inflates the
 * layout under the given parent. It then switches on that same id to pick the generated view
 * binding class for that layout, and wraps the binding in the holder class for that row type. The
 * id is both the resource to inflate and the key that chooses the holder. No state is kept between
 * calls, so each call inflates a new view and builds a new holder. An id with no matching case is
 * still inflated first and then ends in an IllegalArgumentException.
 */
package cubes.b92.screens.common.rv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.databinding.RvAdItemBinding;
import cubes.b92.databinding.RvBizMostCommentsNewsItemBinding;
import cubes.b92.databinding.RvBizNewsFirstItemBinding;
import cubes.b92.databinding.RvBizNewsListItemBinding;
import cubes.b92.databinding.RvBizSectionTitleItemBinding;
import cubes.b92.databinding.RvBizSocialNetworksBinding;
import cubes.b92.databinding.RvBizTwoVerticalNewsItemBinding;
import cubes.b92.databinding.RvBizTwoVideoSectionItemBinding;
import cubes.b92.databinding.RvBizVideoFirstItemBinding;
import cubes.b92.databinding.RvHomeBbcTitleItemBinding;
import cubes.b92.databinding.RvHomeCarouselItemBinding;
import cubes.b92.databinding.RvHomeCarouselSectionItemBinding;
import cubes.b92.databinding.RvHomeLatestItemBinding;
import cubes.b92.databinding.RvHomeLatestSeeAllBinding;
import cubes.b92.databinding.RvHomeNewsFirstItemBinding;
import cubes.b92.databinding.RvHomeNewsListItemBinding;
import cubes.b92.databinding.RvHomePutovanjaFirstNewsItemBinding;
import cubes.b92.databinding.RvHomePutovanjaNewsItemBinding;
import cubes.b92.databinding.RvHomePutovanjaTitleBinding;
import cubes.b92.databinding.RvHomeSectionTitleItemBinding;
import cubes.b92.databinding.RvHomeSocialNetworksBinding;
import cubes.b92.databinding.RvHomeSportNewsFirstItemBinding;
import cubes.b92.databinding.RvHomeSportNewsItemBinding;
import cubes.b92.databinding.RvHomeSportPopularTagItemBinding;
import cubes.b92.databinding.RvHomeSportPopularTagsSectionBinding;
import cubes.b92.databinding.RvHomeSportTagItemBinding;
import cubes.b92.databinding.RvHomeSportTagSectionItemBinding;
import cubes.b92.databinding.RvHomeSportTitleItemBinding;
import cubes.b92.databinding.RvHomeSuperZenaTitleItemBinding;
import cubes.b92.databinding.RvHomeSuperzenaTwoNewsSectionItemBinding;
import cubes.b92.databinding.RvHomeTagItemBinding;
import cubes.b92.databinding.RvHomeTagsSectionItemBinding;
import cubes.b92.databinding.RvHomeTop4NewsBinding;
import cubes.b92.databinding.RvHomeTop4TitleItemBinding;
import cubes.b92.databinding.RvHomeVideoFirstItemBinding;
import cubes.b92.databinding.RvHomeVideoTwoSectionItemBinding;
import cubes.b92.databinding.RvHoroscopeItemBinding;
import cubes.b92.databinding.RvHoroscopeSliderItemBinding;
import cubes.b92.databinding.RvLatestNewsItemBinding;
import cubes.b92.databinding.RvLatestTitleItemBinding;
import cubes.b92.databinding.RvLokalTitleItemBinding;
import cubes.b92.databinding.RvNewsListFirstItemBinding;
import cubes.b92.databinding.RvNewsListItemLeftImageBinding;
import cubes.b92.databinding.RvNewsListItemRightImageBinding;
import cubes.b92.databinding.RvNewsLoadingItemBinding;
import cubes.b92.databinding.RvNewsSliderItemBinding;
import cubes.b92.databinding.RvNewsSliderSectionItemBinding;
import cubes.b92.databinding.RvNewsTwoItemSectionBinding;
import cubes.b92.databinding.RvPutovanjaB92ItemBinding;
import cubes.b92.databinding.RvPutovanjaCategoryTitleBinding;
import cubes.b92.databinding.RvPutovanjaDestinacijeItemBinding;
import cubes.b92.databinding.RvPutovanjaDestinacijeSectionItemBinding;
import cubes.b92.databinding.RvPutovanjaFirstHorizontalItemBinding;
import cubes.b92.databinding.RvPutovanjaFirstHorizontalSectionItemBinding;
import cubes.b92.databinding.RvPutovanjaFirstItemBinding;
import cubes.b92.databinding.RvPutovanjaHorizontalItemBinding;
import cubes.b92.databinding.RvPutovanjaHorizontalPurpleItemBinding;
import cubes.b92.databinding.RvPutovanjaHorizontalPurpleSectionItemBinding;
import cubes.b92.databinding.RvPutovanjaHorizontalSectionItemBinding;
import cubes.b92.databinding.RvPutovanjaLatestNewsItemBinding;
import cubes.b92.databinding.RvPutovanjaLatestTitleItemBinding;
import cubes.b92.databinding.RvPutovanjaNewsItemBinding;
import cubes.b92.databinding.RvPutovanjaTagTitleItemBinding;
import cubes.b92.databinding.RvPutovanjaTitleItemBinding;
import cubes.b92.databinding.RvPutovanjaVideoItemBinding;
import cubes.b92.databinding.RvPutovanjaVideoSectionBinding;
import cubes.b92.databinding.RvSportCategoryTitleItemBinding;
import cubes.b92.databinding.RvSportChyronItemBinding;
import cubes.b92.databinding.RvSportChyronSectionItemBinding;
import cubes.b92.databinding.RvSportDividerItemBinding;
import cubes.b92.databinding.RvSportInterviewTitleItemBinding;
import cubes.b92.databinding.RvSportNewsBigFirstItemBinding;
import cubes.b92.databinding.RvSportNewsBigItemBinding;
import cubes.b92.databinding.RvSportNewsFirstItemBinding;
import cubes.b92.databinding.RvSportNewsFocusItemBinding;
import cubes.b92.databinding.RvSportNewsItemBinding;
import cubes.b92.databinding.RvSportNewsLatestBinding;
import cubes.b92.databinding.RvSportNewsMostCommentsItemBinding;
import cubes.b92.databinding.RvSportNewsRecommendItemBinding;
import cubes.b92.databinding.RvSportSectionFocusItemBinding;
import cubes.b92.databinding.RvSportSpecialListItemBinding;
import cubes.b92.databinding.RvSportSpecialSectionBinding;
import cubes.b92.databinding.RvSportTagTitleItemBinding;
import cubes.b92.databinding.RvSportTitleItemBinding;
import cubes.b92.databinding.RvSportVideoItemBinding;
import cubes.b92.databinding.RvSportVideoSectionItemBinding;
import cubes.b92.databinding.RvSuperzenaLatestItemBinding;
import cubes.b92.databinding.RvSuperzenaLatestTitleItemBinding;
import cubes.b92.databinding.RvSuperzenaNewsFirstItemBinding;
import cubes.b92.databinding.RvSuperzenaNewsFirstMainItemBinding;
import cubes.b92.databinding.RvSuperzenaNewsItemBinding;
import cubes.b92.databinding.RvSuperzenaNewsMainItemBinding;
import cubes.b92.databinding.RvSuperzenaNewsSliderItemBinding;
import cubes.b92.databinding.RvSuperzenaNewsSliderSectionItemBinding;
import cubes.b92.databinding.RvSuperzenaSectionTitleItemBinding;
import cubes.b92.databinding.RvSuperzenaSuperStavSliderItemBinding;
import cubes.b92.databinding.RvSuperzenaSuperStavSliderSectionBinding;
import cubes.b92.databinding.RvSuperzenaVideoItemBinding;
import cubes.b92.databinding.RvSuperzenaVideoSectionBinding;
import cubes.b92.databinding.RvTagTitleItemBinding;
import cubes.b92.databinding.RvTitleRoundedItemBinding;
import cubes.b92.databinding.RvVideoBigItemBinding;
import cubes.b92.databinding.RvVideoHomeFirstItemBinding;
import cubes.b92.databinding.RvVideoHomeSectionTitleItemBinding;
import cubes.b92.databinding.RvVideoHomeTitleItemBinding;
import cubes.b92.databinding.RvVideoMainTwoItemSectionBinding;
import cubes.b92.databinding.RvVideoNewsListItemBinding;
import cubes.b92.databinding.RvVideoTwoItemSectionBinding;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.common.rv.common_items.AdItemView;
import cubes.b92.screens.common.rv.common_items.HomeSocialNetworksItemView;
import cubes.b92.screens.common.rv.common_items.LoadingItemView;
import cubes.b92.screens.common.rv.common_items.NewsLeftImageItemView;
import cubes.b92.screens.common.rv.common_items.NewsRightImageItemView;
import cubes.b92.screens.common.rv.common_items.NewsSliderItemView;
import cubes.b92.screens.common.rv.common_items.NewsSliderSectionItemView;
import cubes.b92.screens.common.rv.common_items.TitleRoundedItemView;
import cubes.b92.screens.main.latest.view.rv_items.LatestNewsItemView;
import cubes.b92.screens.main.latest.view.rv_items.LatestTitleItemView;
import cubes.b92.screens.main.video.common.VideoHomeTwoVerticalNewsItemView;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeBigItemView;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeFirstNewsItemView;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeFirstTitleItemView;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeItemView;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeMainTwoVerticalNewsItemView;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeSectionTitleItemView;
import cubes.b92.screens.news_home.view.rv_items.HomeFirstItemView;
import cubes.b92.screens.news_home.view.rv_items.HomeNewsListItemView;
import cubes.b92.screens.news_home.view.rv_items.HomeSectionTitleItemView;
import cubes.b92.screens.news_home.view.rv_items.HomeTwoVerticalNewsItemView;
import cubes.b92.screens.news_home.view.rv_items.bbc.HomeBBCTitleItemView;
import cubes.b92.screens.news_home.view.rv_items.carousel.HomeCarouselNewsItemView;
import cubes.b92.screens.news_home.view.rv_items.carousel.HomeCarouselSectionItemView;
import cubes.b92.screens.news_home.view.rv_items.home_tags.RvHomeTagItemView;
import cubes.b92.screens.news_home.view.rv_items.home_tags.RvHomeTagsSectionItemView;
import cubes.b92.screens.news_home.view.rv_items.horoscope.HoroscopeItemView;
import cubes.b92.screens.news_home.view.rv_items.horoscope.HoroscopeSliderItemView;
import cubes.b92.screens.news_home.view.rv_items.latest.HomeLatestNewsItemView;
import cubes.b92.screens.news_home.view.rv_items.latest.HomeLatestSeeAllItemView;
import cubes.b92.screens.news_home.view.rv_items.putovanja.HomePutovanjaFirstNewsItemView;
import cubes.b92.screens.news_home.view.rv_items.putovanja.HomePutovanjaNewsItemView;
import cubes.b92.screens.news_home.view.rv_items.putovanja.HomePutovanjaTitleItemView;
import cubes.b92.screens.news_home.view.rv_items.sport.HomeSportNewsFirstItemView;
import cubes.b92.screens.news_home.view.rv_items.sport.HomeSportNewsItemView;
import cubes.b92.screens.news_home.view.rv_items.sport.HomeSportTitleItemView;
import cubes.b92.screens.news_home.view.rv_items.sport_popular_tags.SportPopularTagItemView;
import cubes.b92.screens.news_home.view.rv_items.sport_popular_tags.SportPopularTagSectionItemView;
import cubes.b92.screens.news_home.view.rv_items.sport_tags.SportTagItemView;
import cubes.b92.screens.news_home.view.rv_items.sport_tags.SportTagSectionItemView;
import cubes.b92.screens.news_home.view.rv_items.super_zena.HomeSuperZenaTitleItemView;
import cubes.b92.screens.news_home.view.rv_items.super_zena.HomeSuperZenaTwoNewsItemView;
import cubes.b92.screens.news_home.view.rv_items.top_4.HomeTop4ItemView;
import cubes.b92.screens.news_home.view.rv_items.top_4.HomeTop4TitleItemView;
import cubes.b92.screens.news_home.view.rv_items.video.HomeVideoFirstItemView;
import cubes.b92.screens.news_home.view.rv_items.video.HomeVideoTwoVideosItemView;
import cubes.b92.screens.news_list.view.rv_items.FirstNewsItemView;
import cubes.b92.screens.news_websites.biz.view.rv_items.BizFirstNewsItemView;
import cubes.b92.screens.news_websites.biz.view.rv_items.BizMostCommentsNewsItemView;
import cubes.b92.screens.news_websites.biz.view.rv_items.BizNewsItemView;
import cubes.b92.screens.news_websites.biz.view.rv_items.BizSectionTitleItemView;
import cubes.b92.screens.news_websites.biz.view.rv_items.BizSocialNetworksItemView;
import cubes.b92.screens.news_websites.biz.view.rv_items.BizTwoVerticalNewsItemView;
import cubes.b92.screens.news_websites.biz.view.rv_items.video.BizVideoFirstItemView;
import cubes.b92.screens.news_websites.biz.view.rv_items.video.BizVideoTwoVideosItemView;
import cubes.b92.screens.news_websites.lokal.view.rv_items.LokalTitleItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.PutovanjaNewsItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.b92.PutovanjaB92ItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.destinacije.PutovanjaDestinacijeItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.destinacije.PutovanjaDestinacijeSectionItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.first.PutovanjaFirstItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.first_horizontal.PutovanjaFirstHorizontalItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.first_horizontal.PutovanjaFirstHorizontalSectionItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal.PutovanjaHorizontalItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal.PutovanjaHorizontalSectionItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal_purple.PutovanjaHorizontalPurpleItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.horizontal_purple.PutovanjaHorizontalPurpleSectionItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.latest.PutovanjaLatestNewsItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.latest.PutovanjaLatestTitleItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.title.PutovanjTitleItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.title.PutovanjaCategoryTitleItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.video.PutovanjaVideoItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.video.PutovanjaVideoSectionItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.SportNewsItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.big.SportBigFirstItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.big.SportBigItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.chyron.ChyronItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.chyron.ChyronSectionItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.divider.DividerItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.first.SportFirstItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.focus.FocusItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.focus.FocusSectionItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.interview.InterviewTitleItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.latest.SportLatestNewsItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.most_comments.SportMostCommentsItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.recommend.SportRecommendNewsItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.special.SportSpecialItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.special.SportSpecialSectionItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.tag_title.SportTagTitleItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.titles.SportCategoryTitleItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.titles.SportTitleItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.video.SportVideoItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.video.SportVideoSectionItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaMainNewsItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaNewsItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaSectionTitleItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.first.SuperZenaFirstMainNewsItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.first.SuperZenaFirstNewsItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.latest.SuperZenaLatestItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.latest.SuperZenaLatestTitleItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.slider.SuperZenaNewsSliderItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.slider.SuperZenaNewsSliderSectionItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.super_stav.SuperStavItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.super_stav.SuperStavSectionItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.video.SuperZenaVideoItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.video.SuperZenaVideoSectionItemView;
import cubes.b92.screens.tag.putovanja.news_list.rv_items.PutovanjaTagTitleItemView;
import cubes.b92.screens.tag.rv.TagTitleItemView;

/**
 * Has no fields and is reached only through its static method, so it works as a lookup table from
 * layout id to holder class. Adding a row type takes three things: a layout, the import of its
 * generated binding, and a case in the switch below. Any layout id that is left out reaches the
 * default branch.
 */
public class RvItemViews {
    /**
     * The return type uses a wildcard binding and RvListener as the listener type. Callers can
     * therefore handle every holder the same way without knowing which binding it wraps. The
     * parent must be non-null because its context is used to get the inflater. The holder classes
     * also only appear behind this one factory, so callers depend on the two parameters and not on
     * the many concrete classes imported above.
     */
    public static RvItemView<? extends ViewBinding, RvListener> getRvItemView(@LayoutRes int layoutId, @NonNull ViewGroup parent) {
        // Declared as the raw BaseRvItemView so that every case can assign its own subclass.
        // Java's definite-assignment check passes only because each case assigns holder before its
        // break and the default throws. A new case that forgets the assignment will therefore not
        // compile. Returning this raw type as the parameterised return type is an unchecked
        // conversion, so the compiler does not check that the holder's listener type really is
        // RvListener.
        BaseRvItemView holder;
        // Inflation runs once, before the switch, and whichever binding the matching case picks
        // receives this same view. With attachToRoot set to false, inflate uses the parent only to
        // create layout params for the root and returns that root unattached, so whoever receives
        // the holder must add the view to a container. Because this step comes first, an id that
        // matches no case is inflated needlessly before the default branch throws.
        View currentView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // The switch keys on the same id that was just inflated, so the binding class in each case
        // must be the one generated from that exact layout. Generated bind methods throw when a
        // required child id is missing from the view, so a mismatched pair fails at run time. Java
        // requires every case label to be a compile-time constant and rejects duplicate labels.
        // Each layout therefore maps to exactly one holder class, and the layout constants must be
        // final fields for this file to build.
        switch (layoutId) {
            /* NEWS HOME */
            case R.layout.rv_home_carousel_item:
                // Worked example for the carousel item layout: the view inflated above goes to
                // RvHomeCarouselItemBinding.bind, the resulting binding is passed to the
                // HomeCarouselNewsItemView constructor, break leaves the switch, and that holder
                // is returned. Every other case follows the same three steps and differs only in
                // which binding and holder classes it names.
                holder = new HomeCarouselNewsItemView(RvHomeCarouselItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_carousel_section_item:
                // Section and item layouts within one group are separate ids with separate
                // bindings, so each needs its own case. If either case is removed, that id falls
                // through to the default branch and throws, even though the other one still works.
                holder = new HomeCarouselSectionItemView(RvHomeCarouselSectionItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_top_4_news:
                holder = new HomeTop4ItemView(RvHomeTop4NewsBinding.bind(currentView));
                break;
            case R.layout.rv_home_top_4_title_item:
                holder = new HomeTop4TitleItemView(RvHomeTop4TitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_news_two_item_section:
                // This shared two-item section layout always gets HomeTwoVerticalNewsItemView. A
                // case label can appear only once, so any caller that passes this id receives that
                // holder. The video cases near the end use a differently named two-item layout
                // with its own holder class.
                holder = new HomeTwoVerticalNewsItemView(RvNewsTwoItemSectionBinding.bind(currentView));
                break;
            case R.layout.rv_news_slider_item:
                // NewsSliderItemView and NewsSliderSectionItemView come from the common package
                // but sit among the home rows. The grouping comments only order the cases and have
                // no effect on matching, so moving a case between groups changes nothing at run
                // time.
                holder = new NewsSliderItemView(RvNewsSliderItemBinding.bind(currentView));
                break;
            case R.layout.rv_news_slider_section_item:
                holder = new NewsSliderSectionItemView(RvNewsSliderSectionItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_news_first_item:
                holder = new HomeFirstItemView(RvHomeNewsFirstItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_news_list_item:
                holder = new HomeNewsListItemView(RvHomeNewsListItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_bbc_title_item:
                holder = new HomeBBCTitleItemView(RvHomeBbcTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_putovanja_title:
                holder = new HomePutovanjaTitleItemView(RvHomePutovanjaTitleBinding.bind(currentView));
                break;
            case R.layout.rv_home_putovanja_news_item:
                holder = new HomePutovanjaNewsItemView(RvHomePutovanjaNewsItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_putovanja_first_news_item:
                holder = new HomePutovanjaFirstNewsItemView(RvHomePutovanjaFirstNewsItemBinding.bind(currentView));
                break;
            case R.layout.rv_news_loading_item:
                // The loading row takes the same inflate, bind and wrap path as the content rows.
                // Nothing in this method treats it differently from a row that carries data.
                holder = new LoadingItemView(RvNewsLoadingItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_social_networks:
                // The social-networks row for home has its own layout and holder. The Biz group
                // below has a separate social-networks layout and holder, and the two ids are not
                // interchangeable here.
                holder = new HomeSocialNetworksItemView(RvHomeSocialNetworksBinding.bind(currentView));
                break;
            case R.layout.rv_home_section_title_item:
                holder = new HomeSectionTitleItemView(RvHomeSectionTitleItemBinding.bind(currentView));
                break;

            /* HOME LATEST */
            case R.layout.rv_home_latest_item:
                // The latest row and its see-all row are two layouts with two holders. A list that
                // ends with a see-all row needs both ids handled here.
                holder = new HomeLatestNewsItemView(RvHomeLatestItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_latest_see_all:
                holder = new HomeLatestSeeAllItemView(RvHomeLatestSeeAllBinding.bind(currentView));
                break;

            /* HOROSCOPE */
            case R.layout.rv_horoscope_slider_item:
                // The horoscope slider layout and the single horoscope item layout each get their
                // own holder. Swapping the bindings between these two cases would make bind look
                // for child ids that the other layout does not contain.
                holder = new HoroscopeSliderItemView(RvHoroscopeSliderItemBinding.bind(currentView));
                break;
            case R.layout.rv_horoscope_item:
                holder = new HoroscopeItemView(RvHoroscopeItemBinding.bind(currentView));
                break;


            /* LATEST */
            case R.layout.rv_latest_news_item:
                // These latest cases use layouts without the home prefix and holders from a
                // different package than the home latest cases above. They are distinct ids, so
                // neither pair can be used for the other.
                holder = new LatestNewsItemView(RvLatestNewsItemBinding.bind(currentView));
                break;
            case R.layout.rv_latest_title_item:
                holder = new LatestTitleItemView(RvLatestTitleItemBinding.bind(currentView));
                break;


            /* Home TAG */
            case R.layout.rv_home_tag_item:
                // The holder class and the binding class here both start with Rv and differ only
                // in their last word. The bind call belongs to the binding class, and the
                // constructor belongs to the holder class, so keep the two apart when copying this
                // case.
                holder = new RvHomeTagItemView(RvHomeTagItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_tags_section_item:
                holder = new RvHomeTagsSectionItemView(RvHomeTagsSectionItemBinding.bind(currentView));
                break;

            /* SPORT TAG */
            case R.layout.rv_home_sport_tag_item:
                // The sport tag layouts and the sport popular tag layouts just below are different
                // ids. Each binding must stay with its own layout, or bind will fail on the ids
                // that are missing.
                holder = new SportTagItemView(RvHomeSportTagItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_sport_tag_section_item:
                holder = new SportTagSectionItemView(RvHomeSportTagSectionItemBinding.bind(currentView));
                break;

            /* SPORT POPULAR TAG */
            case R.layout.rv_home_sport_popular_tag_item:
                holder = new SportPopularTagItemView(RvHomeSportPopularTagItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_sport_popular_tags_section:
                // This section layout's name ends in tags_section, without the item suffix that
                // its neighbours use. The case must name the constant exactly as the layout is
                // named.
                holder = new SportPopularTagSectionItemView(RvHomeSportPopularTagsSectionBinding.bind(currentView));
                break;


            /* HOME SPORT */
            case R.layout.rv_home_sport_title_item:
                // Home sport has a title layout, a first-news layout and a plain news layout, each
                // with a separate holder. A screen that shows all three needs all three cases.
                holder = new HomeSportTitleItemView(RvHomeSportTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_sport_news_first_item:
                holder = new HomeSportNewsFirstItemView(RvHomeSportNewsFirstItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_sport_news_item:
                holder = new HomeSportNewsItemView(RvHomeSportNewsItemBinding.bind(currentView));
                break;


            /* HOME SUPERZENA */
            case R.layout.rv_home_super_zena_title_item:
                // The title layout is spelled super_zena while the section layout on the next case
                // is spelled superzena. Each case must use the exact constant for its layout file.
                holder = new HomeSuperZenaTitleItemView(RvHomeSuperZenaTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_superzena_two_news_section_item:
                holder = new HomeSuperZenaTwoNewsItemView(RvHomeSuperzenaTwoNewsSectionItemBinding.bind(currentView));
                break;


            /* HOME VIDEO */
            case R.layout.rv_home_video_first_item:
                // The home video first layout and the two-video section layout are separate ids
                // with separate holders.
                holder = new HomeVideoFirstItemView(RvHomeVideoFirstItemBinding.bind(currentView));
                break;
            case R.layout.rv_home_video_two_section_item:
                holder = new HomeVideoTwoVideosItemView(RvHomeVideoTwoSectionItemBinding.bind(currentView));
                break;


            /* ** NEWS LIST ** */
            case R.layout.rv_news_list_first_item:
                // The news-list first item and the left-image and right-image rows are three
                // layouts. A caller that alternates image sides must pass the matching id for each
                // row. NewsLeftImageItemView and NewsRightImageItemView come from the common
                // package.
                holder = new FirstNewsItemView(RvNewsListFirstItemBinding.bind(currentView));
                break;
            case R.layout.rv_news_list_item_left_image:
                holder = new NewsLeftImageItemView(RvNewsListItemLeftImageBinding.bind(currentView));
                break;
            case R.layout.rv_news_list_item_right_image:
                holder = new NewsRightImageItemView(RvNewsListItemRightImageBinding.bind(currentView));
                break;


            /* ** BIZ ** */
            case R.layout.rv_biz_most_comments_news_item:
                // The Biz group has eight cases, covering news, most-commented, section-title,
                // social-network, two-vertical and video rows. Each one pairs a Biz layout with a
                // holder from the Biz screen packages.
                holder = new BizMostCommentsNewsItemView(RvBizMostCommentsNewsItemBinding.bind(currentView));
                break;
            case R.layout.rv_biz_news_first_item:
                holder = new BizFirstNewsItemView(RvBizNewsFirstItemBinding.bind(currentView));
                break;
            case R.layout.rv_biz_news_list_item:
                holder = new BizNewsItemView(RvBizNewsListItemBinding.bind(currentView));
                break;
            case R.layout.rv_biz_section_title_item:
                holder = new BizSectionTitleItemView(RvBizSectionTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_biz_social_networks:
                holder = new BizSocialNetworksItemView(RvBizSocialNetworksBinding.bind(currentView));
                break;
            case R.layout.rv_biz_two_vertical_news_item:
                holder = new BizTwoVerticalNewsItemView(RvBizTwoVerticalNewsItemBinding.bind(currentView));
                break;
            case R.layout.rv_biz_two_video_section_item:
                // The layout name reads two_video_section, but the holder is named
                // BizVideoTwoVideosItemView. This pairing is fixed only by this case and not by
                // any naming rule.
                holder = new BizVideoTwoVideosItemView(RvBizTwoVideoSectionItemBinding.bind(currentView));
                break;
            case R.layout.rv_biz_video_first_item:
                holder = new BizVideoFirstItemView(RvBizVideoFirstItemBinding.bind(currentView));
                break;


            /* ** SUPER ZENA ** */
            case R.layout.rv_superzena_latest_item:
                // The Super Zena group is the largest after Putovanja. It has thirteen cases
                // covering latest, first, main, slider, section-title, super stav and video rows,
                // where each slider or video section and its item are separate cases.
                holder = new SuperZenaLatestItemView(RvSuperzenaLatestItemBinding.bind(currentView));
                break;
            case R.layout.rv_superzena_latest_title_item:
                holder = new SuperZenaLatestTitleItemView(RvSuperzenaLatestTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_superzena_news_first_item:
                holder = new SuperZenaFirstNewsItemView(RvSuperzenaNewsFirstItemBinding.bind(currentView));
                break;
            case R.layout.rv_superzena_news_first_main_item:
                // The first-main and main variants are separate layouts from the plain first and
                // plain news layouts. Each of the four has its own holder, so passing the wrong
                // one of the four ids gives a holder of the wrong kind with no error.
                holder = new SuperZenaFirstMainNewsItemView(RvSuperzenaNewsFirstMainItemBinding.bind(currentView));
                break;
            case R.layout.rv_superzena_news_item:
                holder = new SuperZenaNewsItemView(RvSuperzenaNewsItemBinding.bind(currentView));
                break;
            case R.layout.rv_superzena_news_main_item:
                holder = new SuperZenaMainNewsItemView(RvSuperzenaNewsMainItemBinding.bind(currentView));
                break;
            case R.layout.rv_superzena_news_slider_item:
                holder = new SuperZenaNewsSliderItemView(RvSuperzenaNewsSliderItemBinding.bind(currentView));
                break;
            case R.layout.rv_superzena_news_slider_section_item:
                holder = new SuperZenaNewsSliderSectionItemView(RvSuperzenaNewsSliderSectionItemBinding.bind(currentView));
                break;
            case R.layout.rv_superzena_section_title_item:
                holder = new SuperZenaSectionTitleItemView(RvSuperzenaSectionTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_superzena_super_stav_slider_item:
                // The layout name contains super_stav_slider, but the holder is SuperStavItemView
                // and the section holder is SuperStavSectionItemView. The names only loosely
                // match, so check the binding import when editing.
                holder = new SuperStavItemView(RvSuperzenaSuperStavSliderItemBinding.bind(currentView));
                break;
            case R.layout.rv_superzena_super_stav_slider_section:
                holder = new SuperStavSectionItemView(RvSuperzenaSuperStavSliderSectionBinding.bind(currentView));
                break;
            case R.layout.rv_superzena_video_item:
                holder = new SuperZenaVideoItemView(RvSuperzenaVideoItemBinding.bind(currentView));
                break;
            case R.layout.rv_superzena_video_section:
                holder = new SuperZenaVideoSectionItemView(RvSuperzenaVideoSectionBinding.bind(currentView));
                break;


            /* ** PUTOVANJA ** */
            case R.layout.rv_putovanja_first_item:
                // The Putovanja group has eighteen cases. The destinacije, horizontal, first
                // horizontal, horizontal purple and video rows each come as a section layout plus
                // an item layout, with one case for each.
                holder = new PutovanjaFirstItemView(RvPutovanjaFirstItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_destinacije_section_item:
                holder = new PutovanjaDestinacijeSectionItemView(RvPutovanjaDestinacijeSectionItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_destinacije_item:
                holder = new PutovanjaDestinacijeItemView(RvPutovanjaDestinacijeItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_horizontal_section_item:
                holder = new PutovanjaHorizontalSectionItemView(RvPutovanjaHorizontalSectionItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_horizontal_item:
                holder = new PutovanjaHorizontalItemView(RvPutovanjaHorizontalItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_first_horizontal_section_item:
                holder = new PutovanjaFirstHorizontalSectionItemView(RvPutovanjaFirstHorizontalSectionItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_first_horizontal_item:
                holder = new PutovanjaFirstHorizontalItemView(RvPutovanjaFirstHorizontalItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_horizontal_purple_section_item:
                holder = new PutovanjaHorizontalPurpleSectionItemView(RvPutovanjaHorizontalPurpleSectionItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_horizontal_purple_item:
                holder = new PutovanjaHorizontalPurpleItemView(RvPutovanjaHorizontalPurpleItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_video_section:
                holder = new PutovanjaVideoSectionItemView(RvPutovanjaVideoSectionBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_video_item:
                holder = new PutovanjaVideoItemView(RvPutovanjaVideoItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_category_title:
                holder = new PutovanjaCategoryTitleItemView(RvPutovanjaCategoryTitleBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_news_item:
                holder = new PutovanjaNewsItemView(RvPutovanjaNewsItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_title_item:
                // The holder class here is PutovanjTitleItemView, spelled as it is declared. It is
                // separate from PutovanjaCategoryTitleItemView on the category title case and
                // PutovanjaTagTitleItemView on the tag title case.
                holder = new PutovanjTitleItemView(RvPutovanjaTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_b92_item:
                // The b92 row in this group uses its own layout and binding and does not reuse any
                // home layout.
                holder = new PutovanjaB92ItemView(RvPutovanjaB92ItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_latest_news_item:
                holder = new PutovanjaLatestNewsItemView(RvPutovanjaLatestNewsItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_latest_title_item:
                holder = new PutovanjaLatestTitleItemView(RvPutovanjaLatestTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_putovanja_tag_title_item:
                // This tag title holder comes from the tag screen package, not the Putovanja
                // screen package. It differs from the generic tag title case further down.
                holder = new PutovanjaTagTitleItemView(RvPutovanjaTagTitleItemBinding.bind(currentView));
                break;


            /* ** LOKAL  ** */
            case R.layout.rv_lokal_title_item:
                // Lokal has only this title case here. Any other row it shows must use one of the
                // layout ids handled elsewhere in this switch, or it will hit the default branch.
                holder = new LokalTitleItemView(RvLokalTitleItemBinding.bind(currentView));
                break;

            /* ** Section Title ** */
            case R.layout.rv_tag_title_item:
                // The generic tag title layout maps to TagTitleItemView. The Putovanja and sport
                // tag title layouts are separate ids with separate holders.
                holder = new TagTitleItemView(RvTagTitleItemBinding.bind(currentView));
                break;

            /* ** Ad Layout ** */
            case R.layout.rv_ad_item:
                // The ad row goes through the same creation path as news rows, with its own
                // layout, binding and holder.
                holder = new AdItemView(RvAdItemBinding.bind(currentView));
                break;

            /* ** Section Sport Layout ** */
            case R.layout.rv_sport_news_focus_item:
                // The sport group has twenty cases: news variants, three kinds of title, a
                // divider, chyron, special, focus and video rows. The section-and-item pairs among
                // them are each split into two cases.
                holder = new FocusItemView(RvSportNewsFocusItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_news_big_item:
                holder = new SportBigItemView(RvSportNewsBigItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_news_recommend_item:
                holder = new SportRecommendNewsItemView(RvSportNewsRecommendItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_news_most_comments_item:
                holder = new SportMostCommentsItemView(RvSportNewsMostCommentsItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_news_item:
                holder = new SportNewsItemView(RvSportNewsItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_news_big_first_item:
                holder = new SportBigFirstItemView(RvSportNewsBigFirstItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_news_first_item:
                holder = new SportFirstItemView(RvSportNewsFirstItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_title_item:
                holder = new SportTitleItemView(RvSportTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_category_title_item:
                // The sport title, category title and tag title layouts are three ids and three
                // holders. Their bindings have similar names, so mixing them up will make bind
                // fail at run time on missing ids.
                holder = new SportCategoryTitleItemView(RvSportCategoryTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_tag_title_item:
                holder = new SportTagTitleItemView(RvSportTagTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_divider_item:
                // Even the divider layout gets a generated binding and a holder. It is built in
                // exactly the same way as rows that display news.
                holder = new DividerItemView(RvSportDividerItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_chyron_section_item:
                holder = new ChyronSectionItemView(RvSportChyronSectionItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_chyron_item:
                holder = new ChyronItemView(RvSportChyronItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_news_latest:
                holder = new SportLatestNewsItemView(RvSportNewsLatestBinding.bind(currentView));
                break;
            case R.layout.rv_sport_interview_title_item:
                holder = new InterviewTitleItemView(RvSportInterviewTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_special_section:
                holder = new SportSpecialSectionItemView(RvSportSpecialSectionBinding.bind(currentView));
                break;
            case R.layout.rv_sport_special_list_item:
                holder = new SportSpecialItemView(RvSportSpecialListItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_section_focus_item:
                // The focus section layout and the focus item layout near the top of this group
                // are far apart in the switch, but case order does not matter. Only the id decides
                // which case runs.
                holder = new FocusSectionItemView(RvSportSectionFocusItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_video_section_item:
                holder = new SportVideoSectionItemView(RvSportVideoSectionItemBinding.bind(currentView));
                break;
            case R.layout.rv_sport_video_item:
                holder = new SportVideoItemView(RvSportVideoItemBinding.bind(currentView));
                break;


            /* ** Video Home Layout ** */
            case R.layout.rv_title_rounded_item:
                // The rounded title holder comes from the common package even though it is grouped
                // here with the video home rows. Any caller passing this id gets it.
                holder = new TitleRoundedItemView(RvTitleRoundedItemBinding.bind(currentView));
                break;
            case R.layout.rv_video_news_list_item:
                holder = new VideoHomeItemView(RvVideoNewsListItemBinding.bind(currentView));
                break;
            case R.layout.rv_video_two_item_section:
                // This video two-item section uses a layout different from the news two-item
                // section near the top. It maps to a separate holder class imported from the video
                // common package.
                holder = new VideoHomeTwoVerticalNewsItemView(RvVideoTwoItemSectionBinding.bind(currentView));
                break;
            case R.layout.rv_video_home_title_item:
                holder = new VideoHomeFirstTitleItemView(RvVideoHomeTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_video_home_first_item:
                holder = new VideoHomeFirstNewsItemView(RvVideoHomeFirstItemBinding.bind(currentView));
                break;
            case R.layout.rv_video_big_item:
                holder = new VideoHomeBigItemView(RvVideoBigItemBinding.bind(currentView));
                break;
            case R.layout.rv_video_home_section_title_item:
                holder = new VideoHomeSectionTitleItemView(RvVideoHomeSectionTitleItemBinding.bind(currentView));
                break;
            case R.layout.rv_video_main_two_item_section:
                // The main two-item section is another separate layout from the plain video
                // two-item section. Each one is paired with its own two-vertical holder.
                holder = new VideoHomeMainTwoVerticalNewsItemView(RvVideoMainTwoItemSectionBinding.bind(currentView));
                break;
            default:
                // Reached for any id without a case. The view inflated above is dropped, and the
                // message does not include the id, so a caller debugging this has to check which
                // layout id it passed.
                throw new IllegalArgumentException("No matching layout!");
        }
        // Only reached after a case has assigned holder. The returned holder wraps a binding whose
        // root is the view inflated at the top of the method.
        return holder;
    }
}
