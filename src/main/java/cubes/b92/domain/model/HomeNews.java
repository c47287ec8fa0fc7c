/*
 * Immutable bundle of what the home screen shows: news sections, horoscope, videos, ad targeting
 * parameters and three tag lists.
 */
package cubes.b92.domain.model;

import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.List;

public record HomeNews(
	List<Section> sections,
	List<HoroscopeItem> horoscope,
	List<VideoNewsItem> videos,
	AdTargetingParams adTargetingParams,
	List<TagItem> sportTags,
	List<TagItem> sportPopularTags,
	List<TagItem> homeTags
) {
}
