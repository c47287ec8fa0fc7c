/*
 * Turns a layout resource id into the matching item view for the special screen's list. The layout
 * is inflated against the parent, wrapped in its generated view binding, and handed to the
 * item-view class that knows how to fill it. The ids switched on are the layout ids that items
 * return from getLayout, such as rv_home_section_title_item from SpecialTitleRvItem, so each item
 * type shown through this factory needs its own case here. Item views from the home, video,
 * news-list and news-website screens are reused, so the special screen can show the same rows they
 * do.
 */
package cubes.b92.screens.special.view.rv_items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.databinding.RvAdItemBinding;
import cubes.b92.databinding.RvHomeNewsListItemBinding;
import cubes.b92.databinding.RvHomeSectionTitleItemBinding;
import cubes.b92.databinding.RvHomeSuperzenaTwoNewsSectionItemBinding;
import cubes.b92.databinding.RvNewsListFirstItemBinding;
import cubes.b92.databinding.RvNewsListItemLeftImageBinding;
import cubes.b92.databinding.RvNewsLoadingItemBinding;
import cubes.b92.databinding.RvNewsTwoItemSectionBinding;
import cubes.b92.databinding.RvPutovanjaCategoryTitleBinding;
import cubes.b92.databinding.RvPutovanjaFirstItemBinding;
import cubes.b92.databinding.RvPutovanjaNewsItemBinding;
import cubes.b92.databinding.RvPutovanjaSpecialTwoNewsItemBinding;
import cubes.b92.databinding.RvSpecialWebviewBinding;
import cubes.b92.databinding.RvSportCategoryTitleItemBinding;
import cubes.b92.databinding.RvSportNewsBigItemBinding;
import cubes.b92.databinding.RvSportNewsItemBinding;
import cubes.b92.databinding.RvSportSpecialTwoNewsItemBinding;
import cubes.b92.databinding.RvSuperzenaNewsFirstItemBinding;
import cubes.b92.databinding.RvSuperzenaNewsItemBinding;
import cubes.b92.databinding.RvSuperzenaSectionTitleItemBinding;
import cubes.b92.databinding.RvVideoBigItemBinding;
import cubes.b92.databinding.RvVideoTwoItemSectionBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.common.rv.common_items.AdItemView;
import cubes.b92.screens.common.rv.common_items.LoadingItemView;
import cubes.b92.screens.common.rv.common_items.NewsLeftImageItemView;
import cubes.b92.screens.main.video.common.VideoHomeTwoVerticalNewsItemView;
import cubes.b92.screens.main.video.video_home.view.rv.VideoHomeBigItemView;
import cubes.b92.screens.news_home.view.rv_items.HomeNewsListItemView;
import cubes.b92.screens.news_home.view.rv_items.HomeTwoVerticalNewsItemView;
import cubes.b92.screens.news_home.view.rv_items.super_zena.HomeSuperZenaTwoNewsItemView;
import cubes.b92.screens.news_list.view.rv_items.FirstNewsItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.PutovanjaNewsItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.first.PutovanjaFirstItemView;
import cubes.b92.screens.news_websites.putovanja.view.rv_items.title.PutovanjaCategoryTitleItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.SportNewsItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.big.SportBigItemView;
import cubes.b92.screens.news_websites.sport.view.rv_items.titles.SportCategoryTitleItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaNewsItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.SuperZenaSectionTitleItemView;
import cubes.b92.screens.news_websites.super_zena.view.rv_items.first.SuperZenaFirstNewsItemView;
import cubes.b92.screens.special.view.rv_items.putovanja.PutovanjaTwoNewsItemView;
import cubes.b92.screens.special.view.rv_items.sport.SportTwoNewsItemView;

public class SpecialRvItemViews {

    /**
     * The layout picks the class, and the parent supplies both the context and the layout params.
     * webChromeClient is used only for the web-view row, and every other case ignores it.
     */
    public static RvItemView<? extends ViewBinding, RvListener> getRvItemView(@LayoutRes int layout, ViewGroup parent, WebChromeClient webChromeClient) {
        // attachToRoot is false because the list attaches item views itself; the parent is still
        // passed so the root's layout params from XML are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        // Arrow cases never fall through and each one returns, so exactly one view is built per
        // call. The inflation happens before the switch, so even an unknown id is inflated before
        // the exception below is thrown.
        switch (layout) {
            // Common
            case R.layout.rv_ad_item -> {
                // Each binding's bind only maps the children of the view already inflated, so a
                // case's layout and binding class must belong together; a mismatch fails as soon
                // as a required child id is missing.
                RvAdItemBinding binding = RvAdItemBinding.bind(view);
                return new AdItemView(binding);
            }
            case R.layout.rv_news_loading_item -> {
                RvNewsLoadingItemBinding binding = RvNewsLoadingItemBinding.bind(view);
                return new LoadingItemView(binding);
            }

            // Home
            case R.layout.rv_home_news_list_item -> {
                RvHomeNewsListItemBinding binding = RvHomeNewsListItemBinding.bind(view);
                return new HomeNewsListItemView(binding);
            }
            case R.layout.rv_news_two_item_section -> {
                RvNewsTwoItemSectionBinding binding = RvNewsTwoItemSectionBinding.bind(view);
                return new HomeTwoVerticalNewsItemView(binding);
            }
            // The home section-title layout is paired with SpecialTitleItemView rather than a
            // home-screen view. SpecialTitleRvItem's getLayout relies on this pairing to get its
            // bind(title, bgColor) handled.
            case R.layout.rv_home_section_title_item -> {
                RvHomeSectionTitleItemBinding binding = RvHomeSectionTitleItemBinding.bind(view);
                return new SpecialTitleItemView(binding);
            }
            case R.layout.rv_home_superzena_two_news_section_item -> {
                RvHomeSuperzenaTwoNewsSectionItemBinding binding = RvHomeSuperzenaTwoNewsSectionItemBinding.bind(view);
                return new HomeSuperZenaTwoNewsItemView(binding);
            }

            // Videos
            case R.layout.rv_video_big_item -> {
                RvVideoBigItemBinding binding = RvVideoBigItemBinding.bind(view);
                return new VideoHomeBigItemView(binding);
            }
            case R.layout.rv_video_two_item_section -> {
                RvVideoTwoItemSectionBinding binding = RvVideoTwoItemSectionBinding.bind(view);
                return new VideoHomeTwoVerticalNewsItemView(binding);
            }

            // Super Zena
            case R.layout.rv_superzena_news_first_item -> {
                RvSuperzenaNewsFirstItemBinding binding = RvSuperzenaNewsFirstItemBinding.bind(view);
                return new SuperZenaFirstNewsItemView(binding);
            }
            case R.layout.rv_superzena_section_title_item -> {
                RvSuperzenaSectionTitleItemBinding binding = RvSuperzenaSectionTitleItemBinding.bind(view);
                return new SuperZenaSectionTitleItemView(binding);
            }
            case R.layout.rv_superzena_news_item -> {
                RvSuperzenaNewsItemBinding binding = RvSuperzenaNewsItemBinding.bind(view);
                return new SuperZenaNewsItemView(binding);
            }

            // Putovanja
            case R.layout.rv_putovanja_first_item -> {
                RvPutovanjaFirstItemBinding binding = RvPutovanjaFirstItemBinding.bind(view);
                return new PutovanjaFirstItemView(binding);
            }
            case R.layout.rv_putovanja_category_title -> {
                RvPutovanjaCategoryTitleBinding binding = RvPutovanjaCategoryTitleBinding.bind(view);
                return new PutovanjaCategoryTitleItemView(binding);
            }
            case R.layout.rv_putovanja_news_item -> {
                RvPutovanjaNewsItemBinding binding = RvPutovanjaNewsItemBinding.bind(view);
                return new PutovanjaNewsItemView(binding);
            }
            // The Putovanja and sport two-news rows use item views from this special package,
            // while their single-news, big and title rows reuse the news-website screens' views.
            case R.layout.rv_putovanja_special_two_news_item -> {
                RvPutovanjaSpecialTwoNewsItemBinding binding = RvPutovanjaSpecialTwoNewsItemBinding.bind(view);
                return new PutovanjaTwoNewsItemView(binding);
            }

            // Sport
            case R.layout.rv_sport_news_item -> {
                RvSportNewsItemBinding binding = RvSportNewsItemBinding.bind(view);
                return new SportNewsItemView(binding);
            }
            case R.layout.rv_sport_news_big_item -> {
                RvSportNewsBigItemBinding binding = RvSportNewsBigItemBinding.bind(view);
                return new SportBigItemView(binding);
            }
            case R.layout.rv_sport_special_two_news_item -> {
                RvSportSpecialTwoNewsItemBinding binding = RvSportSpecialTwoNewsItemBinding.bind(view);
                return new SportTwoNewsItemView(binding);
            }
            case R.layout.rv_sport_category_title_item -> {
                RvSportCategoryTitleItemBinding binding = RvSportCategoryTitleItemBinding.bind(view);
                return new SportCategoryTitleItemView(binding);
            }

            // News list
            case R.layout.rv_news_list_first_item -> {
                RvNewsListFirstItemBinding binding = RvNewsListFirstItemBinding.bind(view);
                return new FirstNewsItemView(binding);
            }
            case R.layout.rv_news_list_item_left_image -> {
                RvNewsListItemLeftImageBinding binding = RvNewsListItemLeftImageBinding.bind(view);
                return new NewsLeftImageItemView(binding);
            }

            // Only this layout yields a WebViewItemView. A WebViewRvItem built with any other
            // webViewId gets that layout's view if it is listed here, or the exception below if it
            // is not.
            case R.layout.rv_special_webview -> {
                RvSpecialWebviewBinding binding = RvSpecialWebviewBinding.bind(view);
                // The same webChromeClient instance goes to every web-view row created through
                // this method, so any state it keeps is shared across those rows.
                return new WebViewItemView(binding, webChromeClient);
            }
            // Any layout not listed ends here, including an id that belongs to another screen's
            // item, so such an item cannot be shown through this factory.
            default -> throw new IllegalArgumentException("No matching layout!");
        }
    }

}
