package cubes.b92.screens.news_websites.super_zena.domain;

import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.AdTargetingParams;

import java.util.List;

/**
 * Loaded screen data; when built by GetSuperZenaNewsUseCase, sections are already filtered and
 * horoscope is never null.
 */
public record SuperZenaNews(List<Section> sections, List<HoroscopeItem> horoscope, AdTargetingParams adTargetingParams) {
}
