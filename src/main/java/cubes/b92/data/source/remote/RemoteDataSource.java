/*
 * Wraps the Retrofit NewsApi endpoints in callback methods, each of which starts an asynchronous
 * request through ApiUtils and reports back through a listener's onSuccess or onFail. ApiUtils
 * already turns transport errors, non-2xx replies, a body status other than 1 and a null data
 * field into failures, and several methods here add their own emptiness checks before calling
 * onSuccess. The top navigation and sport menu lists are kept in fields after their first
 * non-empty reply, so later calls on the same instance answer at once without a request. The other
 * methods fetch afresh on each call, and none returns a value directly.
 */
package cubes.b92.data.source.remote;

import androidx.annotation.NonNull;

import cubes.b92.common.tools.Tools;
import cubes.b92.data.source.remote.networking.ApiUtils;
import cubes.b92.data.source.remote.networking.NewsApi;
import cubes.b92.data.source.remote.networking.model.LatestCategoryItemApi;
import cubes.b92.data.source.remote.networking.model.NavigationApi;
import cubes.b92.data.source.remote.networking.model.NewsDetailsApi;
import cubes.b92.data.source.remote.networking.model.NewsListItemApi;
import cubes.b92.data.source.remote.networking.model.SpecialApi;
import cubes.b92.data.source.remote.networking.model.SpecialItemApi;
import cubes.b92.data.source.remote.networking.model.TagItemApi;
import cubes.b92.data.source.remote.networking.model.VideoDetailApi;
import cubes.b92.data.source.remote.networking.model.VideoNavigationApi;
import cubes.b92.data.source.remote.networking.model.VideoNewsItemApi;
import cubes.b92.data.source.remote.networking.response.ResponseComments;
import cubes.b92.data.source.remote.networking.response.ResponseGallery;
import cubes.b92.data.source.remote.networking.response.ResponseHomeNewsApiUrl;
import cubes.b92.data.source.remote.networking.response.ResponseNewsList;
import cubes.b92.data.source.remote.networking.response.ResponseUpdateInfo;
import cubes.b92.data.source.remote.networking.response.ResponseVideoHomeApiUrl;
import cubes.b92.data.source.remote.networking.response.ResponseVideoNewsList;
import cubes.b92.data.source.remote.networking.response.ResponseWebsiteNewsApiUrl;
import cubes.b92.domain.comments.send.SendCommentData;
import cubes.b92.domain.comments.votes.Vote;
import cubes.b92.screens.horoscope.domain.model.HoroscopeDetails;

import java.util.List;

public class RemoteDataSource {

    /**
     * Retrofit interface that every request is built from; supplied by the caller and never
     * replaced.
     */
    private final cubes.b92.data.source.remote.networking.NewsApi mNewsApi;
    /**
     * Cached navigation list: null until getNavigation receives a non-empty list, then reused by
     * every later getNavigation call for the life of this instance.
     */
    private List<cubes.b92.data.source.remote.networking.model.NavigationApi> mNavigationItems;

    /**
     * Same caching rule as the navigation list, filled only by getSportMenu.
     */
    private List<cubes.b92.data.source.remote.networking.model.NavigationApi> mSportMenuItems;

    public RemoteDataSource(@NonNull NewsApi newsApi) {
        this.mNewsApi = newsApi;
    }

    public void getSportMenu(final @NonNull GetNavigationListener l) {
        // A cache hit answers synchronously, before this method returns, whereas a fetch answers
        // later from the Retrofit callback, so callers must handle both timings.
        if (mSportMenuItems != null) {
            l.onSuccess(mSportMenuItems);
            return;
        }
        ApiUtils.callApiData(
                mNewsApi.getSportCategories(),
                items -> {
                    // An empty list is treated as a failure and is not cached, so the next call
                    // goes to the network again; two calls made before the first reply arrives
                    // each start their own request.
                    if (!items.isEmpty()) {
                        mSportMenuItems = items;
                        l.onSuccess(items);
                    } else {
                        l.onFail();
                    }
                },
                l::onFail
        );
    }

    /**
     * Mirrors getSportMenu, using the header navigation endpoint and the mNavigationItems cache;
     * an empty reply fails and leaves the cache null.
     */
    public void getNavigation(final @NonNull GetNavigationListener l) {
        if (mNavigationItems != null) {
            l.onSuccess(mNavigationItems);
            return;
        }
        ApiUtils.callApiData(
                mNewsApi.getNavigation(),
                items -> {
                    if (!items.isEmpty()) {
                        mNavigationItems = items;
                        l.onSuccess(items);
                    } else {
                        l.onFail();
                    }
                },
                l::onFail
        );
    }

    /**
     * No caching and no emptiness check: any non-null data list, even an empty one, reaches
     * onSuccess.
     */
    public void getVideoNavigation(int siteId, final @NonNull GetVideoNavigationListener l) {
        ApiUtils.callApiData(
                mNewsApi.getVideoCategories(siteId),
                l::onSuccess,
                l::onFail
        );
    }

    public void getNewsListApiUrl(@NonNull String newsListApiUrl, int page, final @NonNull GetNewsListListener l) {
        ApiUtils.callApiData(
                mNewsApi.getNewsList(newsListApiUrl, page),
                data -> {
                    List<NewsListItemApi> items = data.news;
                    // A null or empty news list ends in onFail, so a reply with zero items never
                    // reaches onSuccess; on success the whole Data object, not just the list, is
                    // handed on.
                    if (items != null && !items.isEmpty()) {
                        l.onSuccess(data);
                    } else {
                        Tools.log("no news data");
                        l.onFail();
                    }
                },
                l::onFail
        );
    }

    public void getVideoNewsListApiUrl(@NonNull String videoNewsListApiUrl, int page, final @NonNull GetVideoCategoryNewsListener l) {
        ApiUtils.callApiData(
                mNewsApi.getVideoNewsListApiUrl(videoNewsListApiUrl, page),
                data -> {
                    List<VideoNewsItemApi> items = data.videos;
                    // Same null-or-empty rule as the news list, applied to the videos field.
                    if (items != null && !items.isEmpty()) {
                        l.onSuccess(data);
                    } else {
                        l.onFail();
                    }
                },
                l::onFail
        );
    }

    /**
     * Passes the details object straight through, so only the ApiUtils status and null-data checks
     * apply.
     */
    public void getNewsDetails(final int newsId, final @NonNull GetNewsDetailsListener l) {
        ApiUtils.callApiData(
                mNewsApi.getNewsDetails(newsId),
                l::onSuccess,
                l::onFail
        );
    }

    public void getVideoDetails(final int id, final @NonNull GetVideoDetailsListener l) {
        ApiUtils.callApiData(
                mNewsApi.getVideoDetails(id),
                l::onSuccess,
                l::onFail
        );
    }

    /**
     * The url is used as given and replaces the request path; the Data result gets no further
     * checks here.
     */
    public void getHomeNewsApiUrl(@NonNull String url, @NonNull GetHomeNewsApiUrlListener l) {
        ApiUtils.callApiData(
                mNewsApi.getHomeNewsApiUrl(url),
                l::onSuccess,
                l::onFail
        );
    }

    public void getVideoHomeNewsApiUrl(@NonNull String url, @NonNull GetVideoHomeNewsApiUrlListener l) {
        ApiUtils.callApiData(
                mNewsApi.getVideoHomeApiUrl(url),
                l::onSuccess,
                l::onFail
        );
    }

    /**
     * searchTerms is sent with encoded = true, so Retrofit inserts it without encoding and the
     * caller must already have URL-encoded it.
     */
    public void getSearchResultsNewsList(@NonNull String searchTerms, int page, @NonNull GetNewsListListener l) {
        Tools.log("searchTerms: " + searchTerms + ", page: " + page);
        ApiUtils.callApiData(
                mNewsApi.getSearchResultsNewsList(searchTerms, page),
                response -> {
                    // Only a null news list fails; unlike getNewsListApiUrl, an empty list is
                    // still a success, so a search with no hits reaches onSuccess.
                    if (response.news != null) {
                        l.onSuccess(response);
                    } else {
                        l.onFail();
                    }
                },
                l::onFail
        );
    }

    /**
     * BaseListener's onFail takes a String, so the method reference selects the message overload
     * of ApiUtils.callApi and the server or error text reaches the listener; vote.value becomes
     * the vote query parameter.
     */
    public void voteComment(final int commentId, final Vote vote, final @NonNull BaseListener l) {
        ApiUtils.callApi(
                mNewsApi.voteComment(commentId, vote.value),
                l::onSuccess,
                l::onFail
        );
    }

    /**
     * Sends the five fields form-encoded, with commentId going out as reply_id; as with
     * voteComment, failures carry a message.
     */
    public void sendComment(@NonNull SendCommentData commentData, final @NonNull BaseListener l) {
        ApiUtils.callApi(
                mNewsApi.sendComment(commentData.newsId(),
                        commentData.commentId(),
                        commentData.name(),
                        commentData.email(),
                        commentData.comment()),
                l::onSuccess,
                l::onFail
        );
    }

    public void getComments(final int newsId, final @NonNull GetCommentsListener l) {
        ApiUtils.callApiData(
                mNewsApi.getComments(newsId),
                l::onSuccess,
                l::onFail
        );
    }

    public void getWebsiteNewsApiUrl(@NonNull String apiUrl, final @NonNull GetWebsiteNewsApiUrlListener l) {
        ApiUtils.callApiData(
                mNewsApi.getWebsiteNewsApiUrl(apiUrl),
                l::onSuccess,
                l::onFail
        );
    }

    public void getGallery(@NonNull String url, final @NonNull GetGalleryListener l) {
        ApiUtils.callApiData(
                mNewsApi.getGallery(url),
                l::onSuccess,
                l::onFail
        );
    }

    /**
     * zodiacSign is sent unchanged as the sign query parameter, and the reply data arrives as a
     * HoroscopeDetails.
     */
    public void getHoroscopeDetails(final int zodiacSign, final @NonNull GetHoroscopeDetailsListener l) {
        ApiUtils.callApiData(
                mNewsApi.getHoroscopeDetails(zodiacSign),
                l::onSuccess,
                l::onFail
        );
    }

    public void getSportTags(@NonNull GetSportTagsListener l) {
        ApiUtils.callApiData(
                mNewsApi.getSportTags(),
                l::onSuccess,
                l::onFail
        );
    }

    public void getSpecialApiUrl(@NonNull String url, @NonNull GetSpecialListListener l) {
        ApiUtils.callApiData(
                mNewsApi.getSpecial(url),
                data -> {
                    List<SpecialItemApi> specials = data.specials;
                    List<SpecialItemApi> pages = data.page;

                    // Fails only when both lists are null or empty; for example, empty specials
                    // with a page list of two items still reaches onSuccess with the whole
                    // SpecialApi object.
                    if ((specials == null || specials.isEmpty()) && (pages == null || pages.isEmpty())) {
                        l.onFail();
                        return;
                    }
                    l.onSuccess(data);
                },
                l::onFail
        );
    }

    public void getLatestCategories(@NonNull GetLatestCategoriesListener l) {
        ApiUtils.callApiData(
                mNewsApi.getLatestCategories(),
                data -> {
                    // data cannot be null here because callApiData already turns a null data field
                    // into onFail, so only the empty case needs a check.
                    if (data.isEmpty()) {
                        l.onFail();
                        return;
                    }
                    l.onSuccess(data);
                },
                l::onFail
        );
    }

    public void getLatestNewsList(int siteId, int categoryId, int page, @NonNull GetLatestNewsListListener l) {
        ApiUtils.callApiData(
                mNewsApi.getLatestNewsList(siteId, categoryId, page),
                data -> {
                    // Same null-or-empty rule as getNewsListApiUrl, applied to the feed for the
                    // given site, category and page.
                    if (data.news == null || data.news.isEmpty()) {
                        l.onFail();
                        return;
                    }
                    l.onSuccess(data);
                }, l::onFail
        );
    }

    /**
     * Update info is passed through with no checks beyond those in ApiUtils.
     */
    public void getUpdateInfo(@NonNull GetUpdateInfoListener l) {
        ApiUtils.callApiData(
                mNewsApi.getUpdateInfo(),
                l::onSuccess,
                l::onFail
        );
    }

    /**
     * Shared by getNavigation and getSportMenu; onSuccess may run synchronously when the list is
     * already cached.
     */
    public interface GetNavigationListener {
        void onSuccess(List<NavigationApi> navigationItems);

        void onFail();
    }

    public interface GetVideoNavigationListener {
        void onSuccess(List<VideoNavigationApi> navigationItems);

        void onFail();
    }

    public interface GetNewsListListener {
        void onSuccess(ResponseNewsList.Data data);

        void onFail();
    }

    public interface GetVideoCategoryNewsListener {
        void onSuccess(ResponseVideoNewsList.Data data);

        void onFail();
    }

    public interface GetNewsDetailsListener {
        void onSuccess(NewsDetailsApi newsDetails);

        void onFail();
    }

    public interface GetVideoDetailsListener {
        void onSuccess(VideoDetailApi details);

        void onFail();
    }

    public interface GetHomeNewsApiUrlListener {
        void onSuccess(ResponseHomeNewsApiUrl.Data data);

        void onFail();
    }

    public interface GetVideoHomeNewsApiUrlListener {
        void onSuccess(ResponseVideoHomeApiUrl.Data data);

        void onFail();
    }

    /**
     * The only listener whose onFail receives a message; voteComment and sendComment use it
     * because they have no result data.
     */
    public interface BaseListener {
        void onSuccess();

        void onFail(String message);
    }

    public interface GetCommentsListener {
        void onSuccess(ResponseComments.Data data);

        void onFail();
    }

    public interface GetWebsiteNewsApiUrlListener {
        void onSuccess(ResponseWebsiteNewsApiUrl.Data data);

        void onFail();
    }

    public interface GetGalleryListener {
        void onSuccess(ResponseGallery.GalleryData galleryData);

        void onFail();
    }

    public interface GetHoroscopeDetailsListener {
        void onSuccess(HoroscopeDetails horoscopeDetails);

        void onFail();
    }

    public interface GetSportTagsListener {
        void onSuccess(List<TagItemApi> data);

        void onFail();
    }

    public interface GetSpecialListListener {
        void onSuccess(SpecialApi data);

        void onFail();
    }

    public interface GetLatestCategoriesListener {
        void onSuccess(List<LatestCategoryItemApi> data);

        void onFail();
    }

    /**
     * Receives the same Data type as GetNewsListListener, and like it is only called with a
     * non-empty news list.
     */
    public interface GetLatestNewsListListener {
        void onSuccess(ResponseNewsList.Data data);

        void onFail();
    }

    public interface GetUpdateInfoListener {
        void onSuccess(ResponseUpdateInfo.UpdateInfoDataApi data);

        void onFail();
    }
}
