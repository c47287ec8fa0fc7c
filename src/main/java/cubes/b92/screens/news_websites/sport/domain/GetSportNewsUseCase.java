/*
 * Converts the website-news API data into SportNews. Each API section is mapped by its type string
 * to a domain Section through toSection. Unrecognised types yield null and are dropped, sections
 * failing Section::notEmpty are dropped too, and the ad parameters map through AdsKeywordsMapper.
 * The sections keep the API's order.
 */
package cubes.b92.screens.news_websites.sport.domain;

import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.AdsParamsApi;
import cubes.b92.data.source.remote.networking.model.SectionApi;
import cubes.b92.data.source.remote.networking.response.ResponseWebsiteNewsApiUrl;
import cubes.b92.domain.AdsKeywordsMapper;
import cubes.b92.domain.NewsMapper;
import cubes.b92.domain.VideoNewsMapper;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.news_websites.common.domain.GetWebsiteNewsUseCase;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class GetSportNewsUseCase extends GetWebsiteNewsUseCase<SportNews> {

    public GetSportNewsUseCase(String url, RemoteDataSource remoteDataSource) {
        super(url, remoteDataSource);
    }

    @Override
    public SportNews mapData(ResponseWebsiteNewsApiUrl.Data data) {
        List<Section> sections = data.news_lists.stream()
                .map(this::toSection)
                .filter(Objects::nonNull)
                .filter(Section::notEmpty)
                .collect(Collectors.toList());
        // Uses the same mapping as mapAdsParams, so both paths give equal targeting for equal
        // input.
        AdTargetingParams adTargetingParams = AdsKeywordsMapper.mapAdTargetingParams(data.ads_params);
        return new SportNews(sections, adTargetingParams);
    }

    @Override
    public AdTargetingParams mapAdsParams(AdsParamsApi api) {
        return AdsKeywordsMapper.mapAdTargetingParams(api);
    }

    private Section toSection(SectionApi sectionApi) {
        final Section.Type sectionType = Section.Type.getType(sectionApi.type);
        // A type string that getType cannot resolve yields null here, and mapData filters it out.
        if (sectionType == null) return null;
        switch (sectionType) {
            case Main:
                return Section.main(NewsMapper.mapToListItems(sectionApi.news));
            case InFocus:
                return Section.inFocus(NewsMapper.mapToListItems(sectionApi.news));
            case Interview:
                return Section.interview(NewsMapper.mapToListItems(sectionApi.news));
            // The API's Preporucujemo type is built with Section.recommended.
            case Preporucujemo:
                return Section.recommended(NewsMapper.mapToListItems(sectionApi.news));
            case Latest:
                return Section.latest(NewsMapper.mapToListItems(sectionApi.news));
            case MostComments:
                return Section.mostComments(NewsMapper.mapToListItems(sectionApi.news));
            case MoreFromSport:
                return Section.moreFromSport(NewsMapper.mapToListItems(sectionApi.news));
            case Special:
                // Special sections carry a background image and logo, while Default sections below
                // carry a colour instead of the image.
                return Section.special(sectionApi.id, sectionApi.title, sectionApi.bg_image, sectionApi.logo, sectionApi.api_url, NewsMapper.mapToListItems(sectionApi.news));
            case Default:
                return Section.defaultCategory(sectionApi.id, sectionApi.title, sectionApi.color, sectionApi.logo, sectionApi.api_url, NewsMapper.mapToListItems(sectionApi.news));
            case Video:
                // Video sections read the videos field rather than news and tag the items with
                // VideoPlatform.Sport.
                return Section.video(sectionApi.id, sectionApi.title, sectionApi.api_url, VideoNewsMapper.mapToVideoListItems(sectionApi.videos, VideoPlatform.Sport));
        }
        // Reached only for a type the switch does not list; the null is dropped by mapData.
        return null;
    }
}
