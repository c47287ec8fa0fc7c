/*
 * Converts video payloads from the remote API into domain video list items, home-page sections and
 * video details, stamping each with the video platform the caller passes in. Sections and details
 * reuse the list mapping for their nested videos.
 */
package cubes.b92.domain;

import android.graphics.Color;

import cubes.b92.data.source.remote.networking.model.VideoDetailApi;
import cubes.b92.data.source.remote.networking.model.VideoNewsItemApi;
import cubes.b92.data.source.remote.networking.response.ResponseVideoHomeApiUrl;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoHomeNews;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.video_details.domain.model.VideoDetails;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class VideoNewsMapper {

    /**
     * A null list yields an empty list; otherwise every item gets the same videoPlatform.
     */
    public static List<VideoNewsItem> mapToVideoListItems(List<VideoNewsItemApi> list, VideoPlatform videoPlatform) {
        if (list == null) {
            return Collections.emptyList();
        }
        return list.stream().map(videoNewsItemApi -> toVideoNewsItem(videoNewsItemApi, videoPlatform)).collect(Collectors.toList());
    }

    /**
     * Id, title, description, creation time, image and category come from the API, while the
     * platform comes from the caller.
     */
    private static VideoNewsItem toVideoNewsItem(VideoNewsItemApi item, VideoPlatform videoPlatform) {
        VideoNewsItem.Category category = toVideoItemCategory(item.category);
        return new VideoNewsItem(
            item.id,
            item.title,
            item.description,
            item.created_at,
            item.image,
            category,
            videoPlatform
        );
    }

    /**
     * Copies only the category's id and name.
     */
    private static VideoNewsItem.Category toVideoItemCategory(VideoNewsItemApi.CategoryApi categoryApi) {
        return new VideoNewsItem.Category(categoryApi.id, categoryApi.name);
    }

    private static VideoHomeNews.Section toVideoSection(ResponseVideoHomeApiUrl.CategoryBoxApi categoryBoxApi,
                                                        VideoPlatform videoPlatform) {
        return new VideoHomeNews.Section(
            categoryBoxApi.id,
            categoryBoxApi.title,
            categoryBoxApi.color,
            mapToVideoListItems(categoryBoxApi.videos, videoPlatform)
        );
    }

    /**
     * A null list of category boxes yields an empty list; each box becomes a section whose videos
     * are mapped with the same platform.
     */
    public static List<VideoHomeNews.Section> mapToVideoSection(List<ResponseVideoHomeApiUrl.CategoryBoxApi> list,
                                                                VideoPlatform videoPlatform) {
        if (list == null) {
            return Collections.emptyList();
        }
        return list.stream().map(categoryBoxApi -> toVideoSection(categoryBoxApi, videoPlatform)).collect(Collectors.toList());
    }

    /**
     * Related and gallery videos are mapped with the same platform, and each becomes an empty list
     * when the API omits it.
     */
    public static VideoDetails mapToDetails(VideoDetailApi item, VideoPlatform videoPlatform) {
        return new VideoDetails(
            item.id,
            getUI(item.uiApi),
            item.title,
            item.description,
            item.publish_at,
            getCategory(item.category),
            item.image,
            mapToVideoListItems(item.related_videos, videoPlatform),
            mapToVideoListItems(item.gallery_videos, videoPlatform),
            item.url,
            videoPlatform
        );
    }

    /**
     * A missing UI block gives null; gradient strings are parsed into integer colours in their
     * original order.
     */
    private static VideoDetails.UI getUI(VideoDetailApi.UIApi ui) {
        if (ui == null) {
            return null;
        }
        int[] gradientColors = ui.gradient
            .stream()
            .mapToInt(Color::parseColor)
            .toArray();

        return new VideoDetails.UI(ui.bg_color, ui.bg_image, ui.logo, gradientColors);
    }

    /**
     * A missing category becomes VideoDetails.Category.empty() rather than null.
     */
    private static VideoDetails.Category getCategory(VideoDetailApi.CategoryApi category) {
        if (category == null) {
            return VideoDetails.Category.empty();
        }
        return new VideoDetails.Category(category.id, category.name);
    }
}
