/*
 * Holds the mapped sections shown on the Biz screen together with their ad targeting parameters.
 */
package cubes.b92.screens.news_websites.biz.domain;

import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.AdTargetingParams;

import java.util.List;

public record BizNews(
        List<Section> sections,
        AdTargetingParams adTargetingParams
) {}
