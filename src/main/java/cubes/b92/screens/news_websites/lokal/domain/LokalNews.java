/*
 * Immutable result of one Lokal load: ordered sections plus ad targeting parameters.
 */
package cubes.b92.screens.news_websites.lokal.domain;

import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.AdTargetingParams;

import java.util.List;

public record LokalNews(
        List<Section> sections,
        AdTargetingParams adTargetingParams
) {}
