/*
 * Turns a website-news response into LokalNews for the Lokal screen, using the base use case's
 * baseUrl and remote data source. mapData keeps only sections of the Default type, turns each into
 * a section with its mapped news items, drops those that fail notEmpty, and pairs the list with ad
 * targeting parameters from the same response.
 */
package cubes.b92.screens.news_websites.lokal.domain;

import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.AdsParamsApi;
import cubes.b92.data.source.remote.networking.model.SectionApi;
import cubes.b92.data.source.remote.networking.response.ResponseWebsiteNewsApiUrl;
import cubes.b92.domain.AdsKeywordsMapper;
import cubes.b92.domain.NewsMapper;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.news_websites.common.domain.GetWebsiteNewsUseCase;

import java.util.List;
import java.util.stream.Collectors;

public class GetLokalNewsUseCase extends GetWebsiteNewsUseCase<LokalNews> {

    public GetLokalNewsUseCase(String baseUrl, RemoteDataSource remoteDataSource) {
        super(baseUrl, remoteDataSource);
    }

    @Override
    public LokalNews mapData(ResponseWebsiteNewsApiUrl.Data data) {
        // Filtering by type before mapping means non-Default sections are never mapped, and the
        // notEmpty filter runs after mapping, on the built Section, so it sees the mapped news
        // list.
        List<Section> sections = data.news_lists.stream()
                .filter(this::defaultType)
                .map(this::toDefaultSection)
                .filter(Section::notEmpty)
                .collect(Collectors.toList());
        return new LokalNews(sections, AdsKeywordsMapper.mapAdTargetingParams(data.ads_params));

    }

    @Override
    public AdTargetingParams mapAdsParams(AdsParamsApi adsParamsApi) {
        return AdsKeywordsMapper.mapAdTargetingParams(adsParamsApi);
    }

    /**
     * Compares the mapped Section.Type, not the raw type string, so any raw value that getType
     * maps to Default passes.
     */
    private boolean defaultType(SectionApi sectionApi) {
        return Section.Type.getType(sectionApi.type) == Section.Type.Default;
    }

    /**
     * Copies identity, display and URL fields unchanged; only the news list is converted, through
     * NewsMapper.
     */
    private Section toDefaultSection(SectionApi sectionApi) {

        return Section.defaultCategory(
                sectionApi.id,
                sectionApi.title,
                sectionApi.color,
                sectionApi.logo,
                sectionApi.api_url,
                NewsMapper.mapToListItems(sectionApi.news)
        );
    }
}
