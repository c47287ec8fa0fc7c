/*
 * Immutable value for one news row of a list, carrying image, author, category, counts and link
 * data. The record and its nested Category and Subcategory are Serializable, so Java serialization
 * of an item succeeds only if every field type it holds is serializable too. The empty factories
 * give zero-id placeholders with blank strings in place of null. The helper methods turn the
 * comment count and the description into yes/no checks.
 */
package cubes.b92.domain.model;

import java.io.Serializable;

/**
 * One news item of a list, as NewsMapper builds it from the API.
 */
public record NewsListItem(int id,
                           String image,
                           String imageSquare,
                           String imageSource,
                           String authorName,
                           String authorImage,
                           int authorId,
                           String source,
                           String categoryTitle,
                           int categoryColor,
                           Category category,
                           String title,
                           String description,
                           String createdAt,
                           String createdAtTime,
                           boolean commentsEnabled,
                           int commentsCount,
                           int sharesCount,
                           boolean hasGallery,
                           boolean showBanners,
                           String url,
                           ClickType clickType,
                           String externalLink,
                           String timeNumber,
                           String timeText,
                           Website website,
                           boolean isLive,
                           UI ui,
                           Special special,
                           String taxonomy) implements Serializable {

    public enum ClickType {InApp, InAppBrowser, External}

    public record Category(int id, String name, Subcategory subcategory) implements Serializable {
        /**
         * Placeholder with id 0, an empty name and an empty subcategory, so readers can use its
         * fields without checking for null.
         */
        public static Category empty() {
            return new Category(0, "", Subcategory.empty());
        }
    }

    public record Subcategory(int id, String name, String color) implements Serializable {
        public static Subcategory empty() {
            return new Subcategory(0, "", "");
        }
    }

    public boolean hasComments() {
        // Zero or a negative count means no comments.
        return commentsCount > 0;
    }

    public boolean hasDescription() {
        // A null description and an empty one both count as absent, while a blank " " counts as
        // present.
        return description != null && !description.isEmpty();
    }
}
