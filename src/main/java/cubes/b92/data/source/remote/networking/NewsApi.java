/*
 * Declares the Retrofit endpoints that the remote data source calls. Retrofit generates the
 * implementation, and each method returns an unexecuted Call that ApiUtils later enqueues. Most
 * responses extend a wrapper carrying status, message and data, while the two comment-write
 * endpoints return the bare BaseResponse. Methods with a bare @GET take their whole address from a
 * @Url argument at runtime, which lets links received from the server be fetched directly.
 */
package cubes.b92.data.source.remote.networking;

import cubes.b92.data.source.remote.networking.response.ResponseComments;
import cubes.b92.data.source.remote.networking.response.ResponseGallery;
import cubes.b92.data.source.remote.networking.response.ResponseHomeNewsApiUrl;
import cubes.b92.data.source.remote.networking.response.ResponseHoroscopeDetails;
import cubes.b92.data.source.remote.networking.response.ResponseLatestCategories;
import cubes.b92.data.source.remote.networking.response.ResponseNavigation;
import cubes.b92.data.source.remote.networking.response.ResponseNewsDetails;
import cubes.b92.data.source.remote.networking.response.ResponseNewsList;
import cubes.b92.data.source.remote.networking.response.ResponseSpecial;
import cubes.b92.data.source.remote.networking.response.ResponseSportTags;
import cubes.b92.data.source.remote.networking.response.ResponseUpdateInfo;
import cubes.b92.data.source.remote.networking.response.ResponseVideoDetails;
import cubes.b92.data.source.remote.networking.response.ResponseVideoHomeApiUrl;
import cubes.b92.data.source.remote.networking.response.ResponseVideoNavigation;
import cubes.b92.data.source.remote.networking.response.ResponseVideoNewsList;
import cubes.b92.data.source.remote.networking.response.ResponseWebsiteNewsApiUrl;
import cubes.b92.data.source.remote.networking.response.base.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NewsApi {

    @GET("api/headeritems/v2")
    Call<ResponseNavigation> getNavigation();

    @GET("api/sport-categories-with-specials")
    Call<ResponseNavigation> getSportCategories();

    @GET
    Call<ResponseSpecial> getSpecial(@Url String url);

    @GET("api/video-categories")
    Call<ResponseVideoNavigation> getVideoCategories(@Query("site") int siteId);

    @GET
    Call<ResponseNewsList> getNewsList(@Url String newsListApiUrl, @Query("page") int page);

    /**
     * Shares api/latest with getLatestNewsList but sends searchTerm instead of site and category;
     * encoded = true means the term is inserted without further encoding.
     */
    @GET("api/latest")
    Call<ResponseNewsList> getSearchResultsNewsList(@Query(value = "searchTerm", encoded = true) String searchTerm, @Query("page") int page);

    @GET
    Call<ResponseVideoNewsList> getVideoNewsListApiUrl(@Url String videoListApiUrl, @Query("page") int page);

    @GET("api/newsdetails")
    Call<ResponseNewsDetails> getNewsDetails(@Query("id") int newsId);

    @GET("api/videodetails")
    Call<ResponseVideoDetails> getVideoDetails(@Query("id") int id);

    @GET
    Call<ResponseHomeNewsApiUrl> getHomeNewsApiUrl(@Url String homeNewsApiUrl);

    @GET
    Call<ResponseVideoHomeApiUrl> getVideoHomeApiUrl(@Url String videoHomeApiUrl);

    /**
     * POST with both values as query parameters and no request body.
     */
    @POST("api/commentvote")
    Call<BaseResponse> voteComment(@Query("id") int commentId, @Query("vote") String vote);

    /**
     * Form-encoded body in which the commentId argument is sent under the reply_id key.
     */
    @FormUrlEncoded
    @POST("api/commentinsert")
    Call<BaseResponse> sendComment(
            @Field("news") int newsId,
            @Field("reply_id") int commentId,
            @Field("name") String name,
            @Field("email") String email,
            @Field("content") String content
    );

    @GET("api/comments")
    Call<ResponseComments> getComments(@Query("id") int newsId);

    @GET
    Call<ResponseWebsiteNewsApiUrl> getWebsiteNewsApiUrl(@Url String newsWebsiteApiUrl);

    @GET
    Call<ResponseGallery> getGallery(@Url String galleryApiUrl);

    @GET("api/horoscope")
    Call<ResponseHoroscopeDetails> getHoroscopeDetails(@Query("sign") int zodiacSign);

    @GET("api/popular-tags-sport")
    Call<ResponseSportTags> getSportTags();

    /**
     * site=0 is fixed in the path, so this call takes no parameters.
     */
    @GET("api/latestcategories?site=0")
    Call<ResponseLatestCategories> getLatestCategories();

    @GET("api/latest")
    Call<ResponseNewsList> getLatestNewsList(@Query("siteId") int siteId, @Query("categoryId") int categoryId, @Query("page") int page);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * part of the base URL, unlike the relative paths above.
     */
    @GET("/update_info_android.json")
    Call<ResponseUpdateInfo> getUpdateInfo();
}
