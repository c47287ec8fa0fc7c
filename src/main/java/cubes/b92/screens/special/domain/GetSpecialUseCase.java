/*
 * Fetches a special page from the remote data source at the URL given to the constructor and turns
 * its raw items into typed domain items. The result or a failure is reported to the listeners
 * registered through the observable base. Each raw item goes through toSpecialItem, which picks a
 * subclass from the item's type string. Items with an unknown type, and news or video lists that
 * turn out empty, are dropped. The color, analytics name and website set in the constructor are
 * shared by every item built and by each SpecialData sent out.
 */
package cubes.b92.screens.special.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.SpecialApi;
import cubes.b92.data.source.remote.networking.model.SpecialItemApi;
import cubes.b92.domain.AdsKeywordsMapper;
import cubes.b92.domain.NewsMapper;
import cubes.b92.domain.VideoNewsMapper;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.special.domain.model.AuthorNewsListSpecialItem;
import cubes.b92.screens.special.domain.model.CategoryNewsListSpecialItem;
import cubes.b92.screens.special.domain.model.ContentSpecialItem;
import cubes.b92.screens.special.domain.model.EmbedSpecialItem;
import cubes.b92.screens.special.domain.model.SpecialData;
import cubes.b92.screens.special.domain.model.TagNewsListSpecialItem;
import cubes.b92.screens.special.domain.model.VideoNewsListSpecialItem;
import cubes.b92.screens.special.domain.model.base.NewsListSpecialItem;
import cubes.b92.screens.special.domain.model.base.SpecialItem;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class GetSpecialUseCase extends BaseObservable<GetSpecialUseCase.Listener> {

    private final RemoteDataSource mRemoteDataSource;
    private final String mApiUrl;
    private final String mColor;
    private final String mAnalyticsName;
    private final Category.Website mWebsite;

    public GetSpecialUseCase(RemoteDataSource remoteDataSource, String apiUrl, String color, String analyticsName, Category.Website website) {
        mRemoteDataSource = remoteDataSource;
        mApiUrl = apiUrl;
        mColor = color;
        mAnalyticsName = analyticsName;
        mWebsite = website;
    }

    /**
     * Starts the request and returns at once; the outcome arrives later through the anonymous
     * callback, never as a return value.
     */
    public void getSpecialListAndNotify(){
        mRemoteDataSource.getSpecialApiUrl(mApiUrl, new RemoteDataSource.GetSpecialListListener() {

            @Override
            public void onSuccess(SpecialApi specialApi) {
                // Mapping runs inside the loop, so each listener gets its own SpecialData built
                // from the same response, and nothing is mapped when no listener is registered.
                for (Listener listener : getListeners()) {
                    List<SpecialItemApi> specials = specialApi.specials;
                    // The response can carry its items under either specials or page; specials
                    // wins whenever it is non-null, otherwise page is used.
                    if (specials == null) {
                        specials = specialApi.page;
                    }
                    listener.onGetSpecialSuccess(new SpecialData(map(specials), AdsKeywordsMapper.mapAdTargetingParams(specialApi.ads_params), mAnalyticsName));
                }
            }

            @Override
            public void onFail() {
                for (Listener listener : getListeners()) {
                    listener.onGetSpecialFailed();
                }
            }
        });
    }

    /**
     * toSpecialItem returns null for skipped entries and the filter removes them, so the list
     * keeps the API order minus those entries.
     */
    private List<SpecialItem> map(List<SpecialItemApi> specialItemApis) {
        return specialItemApis.stream().map(this::toSpecialItem).filter(Objects::nonNull).collect(Collectors.toList());
    }

    private SpecialItem toSpecialItem(SpecialItemApi specialItemApi) {
        // Type.from gives null for any unrecognised or missing type string, which makes the item
        // be dropped before any mapping is done.
        SpecialItem.Type type = SpecialItem.Type.from(specialItemApi.type);
        if (type == null) return null;
        NewsListSpecialItem.ListPreviewType listPreviewType = NewsListSpecialItem.ListPreviewType.from(specialItemApi.list_preview_type);
        // Articles and videos are mapped for every item whatever its type, though only the list
        // cases below read them.
        List<NewsListItem> news = NewsMapper.mapToListItems(specialItemApi.articles);
        List<VideoNewsItem> videos = VideoNewsMapper.mapToVideoListItems(specialItemApi.videos, VideoPlatform.getPlatform(mWebsite.siteId));
        SpecialItem item = null;
        // Only exactly 1 shows the title; 0, 2 or any other value means false.
        boolean displayTitle = specialItemApi.display_title == 1;
        switch (type) {
            case Embed:
                item = new EmbedSpecialItem(specialItemApi.id, specialItemApi.title, specialItemApi.embed, displayTitle, mColor);
                break;
            case Content:
                item = new ContentSpecialItem(specialItemApi.id, specialItemApi.webview, displayTitle, specialItemApi.title, mColor);
                break;
            case AuthorNewsList:
                // A list type with no articles yields null here, so map drops it instead of
                // showing an empty block.
                if (news.isEmpty()) break;
                item = new AuthorNewsListSpecialItem(specialItemApi.id, listPreviewType, news, specialItemApi.author_id, specialItemApi.title, displayTitle, mColor);
                break;
            case TagNewsList:
                if (news.isEmpty()) break;
                item = new TagNewsListSpecialItem(specialItemApi.id, listPreviewType, news, specialItemApi.tag_id, specialItemApi.title, displayTitle, mColor);
                break;
            case CategoryNewsList:
                if (news.isEmpty()) break;
                item = new CategoryNewsListSpecialItem(specialItemApi.id, listPreviewType, news, specialItemApi.category_id, specialItemApi.title, displayTitle, mColor);
                break;
            // Subcategory entries reuse the category class with subcategory_id in its categoryId,
            // so downstream their type reads CategoryNewsList.
            case SubcategoryNewsList:
                if (news.isEmpty()) break;
                item = new CategoryNewsListSpecialItem(specialItemApi.id, listPreviewType, news, specialItemApi.subcategory_id, specialItemApi.title, displayTitle, mColor);
                break;
            case VideoCategory:
                // Video lists are judged by the mapped videos, not by articles, so an entry with
                // articles but no videos is dropped.
                if (videos.isEmpty()) break;
                item = new VideoNewsListSpecialItem(specialItemApi.id, displayTitle, specialItemApi.title, mColor, videos);
                break;
        }
        return item;
    }

    /**
     * Callbacks for getSpecialListAndNotify; exactly one of the two is called per listener for
     * each response.
     */
    public interface Listener {
        void onGetSpecialSuccess(SpecialData specialData);
        void onGetSpecialFailed();
    }
}
