/*
 * Builds the view objects for each screen, all created with one LayoutInflater given at
 * construction. Most methods construct a single implementation and pass their arguments through.
 * The others switch on a list type or Website value to pick a site-specific implementation. Every
 * call returns a new view, and each view that needs a WebChromeClientCustom gets its own, built
 * from the given activity. Switching on a null enum value throws NullPointerException.
 * getWebsiteNewsView alone rejects websites it does not list instead of falling back to a generic
 * view.
 */
package cubes.b92.screens.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.CommentsView;
import cubes.b92.screens.comments.view.CommentsViewImpl;
import cubes.b92.screens.horoscope.HoroscopeView;
import cubes.b92.screens.horoscope.HoroscopeViewImpl;
import cubes.b92.screens.leave_comment.LeaveCommentView;
import cubes.b92.screens.leave_comment.LeaveCommentsViewImpl;
import cubes.b92.screens.main.home.HomeView;
import cubes.b92.screens.main.home.HomeViewImpl;
import cubes.b92.screens.main.latest.view.LatestNewsView;
import cubes.b92.screens.main.latest.view.LatestNewsViewImpl;
import cubes.b92.screens.main.video.VideoView;
import cubes.b92.screens.main.video.VideoViewImpl;
import cubes.b92.screens.main.video.video_home.view.VideoHomeNewsView;
import cubes.b92.screens.main.video.video_home.view.VideoHomeNewsViewImpl;
import cubes.b92.screens.main.video.video_list.view.VideoNewsListView;
import cubes.b92.screens.main.video.video_list.view.VideoNewsListViewImpl;
import cubes.b92.screens.news_details.view.NewsDetailsView;
import cubes.b92.screens.news_details.view.NewsDetailsViewImpl;
import cubes.b92.screens.news_home.view.HomeNewsView;
import cubes.b92.screens.news_home.view.HomeNewsViewImpl;
import cubes.b92.screens.news_list.NewsListType;
import cubes.b92.screens.news_list.category_view.CategoryNewsListViewImpl;
import cubes.b92.screens.news_list.view.NewsListView;
import cubes.b92.screens.news_list.view.NewsListViewImpl;
import cubes.b92.screens.news_websites.biz.view.BizNewsViewImpl;
import cubes.b92.screens.news_websites.biz.view.news_list.BizNewsListViewImpl;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsView;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsViewImpl;
import cubes.b92.screens.news_websites.lokal.view.LokalNewsViewImpl;
import cubes.b92.screens.news_websites.putovanja.view.PutovanjaViewImpl;
import cubes.b92.screens.news_websites.putovanja.view.comments.PutovanjaCommentsView;
import cubes.b92.screens.news_websites.putovanja.view.comments.leave_comment.PutovanjaLeaveCommentViewImpl;
import cubes.b92.screens.news_websites.putovanja.view.news_details.PutovanjaNewsDetailsViewImpl;
import cubes.b92.screens.news_websites.putovanja.view.news_list.PutovanjaNewsListViewImpl;
import cubes.b92.screens.news_websites.sport.view.SportNewsViewImpl;
import cubes.b92.screens.news_websites.sport.view.comments.SportCommentsView;
import cubes.b92.screens.news_websites.sport.view.comments.leave_comment.SportLeaveCommentViewImpl;
import cubes.b92.screens.news_websites.sport.view.news_details.SportNewsDetailsViewImpl;
import cubes.b92.screens.news_websites.sport.view.news_list.SportNewsListViewImpl;
import cubes.b92.screens.news_websites.sport.view.tag.SportTagNewsListViewImpl;
import cubes.b92.screens.news_websites.super_zena.view.SuperZenaNewsViewImpl;
import cubes.b92.screens.news_websites.super_zena.view.category_news_list.SuperZenaCategoryNewsListViewImpl;
import cubes.b92.screens.news_websites.super_zena.view.comments.SuperZenaCommentsView;
import cubes.b92.screens.news_websites.super_zena.view.comments.leave_comment.SuperZenaLeaveCommentViewImpl;
import cubes.b92.screens.news_websites.super_zena.view.news_details.SuperZenaNewsDetailsViewImpl;
import cubes.b92.screens.news_websites.super_zena.view.news_list.SuperZenaNewsListViewImpl;
import cubes.b92.screens.news_websites.super_zena.view.subcategory_news_list.SuperZenaSubcategoryNewsListViewImpl;
import cubes.b92.screens.search.SearchView;
import cubes.b92.screens.search.SearchViewImpl;
import cubes.b92.screens.special.view.SpecialListView;
import cubes.b92.screens.special.view.SpecialListViewImpl;
import cubes.b92.screens.tag.TagNewsListViewImpl;
import cubes.b92.screens.tag.putovanja.PutovanjaDestinationTagNewsListViewImpl;
import cubes.b92.screens.video_details.WebChromeClientCustom;
import cubes.b92.screens.video_details.view.VideoDetailsView;
import cubes.b92.screens.video_details.view.VideoDetailsViewImpl;

public class ViewMvcFactory {

    /**
     * Passed to every view this factory creates; the factory itself inflates nothing.
     */
    private final LayoutInflater mInflater;

    public ViewMvcFactory(LayoutInflater inflater) {
        this.mInflater = inflater;
    }

    /**
     * Default comes first but still matches only types not listed below, including newly added
     * ones. A null type throws NullPointerException from the switch. name is used only by the
     * Sport, Putovanja, Tag and destination-tag variants, description only by SportTag and Tag, and
     * image only by PutanjavaDestinacijeTag.
     */
    public NewsListView getCategoryNewsListView(ViewGroup parent,
                                                NewsListType newsListType,
                                                GoogleAdsManager googleAdsManager,
                                                String name,
                                                String image,
                                                String description) {
        // Never returned as null: the default branch covers every type without its own case.
        NewsListViewImpl viewMvc = null;
        switch (newsListType) {
            default:
                viewMvc = new CategoryNewsListViewImpl(mInflater, parent, googleAdsManager);
                break;
            // Case labels with no statements fall through, so the Biz category, subcategory and
            // tag lists share one view.
            case BizCategory:
            case BizSubcategory:
            case BizTag:
                viewMvc = new BizNewsListViewImpl(mInflater, parent, googleAdsManager);
                break;
            // Sport category and author lists receive only name; the Sport tag list below also
            // receives description.
            case SportCategory:
            case SportAuthor:
                viewMvc = new SportNewsListViewImpl(mInflater, parent, googleAdsManager, name);
                break;
            case SportTag:
                viewMvc = new SportTagNewsListViewImpl(mInflater, parent, googleAdsManager, name, description);
                break;
            // Superzena uses three views: category and author share one, subcategory and tag each
            // get their own, and none of them receives name, image or description.
            case SuperZenaCategory:
            case SuperZenaAuthor:
                viewMvc = new SuperZenaCategoryNewsListViewImpl(mInflater, parent, googleAdsManager);
                break;
            case SuperZenaSubcategory:
                viewMvc = new SuperZenaSubcategoryNewsListViewImpl(mInflater, parent, googleAdsManager);
                break;
            case SuperZenaTag:
                viewMvc = new SuperZenaNewsListViewImpl(mInflater, parent, googleAdsManager);
                break;
            // Putovanja category and author lists mirror the Sport pair and receive name.
            case PutovanjaCategory:
            case PutovanjaAuthor:
                viewMvc = new PutovanjaNewsListViewImpl(mInflater, parent, googleAdsManager, name);
                break;
            case Tag:
                viewMvc = new TagNewsListViewImpl(mInflater, parent, googleAdsManager, name, description);
                break;
            case PutanjavaDestinacijeTag:
                viewMvc = new PutovanjaDestinationTagNewsListViewImpl(mInflater, parent, googleAdsManager, name, image);
                break;
        }
        return viewMvc;
    }

    /**
     * Sport, Superzena and Putovanja get their own details views, and every other Website, Biz and
     * Lokal included, gets the generic one. The generic constructor takes the ads manager before
     * the chrome client, while the site constructors take it after.
     */
    public NewsDetailsView getNewsDetailsView(Website website, GoogleAdsManager googleAdsManager, Activity activity) {
        NewsDetailsView viewMvc = null;
        switch (website) {
            case Sport:
                viewMvc = new SportNewsDetailsViewImpl(mInflater, getWebChromeClientCustom(activity), googleAdsManager);
                break;
            case Superzena:
                viewMvc = new SuperZenaNewsDetailsViewImpl(mInflater, getWebChromeClientCustom(activity), googleAdsManager);
                break;
            case Putovanja:
                viewMvc = new PutovanjaNewsDetailsViewImpl(mInflater, getWebChromeClientCustom(activity), googleAdsManager);
                break;
            default:
                viewMvc = new NewsDetailsViewImpl(mInflater, googleAdsManager, getWebChromeClientCustom(activity));
                break;
        }
        return viewMvc;
    }

    /**
     * A plain pass-through with no branching: each call returns a fresh view.
     */
    public HomeNewsView getHomeNewsView(ViewGroup parent, GoogleAdsManager googleAdsManager) {
        return new HomeNewsViewImpl(mInflater, parent, googleAdsManager);
    }

    /**
     * Takes no parent container, unlike the list views.
     */
    public SearchView getSearchView() {
        return new SearchViewImpl(mInflater);
    }

    /**
     * The Website comes from commentsParams, which is also handed to the view. The three site
     * variants are subclasses of CommentsViewImpl, and any other site falls back to the base
     * class.
     */
    public CommentsView getCommentsView(CommentsParams commentsParams) {
        CommentsViewImpl viewMvc = null;
        switch (commentsParams.website()) {
            case Sport:
                viewMvc = new SportCommentsView(mInflater, commentsParams);
                break;
            case Superzena:
                viewMvc = new SuperZenaCommentsView(mInflater, commentsParams);
                break;
            case Putovanja:
                viewMvc = new PutovanjaCommentsView(mInflater, commentsParams);
                break;
            default:
                viewMvc = new CommentsViewImpl(mInflater, commentsParams);
                break;
        }
        return viewMvc;
    }

    /**
     * The return type is inferred from the caller's target, so the final cast is unchecked. A view
     * that does not match the expected WebsiteNewsView subtype fails with ClassCastException at
     * the caller's assignment, not inside this method.
     */
    public <WeWebsiteData, NewsList extends WebsiteNewsView<WeWebsiteData, ? extends WebsiteNewsView.Listener>> NewsList getWebsiteNewsView(
            Website website,
            ViewGroup container,
            GoogleAdsManager googleAdsManager) {
        // Every branch's class must extend WebsiteNewsViewImpl, since each is assigned to this
        // variable.
        WebsiteNewsViewImpl viewMvc = null;
        switch (website) {
            case Superzena:
                viewMvc = new SuperZenaNewsViewImpl(mInflater, container, googleAdsManager);
                break;
            case Sport:
                viewMvc = new SportNewsViewImpl(mInflater, container, googleAdsManager);
                break;
            case Putovanja:
                viewMvc = new PutovanjaViewImpl(mInflater, container, googleAdsManager);
                break;
            case Biz:
                viewMvc = new BizNewsViewImpl(mInflater, container, googleAdsManager);
                break;
            case Lokal:
                viewMvc = new LokalNewsViewImpl(mInflater, container, googleAdsManager);
                break;
            // Websites without a case, including any added later, end here with
            // IllegalArgumentException rather than a default view.
            default:
                throw new IllegalArgumentException("Not implemented!");
        }
        return (NewsList) viewMvc;
    }

    /**
     * Same site split as getCommentsView: three site-specific views, and the generic one for every
     * other Website.
     */
    public LeaveCommentView getLeaveCommentsView(CommentsParams commentsParams) {
        LeaveCommentView viewMvc = null;
        switch (commentsParams.website()) {
            case Superzena:
                viewMvc = new SuperZenaLeaveCommentViewImpl(mInflater, commentsParams);
                break;
            case Sport:
                viewMvc = new SportLeaveCommentViewImpl(mInflater, commentsParams);
                break;
            case Putovanja:
                viewMvc = new PutovanjaLeaveCommentViewImpl(mInflater, commentsParams);
                break;
            default:
                viewMvc = new LeaveCommentsViewImpl(mInflater, commentsParams);
                break;
        }
        return viewMvc;
    }

    /**
     * Of the video home and video list views, only the home view receives the ads manager.
     */
    public VideoHomeNewsView getVideoHomeNewsView(ViewGroup parent, GoogleAdsManager googleAdsManager) {
        return new VideoHomeNewsViewImpl(mInflater, parent, googleAdsManager);
    }

    /**
     * Gets its own chrome client bound to the activity, like the news details and special-list
     * views.
     */
    public VideoDetailsView getVideoDetailsView(Activity activity) {
        return new VideoDetailsViewImpl(mInflater, getWebChromeClientCustom(activity));
    }

    public VideoNewsListView getVideoNewsListView(ViewGroup parent) {
        return new VideoNewsListViewImpl(mInflater, parent);
    }

    /**
     * Creates a new client on every call, so no two views share one.
     */
    private WebChromeClientCustom getWebChromeClientCustom(Activity activity) {
        return new WebChromeClientCustom(activity);
    }

    /**
     * Unlike most views, the video and home views also receive the hosting Fragment.
     */
    public VideoView getVideoView(ViewGroup parent, Fragment fragment) {
        return new VideoViewImpl(mInflater, parent, fragment);
    }

    /**
     * layoutId and screenType pass straight through, so the caller picks the layout and the
     * category type the view is built for.
     */
    public HomeView getHomeView(ViewGroup container, Fragment fragment, int layoutId, Category.Type screenType) {
        return new HomeViewImpl(mInflater, container, fragment, layoutId, screenType);
    }

    /**
     * Takes Category.Website, not the Website type used by the switches above, and passes it
     * through unchanged.
     */
    public SpecialListView getSpecialListView(ViewGroup container, GoogleAdsManager googleAdsManager,
                                              Activity activity, Category.Website website) {
        return new SpecialListViewImpl(mInflater, container, googleAdsManager, getWebChromeClientCustom(activity), website);
    }

    /**
     * The latest news list receives a container and an ads manager but no activity.
     */
    public LatestNewsView getLatestNewsListView(ViewGroup container, GoogleAdsManager googleAdsManager) {
        return new LatestNewsViewImpl(mInflater, container, googleAdsManager);
    }

    /**
     * Like the search view, takes no parent container.
     */
    public HoroscopeView getHoroscopeView() {
        return new HoroscopeViewImpl(mInflater);
    }
}
