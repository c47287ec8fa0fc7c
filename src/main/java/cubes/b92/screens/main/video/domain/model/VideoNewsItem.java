/*
 * One video news entry with its text, creation time, image, category and the platform it belongs
 * to.
 */
package cubes.b92.screens.main.video.domain.model;

import cubes.b92.screens.main.VideoPlatform;

public record VideoNewsItem(
        int id,
        String title,
        String description,
        String createdAt,
        String image,
        Category category,
        VideoPlatform videoPlatform
) {

    /**
     * Only id and title are printed, replacing the record's default output, which would list every
     * component.
     */
    @Override
    public String toString() {
        return "VideoNewsItem{" +
                "id=" + id +
                ", title='" + title + '\'' +
                '}';
    }

    public record Category(
            int id,
            String name
    ) {
    }
}
