/*
 * Immutable detail model for one video: its text fields, category, UI colours, related and gallery
 * item lists, share link and the platform the video was opened from.
 */
package cubes.b92.screens.video_details.domain.model;

import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.List;

public record VideoDetails(
        int id,
        UI ui,
        String title,
        String description,
        String createdAt,
        Category category,
        String image,
        List<VideoNewsItem> relatedVideos,
        List<VideoNewsItem> galleryVideos,
        String url,
        VideoPlatform videoPlatform
    ) {
    public String getWebViewUrl() {
        // The page address depends only on id. The separate url field is the link that gets shared
        // and copied.
        return "https://api.news-portal.example/api/videowebview?id=" + id;
    }

    public record Category(int id, String name) {
        public static Category empty() {
            // Stands in for a missing category, with id 0 and an empty name.
            return new Category(0, "");
        }
    }

    public record UI(String bgColor, String bgImage, String logo, int[] gradient) {
        public boolean isWhiteColorBg() {
            // The match ignores case, so "#FFFFFF" also counts. A null bgColor throws.
            return bgColor.equalsIgnoreCase("#ffffff");
        }
    }
}
