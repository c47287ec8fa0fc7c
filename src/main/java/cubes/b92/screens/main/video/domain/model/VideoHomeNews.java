/*
 * Holds one platform's video homepage: the main items, a locally built "latest" section and the
 * category sections. Each section pairs an id, a title and a colour with its videos.
 */
package cubes.b92.screens.main.video.domain.model;

import cubes.b92.screens.main.VideoPlatform;

import java.util.List;

public record VideoHomeNews(
        List<VideoNewsItem> main,
        Section latest,
        List<Section> sections,
        VideoPlatform videoPlatform
) {
    public record Section(
            int id,
            String title,
            String color,
            List<VideoNewsItem> videos
    ) {

        /**
         * This id marks the section made by createLatest, so it can be told apart from the other
         * sections by id.
         */
        public static final int LATEST_ID = -1;

        public static Section createLatest(List<VideoNewsItem> latestVideos, String bgColor) {
            return new Section(
                    LATEST_ID,
                    "Najnovije",
                    bgColor,
                    latestVideos
            );
        }
    }
}
