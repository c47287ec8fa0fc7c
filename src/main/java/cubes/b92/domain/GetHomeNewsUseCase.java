/*
 * Fetches home page data from the API URL given at construction and converts it into a HomeNews
 * for listeners. getNewsAndNotify issues one request. On success, transform maps the raw news
 * lists into typed sections, defaults a missing horoscope, and maps the video box, ad parameters
 * and three tag lists. toSection picks the Section factory from the raw type, and
 * toCategorySection handles the generic category type.
 */
package cubes.b92.domain;

import cubes.b92.common.BaseObservable;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.SectionApi;
import cubes.b92.data.source.remote.networking.model.TagItemApi;
import cubes.b92.data.source.remote.networking.response.ResponseHomeNewsApiUrl;
import cubes.b92.domain.model.HomeNews;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.Section;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class GetHomeNewsUseCase extends BaseObservable<GetHomeNewsUseCase.Listener> {
    private final String mApiUrl;
    private final RemoteDataSource mRemoteDataSource;

    public GetHomeNewsUseCase(String apiUrl, RemoteDataSource remoteDataSource) {
        this.mApiUrl = apiUrl;
        this.mRemoteDataSource = remoteDataSource;
    }

    public void getNewsAndNotify() {

        mRemoteDataSource.getHomeNewsApiUrl(mApiUrl, new RemoteDataSource.GetHomeNewsApiUrlListener() {
            @Override
            public void onSuccess(ResponseHomeNewsApiUrl.Data data) {
                for (var listener: getListeners()) {
                    // transform runs inside the loop, so each listener gets its own HomeNews built
                    // from the same data; with no listeners nothing is converted.
                    listener.onHomeNewsLoaded(transform(data));
                }
            }

            @Override
            public void onFail() {
                for (var listener: getListeners()) {
                    listener.onHomeNewsLoadFailed();
                }
            }
        });
    }

    private HomeNews transform(ResponseHomeNewsApiUrl.Data data) {
        // Unrecognised types come back null from toSection and are dropped, then sections failing
        // notEmpty are dropped, keeping the server order for the rest.
        List<Section> sections = data.news_lists.stream().map(this::toSection).filter(Objects::nonNull).filter(Section::notEmpty).collect(Collectors.toList());
        // A missing horoscope becomes an empty list, so HomeNews never receives null for it from
        // here.
        List<HoroscopeItem> horoscope = data.horoscope == null ? Collections.emptyList() : data.horoscope;
        List<VideoNewsItem> videoItems = VideoNewsMapper.mapToVideoListItems(data.video_box, VideoPlatform.B92);

        // Null when ads_params or its keywords are absent; HomeNews is then built with a null
        // value here.
        final AdTargetingParams adTargetingParams = AdsKeywordsMapper.mapAdTargetingParams(data.ads_params);
        return new HomeNews(
                sections,
                horoscope,
                videoItems,
                adTargetingParams,
                NewsMapper.mapToTags(data.sport_tags),
                NewsMapper.mapToTags(data.sport_tags_box),
                NewsMapper.mapToTags(data.b92_tags)
        );
    }

    private Section toSection(SectionApi sectionApi) {
        // An unknown type string yields null here, and transform's nonNull filter removes the
        // section.
        Section.Type type = Section.Type.getType(sectionApi.type);
        if (type == null) return null;
        Section section = null;
        // A Section.Type with no case below, such as Horizontal, leaves section null, so it is
        // filtered out the same way.
        switch (type) {
            case Slider:
                section = Section.slider(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case Main:
                section = Section.main(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case Top4:
                section = Section.top4(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case Latest:
                section = Section.latest(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case Recommended:
                section = Section.recommended(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case Biz:
                section = Section.biz(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case Sport:
                section = Section.sport(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case SuperZena:
                section = Section.superZena(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case Putovanja:
                section = Section.putovanja(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case BBC:
                section = Section.bbc(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case Lokal:
                section = Section.lokal(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case Special:
                // Special is the only factory here that also takes the id, title, background
                // image, logo and api url from the response.
                section = Section.special(sectionApi.id, sectionApi.title, sectionApi.bg_image, sectionApi.logo, sectionApi.api_url, NewsMapper.mapToListItems(sectionApi.news));
                break;
            case Default:
                // Default does not go through a factory; toCategorySection can change its type to
                // Horizontal.
                section = toCategorySection(sectionApi);
                break;
        }
        return section;
    }

    private TagItem toTagItem(TagItemApi tagItemApi) {
        return new TagItem(
                tagItemApi.id,
                tagItemApi.title,
                tagItemApi.page_title,
                tagItemApi.description,
                intToBoolean(tagItemApi.highlight),
                tagItemApi.logo
        );
    }
    private List<TagItem> toTagsList(List<TagItemApi> tags) {
        if (tags == null) {
            return Collections.emptyList();
        } else {
            return tags.stream().map(this::toTagItem).collect(Collectors.toList());
        }
    }
    private Section toCategorySection(SectionApi api) {
        // Horizontal when isLife or isTechopolis is true; Default only when both are false.
        Section.Type type = !api.isLife() && !api.isTechopolis() ? Section.Type.Default : Section.Type.Horizontal;
        // Background image and logo are passed as empty strings and the two trailing lists as
        // empty, whatever the response holds.
        return new Section(api.id, type, api.title, api.color, "", "", api.api_url, NewsMapper.mapToListItems(api.news), Collections.emptyList(), Collections.emptyList());
    }

    private boolean intToBoolean(int value) {
        return value == 1;
    }

    public interface Listener {
        void onHomeNewsLoaded(HomeNews news);
        void onHomeNewsLoadFailed();
    }
}
