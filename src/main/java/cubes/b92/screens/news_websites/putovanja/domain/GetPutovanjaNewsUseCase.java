/*
 * Turns the remote response for this news site into a PutovanjaNews value. Each entry in the
 * response's news_lists is mapped by its type string into a domain Section. Entries with an
 * unknown type, or whose Section reports notEmpty false, are dropped. The ad parameters are mapped
 * alongside. The parent use case is built from the api URL and data source passed in here.
 */
package cubes.b92.screens.news_websites.putovanja.domain;

import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.AdsParamsApi;
import cubes.b92.data.source.remote.networking.model.DestinationItemApi;
import cubes.b92.data.source.remote.networking.model.SectionApi;
import cubes.b92.data.source.remote.networking.response.ResponseWebsiteNewsApiUrl;
import cubes.b92.domain.AdsKeywordsMapper;
import cubes.b92.domain.NewsMapper;
import cubes.b92.domain.VideoNewsMapper;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.news_websites.common.domain.GetWebsiteNewsUseCase;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class GetPutovanjaNewsUseCase extends GetWebsiteNewsUseCase<PutovanjaNews> {

    public GetPutovanjaNewsUseCase(String apiUrl, RemoteDataSource remoteDataSource) {
        super(apiUrl, remoteDataSource);
    }

    @Override
    public PutovanjaNews mapData(ResponseWebsiteNewsApiUrl.Data data) {
        // sections
        List<Section> sections = data.news_lists.stream()
                .map(this::toSection)
                .filter(Objects::nonNull)
                .filter(Section::notEmpty)
                .collect(Collectors.toList());
        // Ad parameters go through the same mapper that mapAdsParams uses, so both paths give the
        // same targeting result.
        return new PutovanjaNews(sections, AdsKeywordsMapper.mapAdTargetingParams(data.ads_params));
    }

    @Override
    public AdTargetingParams mapAdsParams(AdsParamsApi ads_params) {
        return AdsKeywordsMapper.mapAdTargetingParams(ads_params);
    }

    private Section toSection(SectionApi sApi) {
        Section.Type type = Section.Type.getType(sApi.type);
        // An unrecognized type string yields null, and the caller's nonNull filter drops it.
        if (type == null) return null;
        // Stays null for any type the switch does not list, such as Horizontal, so such a section
        // is filtered out as well.
        Section section = null;

        switch (type) {
            // Default sections go through transformSection, which may retype them as Horizontal.
            case Default -> section = transformSection(sApi);
            case PutujSrbijom -> section = Section.putujSrbijom(NewsMapper.mapToListItems(sApi.news));
            case MoreFromB92 -> section = Section.moreFromB92(NewsMapper.mapToListItems(sApi.news));
            case Latest -> section = Section.latest(NewsMapper.mapToListItems(sApi.news));
            case VodicKrozGrcku -> section = Section.vodicKrozGrcku(NewsMapper.mapToListItems(sApi.news));
            // Unlike the news-only cases, video sections keep their id, title and api_url, and
            // their videos are mapped for the Travels video platform.
            case Video -> section = Section.video(sApi.id, sApi.title, sApi.api_url,
                    VideoNewsMapper.mapToVideoListItems(sApi.videos, VideoPlatform.Travels));
            case Main -> section = Section.main(NewsMapper.mapToListItems(sApi.news));
            case Destinations -> section = Section.destinations(toDestinations(sApi.destinations));
        }
        return section;
    }

    private DestinationItem transformDestination(DestinationItemApi api) {
        return new DestinationItem(api.id, api.title, api.image, api.bg_image);
    }

    /**
     * One DestinationItem per API entry, in the same order.
     */
    private List<DestinationItem> toDestinations(List<DestinationItemApi> destinations) {
        return destinations.stream()
                .map(this::transformDestination)
                .collect(Collectors.toList());
    }

    /**
     * Sections flagged by isMojPut become Horizontal, which the adapter draws as a single purple
     * carousel instead of the title, lead and list layout. The two empty strings and two empty
     * lists leave the section's non-news slots blank.
     */
    private Section transformSection(SectionApi sectionApi) {
        return new Section(
                sectionApi.id,
                sectionApi.isMojPut() ? Section.Type.Horizontal : Section.Type.Default,
                sectionApi.title,
                sectionApi.color,
                "",
                "",
                sectionApi.api_url,
                NewsMapper.mapToListItems(sectionApi.news),
                Collections.emptyList(),
                Collections.emptyList()
        );
    }
}
