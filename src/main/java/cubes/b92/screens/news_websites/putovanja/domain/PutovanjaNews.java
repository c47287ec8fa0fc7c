/*
 * Mapped result for this screen: the sections to render, in order, plus ad targeting parameters.
 */
package cubes.b92.screens.news_websites.putovanja.domain;

import cubes.b92.domain.model.Section;
import cubes.b92.screens.ads.AdTargetingParams;

import java.util.List;

public record PutovanjaNews(List<Section> sections, AdTargetingParams adTargetingParams) {
}
