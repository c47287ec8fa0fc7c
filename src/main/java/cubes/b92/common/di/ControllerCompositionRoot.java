/*
 * Builds the screen controllers and use cases of one activity, pulling every longer-lived
 * collaborator from the ActivityCompositionRoot it wraps. Controllers, use cases and the
 * ViewMvcFactory are constructed anew on each call, while the navigator, analytics manager, data
 * sources, lifecycle observer, voted-comments observable, ads manager, notifications helper and
 * BBC data source are fetched from the activity root, not built here. A public controller getter
 * usually calls a private use case getter, which reads the remote data source from the activity
 * root and bakes in screen arguments such as URLs, ids and video platforms. Callers pass those
 * arguments per screen, so each controller gets its own configured use case.
 */
package cubes.b92.common.di;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.common.notifications.NotificationsHelperMain;
import cubes.b92.data.source.local.LocalDataSource;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.bbc.BBCRemoteDataSource;
import cubes.b92.domain.AppInfoUtils;
import cubes.b92.domain.GetGalleryUseCase;
import cubes.b92.domain.GetHomeNewsUseCase;
import cubes.b92.domain.GetNavigationUseCase;
import cubes.b92.domain.GetNewsDetailsUseCase;
import cubes.b92.domain.GetNewsListUseCaseApiUrl;
import cubes.b92.domain.GetUpdateInfoUseCase;
import cubes.b92.domain.comments.CommentsManager;
import cubes.b92.domain.comments.GetCommentsUseCase;
import cubes.b92.domain.comments.send.SendCommentUseCase;
import cubes.b92.domain.comments.votes.VoteCommentUseCase;
import cubes.b92.domain.comments.votes.VotedCommentsObservable;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.comments.CommentsController;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.ViewMvcFactory;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.horoscope.HoroscopeController;
import cubes.b92.screens.horoscope.domain.GetHoroscopeDetailsUseCase;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.latest.LatestNewsController;
import cubes.b92.screens.main.latest.domain.GetLatestCategoriesUseCase;
import cubes.b92.screens.main.latest.domain.GetLatestNewsListUseCase;
import cubes.b92.screens.main.sport.domain.GetSportTagsUseCase;
import cubes.b92.screens.main.sport.menu.domain.GetSportMenuUseCase;
import cubes.b92.screens.main.video.domain.GetVideoHomeNewsUseCase;
import cubes.b92.screens.main.video.domain.GetVideoNavigationUseCase;
import cubes.b92.screens.main.video.video_home.VideoHomeNewsController;
import cubes.b92.screens.main.video.video_list.VideoNewsListController;
import cubes.b92.screens.main.video.video_list.domain.GetVideosNewsListUseCase;
import cubes.b92.screens.news_details.NewsDetailsController;
import cubes.b92.screens.news_home.HomeNewsController;
import cubes.b92.screens.news_list.NewsListController;
import cubes.b92.screens.news_websites.biz.BizNewsController;
import cubes.b92.screens.news_websites.biz.domain.GetBizNewsUseCase;
import cubes.b92.screens.news_websites.common.WebsiteNewsController;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsView;
import cubes.b92.screens.news_websites.lokal.LokalNewsController;
import cubes.b92.screens.news_websites.lokal.domain.GetLokalNewsUseCase;
import cubes.b92.screens.news_websites.putovanja.PutovanjaNewsController;
import cubes.b92.screens.news_websites.putovanja.domain.GetPutovanjaNewsUseCase;
import cubes.b92.screens.news_websites.sport.SportNewsController;
import cubes.b92.screens.news_websites.sport.domain.GetSportNewsUseCase;
import cubes.b92.screens.news_websites.super_zena.SuperZenaNewsController;
import cubes.b92.screens.news_websites.super_zena.domain.GetSuperZenaNewsUseCase;
import cubes.b92.screens.search.SearchController;
import cubes.b92.screens.search.domain.GetSearchResultsUseCase;
import cubes.b92.screens.special.SpecialController;
import cubes.b92.screens.special.domain.GetSpecialUseCase;
import cubes.b92.screens.video_details.VideoDetailsController;
import cubes.b92.screens.video_details.domain.GetVideoDetailsUseCase;

import java.util.List;

/**
 * Per-screen factory layered over the activity root; it keeps no state beyond that root, so
 * calling a getter twice yields two independent controllers or use cases.
 */
public class ControllerCompositionRoot {
    /**
     * Every collaborator not constructed in this class is looked up through this reference on each
     * call; nothing is cached here.
     */
    private final ActivityCompositionRoot mActivityCompositionRoot;

    public ControllerCompositionRoot(ActivityCompositionRoot activityCompositionRoot) {
        mActivityCompositionRoot = activityCompositionRoot;
    }

    private FragmentActivity getActivity() {
        return mActivityCompositionRoot.getActivity();
    }

    /**
     * The activity itself serves as the Context, so layouts inflated through the factory use the
     * activity context.
     */
    private Context getContext() {
        return getActivity();
    }

    private RemoteDataSource getRemoteDataSource() {
        return mActivityCompositionRoot.getRemoteDataSource();
    }

    public GetNavigationUseCase getGetNavigationUseCase() {
        return new GetNavigationUseCase(getRemoteDataSource());
    }


    public GetVideoNavigationUseCase getGetVideoNavigationUseCase(VideoPlatform platform) {
        return new GetVideoNavigationUseCase(getRemoteDataSource(), platform);
    }

    public GetSportMenuUseCase getSportMenuUseCase() {return new GetSportMenuUseCase(getRemoteDataSource());}

    public ScreenNavigator getScreenNavigator() {
        return mActivityCompositionRoot.getScreenNavigator();
    }

    /**
     * A new factory is built on each call, wrapping a LayoutInflater obtained from the activity
     * context.
     */
    public ViewMvcFactory getViewMvcFactory() {
        return new ViewMvcFactory(getLayoutInflater());
    }

    private LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    public LocalDataSource getLocalDataSource() {
        return mActivityCompositionRoot.getLocalDataSource();
    }


    /**
     * navTitle goes only to the controller, while url is baked into the use case as the address it
     * loads the list from.
     */
    public NewsListController getNewsListController(String navTitle, String url) {
        GetNewsListUseCaseApiUrl res = new GetNewsListUseCaseApiUrl(getRemoteDataSource(), url);
        return new NewsListController(navTitle, res,
                getScreenNavigator(), getAppLifecycleObserver());
    }

    /**
     * newsId is passed straight to the use case; nothing here checks that it is a valid id.
     */
    public NewsDetailsController getNewsDetailsController(int newsId, NewsDetailsController.OnSelectedNewsListener listener) {
        // The listener is handed through unchanged, and the use case is built for exactly this
        // newsId.
        return new NewsDetailsController(getGetNewsDetailsUseCase(newsId), getScreenNavigator(), getAnalyticsManager(), listener);
    }

    /**
     * The id is passed only to the comments-fetching use case; the vote use case and the votes
     * observable are not tied to any news item.
     */
    private CommentsManager getCommentsManager(int commentsId) {
        return new CommentsManager(getGetCommentsUseCase(commentsId), getVoteCommentUseCase(), getVotedCommentsObservable());
    }

    /**
     * Taken from the activity root rather than created here, unlike the use cases built beside it.
     */
    private VotedCommentsObservable getVotedCommentsObservable() {
        return mActivityCompositionRoot.getVotedCommentsObservable();
    }

    private VoteCommentUseCase getVoteCommentUseCase() {
        // Voting needs the local data source as well as the remote one, so it gets both.
        return new VoteCommentUseCase(getRemoteDataSource(), getLocalDataSource());
    }

    private GetNewsDetailsUseCase getGetNewsDetailsUseCase(int newsId) {
        return new GetNewsDetailsUseCase(getRemoteDataSource(), newsId);
    }

    public HomeNewsController getHomeNewsController(String apiUrl) {
        return new HomeNewsController(getHomeNewsUseCase(apiUrl), getScreenNavigator(),
                getAppLifecycleObserver());
    }

    public AnalyticsManager getAnalyticsManager() {
        return mActivityCompositionRoot.getAnalyticsManager();
    }

    /**
     * Argument order here is (apiUrl, remote source), the reverse of the news list use case, so
     * each constructor's own order must be followed when editing.
     */
    private GetHomeNewsUseCase getHomeNewsUseCase(String apiUrl){
        return new GetHomeNewsUseCase(apiUrl, getRemoteDataSource());
    }

    public SearchController getSearchController() {
        return new SearchController(getGetSearchResultsUseCase(),
                getScreenNavigator(), getAnalyticsManager());
    }

    private GetSearchResultsUseCase getGetSearchResultsUseCase() {
        return new GetSearchResultsUseCase(getRemoteDataSource());
    }

    public CommentsController getCommentsController(CommentsParams commentsParams){
        // The same params object drives both sides: its newsId() picks the comments to load, and
        // the whole object goes to the controller.
        return new CommentsController(commentsParams,
                getScreenNavigator(), getCommentsManager(commentsParams.newsId()));
    }

    /**
     * Receives the value called commentsId in getCommentsManager, which getCommentsController
     * fills from commentsParams.newsId().
     */
    private GetCommentsUseCase getGetCommentsUseCase(int newsId) {
        return new GetCommentsUseCase(newsId, getRemoteDataSource(), getLocalDataSource());
    }

    /**
     * Kept outside CommentsManager and public, so a caller builds one per news item and comment
     * id; both are ints, so swapping them still compiles.
     */
    public SendCommentUseCase getSendCommentUseCase(int newsId, int commentId) {
        return new SendCommentUseCase(newsId, commentId, getRemoteDataSource());
    }

    public GoogleAdsManager getGoogleAdsManager() {
        return mActivityCompositionRoot.getGoogleAdsManager();
    }


    /**
     * Controller and WebsiteData are inferred from the caller's target type, and the casts below
     * are unchecked. The caller must therefore ask for the controller type that matches the
     * website, or a ClassCastException appears where the result is used.
     */
    public <Controller extends WebsiteNewsController<WebsiteData, ? extends WebsiteNewsView.Listener,
            ? extends WebsiteNewsView<WebsiteData, ? extends WebsiteNewsView.Listener>>, WebsiteData>
    Controller getWebsiteController(Website website, String apiUrl) {
        // Each supported site gets its own use case built from apiUrl and the remote source, plus
        // the same navigator, analytics and lifecycle collaborators. For example, Sport with a URL
        // yields a SportNewsController wrapping GetSportNewsUseCase(apiUrl, remote).
        switch (website) {
            case Biz:
                return (Controller) new BizNewsController(new GetBizNewsUseCase(apiUrl, getRemoteDataSource()),
                        getScreenNavigator(), getAnalyticsManager(), getAppLifecycleObserver());
            case Superzena:
                return (Controller) new SuperZenaNewsController(new GetSuperZenaNewsUseCase(apiUrl, getRemoteDataSource()),
                        getScreenNavigator(), getAnalyticsManager(), getAppLifecycleObserver());
            case Sport:
                return (Controller) new SportNewsController(new GetSportNewsUseCase(apiUrl, getRemoteDataSource()),
                        getScreenNavigator(), getAnalyticsManager(), getAppLifecycleObserver());
            case Putovanja:
                return (Controller) new PutovanjaNewsController(new GetPutovanjaNewsUseCase(apiUrl, getRemoteDataSource()),
                        getScreenNavigator(), getAnalyticsManager(), getAppLifecycleObserver());
            case Lokal:
                return (Controller) new LokalNewsController(new GetLokalNewsUseCase(apiUrl, getRemoteDataSource()),
                        getScreenNavigator(), getAnalyticsManager(), getAppLifecycleObserver());
            // Reached for any Website constant not listed above; a null website fails earlier,
            // with a NullPointerException from the enum switch itself.
            default:
                throw new IllegalStateException("Unexpected value: " + website);
        }
    }

    public NotificationsHelperMain getNotificationsHelper() {
        return mActivityCompositionRoot.getNotificationsHelper();
    }

    /**
     * Returned as a bare use case for the caller to run, with the gallery URL fixed at
     * construction.
     */
    public GetGalleryUseCase getGalleryUseCase(String url) {
        return new GetGalleryUseCase(url, getRemoteDataSource());
    }

    /**
     * The platform reaches only the use case; the controller itself does not receive it.
     */
    public VideoHomeNewsController getVideoHomeNewsController(String apiUrl, VideoPlatform platform) {
        return new VideoHomeNewsController(getVideoHomeNewsUseCase(apiUrl, platform), getScreenNavigator(),
                getAppLifecycleObserver());
    }

    private GetVideoHomeNewsUseCase getVideoHomeNewsUseCase(String apiUrl, VideoPlatform platform) {
        // Order is (apiUrl, remote source, platform), unlike the list use case below, which takes
        // the remote source first.
        return new GetVideoHomeNewsUseCase(apiUrl, getRemoteDataSource(), platform);
    }

    public VideoDetailsController getVideoDetailsController(int id, VideoPlatform videoPlatform, VideoDetailsController.OnSelectedVideoListener onSelectedVideoListener) {
        // The id and platform select what the use case fetches, and the listener is passed to the
        // controller as is.
        return new VideoDetailsController(getVideoDetailsUseCase(id, videoPlatform),
                getScreenNavigator(), getAnalyticsManager(), onSelectedVideoListener);
    }

    private GetVideoDetailsUseCase getVideoDetailsUseCase(int id, VideoPlatform videoPlatform) {
        return new GetVideoDetailsUseCase(getRemoteDataSource(), id, videoPlatform);
    }

    public VideoNewsListController getVideoNewsListController(String title, String apiUrl, VideoPlatform videoPlatform) {
        // title is used only by the controller; apiUrl and platform configure the use case.
        return new VideoNewsListController(title,
                getVideosNewsListUseCase(apiUrl, videoPlatform), getScreenNavigator(),
                getAppLifecycleObserver());
    }

    private GetVideosNewsListUseCase getVideosNewsListUseCase(String apiUrl, VideoPlatform videoPlatform) {
        return new GetVideosNewsListUseCase(getRemoteDataSource(), apiUrl, videoPlatform);
    }

    /**
     * Built fresh for the caller and configured only with the remote source, taking no per-screen
     * arguments.
     */
    public GetSportTagsUseCase getSportTagsUseCase() {
        return new GetSportTagsUseCase(getRemoteDataSource());
    }


    /**
     * The three String arguments go in the use case's order (apiUrl, color, analyticsName). A
     * reordering compiles silently. The website picks the platform of the page's videos.
     */
    public SpecialController getSpecialListController(String apiUrl, String color, String analyticsName, Category.Website website) {
        return new SpecialController(new GetSpecialUseCase(getRemoteDataSource(), apiUrl, color, analyticsName, website),
                getScreenNavigator(), getAppLifecycleObserver());
    }

    private GetHoroscopeDetailsUseCase getHoroscopeDetailsUseCase() {
        return new GetHoroscopeDetailsUseCase(getRemoteDataSource());
    }

    /**
     * Configured only with the remote source; any filtering must come from its later calls.
     */
    private GetLatestNewsListUseCase getLatestNewsListUseCase() {
        return new GetLatestNewsListUseCase(getRemoteDataSource());
    }

    private GetLatestCategoriesUseCase getLatestCategoriesUseCase() {
        return new GetLatestCategoriesUseCase(getRemoteDataSource());
    }

    public LatestNewsController getLatestNewsController() {
        // The controller gets two separate fresh use cases, one for categories and one for the
        // news list, both backed by the same remote source lookup.
        return new LatestNewsController(getLatestCategoriesUseCase(), getLatestNewsListUseCase(), getScreenNavigator(), getAppLifecycleObserver());
    }

    private AppLifecycleObserver getAppLifecycleObserver(){
        // Fetched from the activity root and passed to most list-type controllers built here.
        return mActivityCompositionRoot.getAppLifecycleObserver();
    }

    public HoroscopeController getHoroscopeController(int selectedIndex, List<HoroscopeItem> items) {
        // selectedIndex and items are passed through without checking that the index lies within
        // the list.
        return new HoroscopeController(getHoroscopeDetailsUseCase(), getScreenNavigator(), selectedIndex, items, getAnalyticsManager());
    }

    public BBCRemoteDataSource getBBCRemoteDateSource() {
        // Exposed as is for callers; nothing built in this class uses it.
        return mActivityCompositionRoot.getBBCRemoteDateSource();
    }

    public GetUpdateInfoUseCase getUpdateInfoUseCase() {
        // AppInfoUtils is created here with no arguments, and the use case gets both the remote
        // and the local data sources.
        return new GetUpdateInfoUseCase(getRemoteDataSource(), getLocalDataSource(), new AppInfoUtils());
    }
}
