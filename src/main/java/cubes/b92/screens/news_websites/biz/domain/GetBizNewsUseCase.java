/*
 * Turns the website-news API response into BizNews. Each API section is mapped by its type to a
 * domain Section. Sections of unhandled type, and those for which notEmpty is false, are then
 * dropped, and the rest keep response order. The url and data source go to the base use case,
 * which this class extends only with mapping. Ad parameters go through the shared keyword mapper,
 * both inside mapData and through mapAdsParams.
 */
package cubes.b92.screens.news_websites.biz.domain;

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
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_websites.common.domain.GetWebsiteNewsUseCase;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class GetBizNewsUseCase extends GetWebsiteNewsUseCase<BizNews> {
    public GetBizNewsUseCase(
            String url,
            RemoteDataSource remoteDataSource
    ) {
        super(url, remoteDataSource);
    }

    @Override
    public BizNews mapData(ResponseWebsiteNewsApiUrl.Data data) {
        // toSection returns null for unhandled types, so the null filter must run before
        // Section::notEmpty. Otherwise that method reference would be invoked on null and throw.
        List<Section> sections = data.news_lists.stream()
                .map(this::toSection)
                .filter(Objects::nonNull)
                .filter(Section::notEmpty)
                .collect(Collectors.toList());
        return new BizNews(sections, AdsKeywordsMapper.mapAdTargetingParams(data.ads_params));
    }

    @Override
    public AdTargetingParams mapAdsParams(AdsParamsApi adsParamsApi) {
        return AdsKeywordsMapper.mapAdTargetingParams(adsParamsApi);
    }

    private Section toSection(SectionApi sectionApi) {
        Section section = null;
        // When getType returns null, only this section is skipped and the rest of the response
        // still maps.
        Section.Type type = Section.Type.getType(sectionApi.type);
        if (type == null) {
            return null;
        }
        // Types without a case here leave section null, so mapData drops them.
        switch (type) {
            case Main:
                section = Section.main(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case UnderMain:
                section = Section.underMain(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case Default:
                section = toDefaultSections(sectionApi);
                break;
            case Latest:
                // Latest uses a fixed title instead of the API title, takes both images from the
                // API, and gets empty lists for its last two fields.
                section = new Section(
                        sectionApi.id, type,
                        "Još vesti sa Biz",
                        sectionApi.color, sectionApi.bg_image, sectionApi.logo,
                        sectionApi.api_url,
                        NewsMapper.mapToListItems(sectionApi.news),
                        Collections.emptyList(), Collections.emptyList()
                );
                break;
            case MostComments:
                section = Section.mostComments(NewsMapper.mapToListItems(sectionApi.news));
                break;
            case Video:
                // Every video section is mapped with the B92 platform.
                List<VideoNewsItem> videos = VideoNewsMapper.mapToVideoListItems(sectionApi.videos, VideoPlatform.B92);
                section = Section.video(sectionApi.id, sectionApi.title, sectionApi.api_url, videos);
                break;
        }
        return section;
    }

    private Section toDefaultSections(SectionApi sectionApi) {
        // Starts as Default and is changed by flags. If both checks are true, the later isFokus
        // check wins and the section becomes BigItems.
        Section.Type type = Section.Type.Default;
        if (sectionApi.isEnergetskaKriza()) {
            type = Section.Type.Horizontal;
        }
        if (sectionApi.isFokus()) {
            type = Section.Type.BigItems;
        }
        // Unlike Latest, these sections get empty strings for the two image fields.
        return new Section(
                sectionApi.id, type, sectionApi.title,
                sectionApi.color, "", "", sectionApi.api_url,
                NewsMapper.mapToListItems(sectionApi.news), Collections.emptyList(), Collections.emptyList()
        );
    }
}
