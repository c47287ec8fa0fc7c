/*
 * Value pairing the sport screen's ordered sections with the ad targeting parameters mapped from
 * the same response.
 */
package cubes.b92.screens.news_websites.sport.domain;

import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.AdTargetingParams;

import java.util.List;

public record SportNews(List<Section> sections, AdTargetingParams adTargetingParams) {
}
