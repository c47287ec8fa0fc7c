/*
 * An immutable bundle of a news item's details for the comments screen, built from either a
 * NewsDetails or a NewsListItem. The two factories copy the same fields in the same order. It is
 * Serializable so that CommentsFragment can pass it through its arguments Bundle. The has* helpers
 * report whether the optional author and source text is present.
 */
package cubes.b92.screens.comments;

import androidx.annotation.NonNull;

import cubes.b92.domain.model.NewsDetails;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Special;
import cubes.b92.domain.model.UI;
import cubes.b92.domain.model.Website;

import java.io.Serializable;

/**
 * Both factories pass arguments by position, so any reordering of these components must be matched
 * in each factory.
 */
public record CommentsParams(Website website,
                             int newsId,
                             String newsTitle,
                             String newsAuthor,
                             String newsCategory,
                             String newsSubcategory,
                             int commentsCount,
                             String newsDate,
                             String newsTime,
                             String newsSource,
                             String newsAuthorImage,
                             String bgColor,
                             Special special,
                             String taxonomy) implements Serializable {
    /**
     * Null and empty strings both count as absent; the image and source checks below follow the
     * same rule.
     */
    public boolean hasAuthor() {
        return newsAuthor != null && !newsAuthor.isEmpty();
    }

    public boolean hasAuthorImage() {
        return newsAuthorImage != null && !newsAuthorImage.isEmpty();
    }

    public boolean hasSource() {
        return newsSource != null && !newsSource.isEmpty();
    }

    /**
     * Requires a non-null category with a non-null subcategory, since both names are read
     * directly; the background color comes through getBgColor.
     */
    public static CommentsParams createParamsFromNewsDetail(@NonNull NewsDetails newsDetails) {
        return new CommentsParams(
                newsDetails.website(),
                newsDetails.id(),
                newsDetails.title(),
                newsDetails.authorName(),
                newsDetails.category().name(),
                newsDetails.category().subcategory().name(),
                newsDetails.commentsCount(),
                newsDetails.createdAt(),
                newsDetails.createdAtTime(),
                newsDetails.source(),
                newsDetails.authorImage(),
                getBgColor(newsDetails.ui()),
                newsDetails.special(),
                newsDetails.taxonomy());
    }

    public static CommentsParams createParamsFromNewsListItem(@NonNull NewsListItem newsListItem) {
        return new CommentsParams(
                newsListItem.website(),
                newsListItem.id(),
                newsListItem.title(),
                newsListItem.authorName(),
                newsListItem.category().name(),
                newsListItem.category().subcategory().name(),
                newsListItem.commentsCount(),
                newsListItem.createdAt(),
                newsListItem.createdAtTime(),
                newsListItem.source(),
                newsListItem.authorImage(),
                getBgColor(newsListItem.ui()),
                newsListItem.special(),
                newsListItem.taxonomy());
    }

    /**
     * A missing UI gives an empty string; otherwise its bgColor passes through unchanged, even
     * when it is null.
     */
    private static String getBgColor(UI ui) {
        return ui == null ? "" : ui.bgColor();
    }
}
