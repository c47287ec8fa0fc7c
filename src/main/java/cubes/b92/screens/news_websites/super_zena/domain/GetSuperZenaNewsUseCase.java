/*
 * Turns the website API response for Super žena into a SuperZenaNews value. Each API section is
 * mapped to a Section by its type, and sections with unknown types or no content are dropped. A
 * missing horoscope list becomes empty, and ad parameters go through AdsKeywordsMapper. mapData
 * and mapAdsParams override hooks of the parent use case, which holds the domain and the remote
 * source.
 */
package cubes.b92.screens.news_websites.super_zena.domain;

import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.model.AdsParamsApi;
import cubes.b92.data.source.remote.networking.model.SectionApi;
import cubes.b92.data.source.remote.networking.response.ResponseWebsiteNewsApiUrl;
import cubes.b92.domain.AdsKeywordsMapper;
import cubes.b92.domain.NewsMapper;
import cubes.b92.domain.VideoNewsMapper;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.news_websites.common.domain.GetWebsiteNewsUseCase;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class GetSuperZenaNewsUseCase extends GetWebsiteNewsUseCase<SuperZenaNews> {

    public GetSuperZenaNewsUseCase(String domain, RemoteDataSource remoteDataSource){
        super(domain, remoteDataSource);
    }

    @Override
    public SuperZenaNews mapData(ResponseWebsiteNewsApiUrl.Data data) {
        // Unrecognised types come back as null from toSection and are filtered out before notEmpty
        // runs, so notEmpty is never called on null.
        return new SuperZenaNews(
                data.news_lists.stream()
                        .map(this::toSection)
                        .filter(Objects::nonNull)
                        .filter(Section::notEmpty)
                        .collect(Collectors.toList()),
                checkHoroscopeList(data.horoscope),
                AdsKeywordsMapper.mapAdTargetingParams(data.ads_params)
        );
    }

    @Override
    public AdTargetingParams mapAdsParams(AdsParamsApi ads_params) {
        return AdsKeywordsMapper.mapAdTargetingParams(ads_params);
    }

    private List<HoroscopeItem> checkHoroscopeList(List<HoroscopeItem> list){
        // A missing horoscope becomes an empty list, which lets the adapter call isEmpty without a
        // null check.
        return list == null ? Collections.emptyList() : list;
    }

    private Section toSection(SectionApi section) {
        Section mapped = null;
        Section.Type type = Section.Type.getType(section.type);
        // Type strings the enum does not recognise yield null here, and the caller drops them.
        if (type == null)
            return null;
        // Any other enum value also leaves mapped null, so that section is dropped as well.
        switch (type) {
            case Main:
                mapped = Section.main(NewsMapper.mapToListItems(section.news));
                break;
            case Default:
                mapped = toCategorySection(section);
                break;
            case Latest:
                mapped = Section.latest(NewsMapper.mapToListItems(section.news));
                break;
            case Video:
                // Video sections have their videos mapped with the SuperWomen platform.
                mapped = Section.video(section.id, section.title, section.api_url, VideoNewsMapper.mapToVideoListItems(section.videos, VideoPlatform.SuperWomen));
                break;
        }
        return mapped;
    }

    private Section toCategorySection(SectionApi section) {
        Section.Type type = Section.Type.Default;
        // Default sections are retyped by flag. If both checks pass, SuperStav wins because it is
        // tested second.
        if (section.isCategoryDomIPorodica())
            type = Section.Type.HomeAndFamily;
        if (section.isSuperStav())
            type = Section.Type.SuperStav;
        return new Section(section.id, type, section.title, section.color, "", "", section.api_url,
                NewsMapper.mapToListItems(section.news),
                Collections.emptyList(),
                Collections.emptyList());
    }
}
