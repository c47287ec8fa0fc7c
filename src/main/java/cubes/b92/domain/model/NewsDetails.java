/*
 * Immutable detail value for one article, with its related, category and popular lists, tags and
 * ad targeting. The has methods reduce nullable strings and the comment count to yes/no checks.
 * Each string check goes through notEmpty, so a null string and an empty one give the same answer.
 * getWebViewUrl derives the address of the article body page from the id alone, whatever the other
 * fields hold.
 */
package cubes.b92.domain.model;

import java.util.List;

import cubes.b92.screens.ads.AdTargetingParams;

/**
 * One article with its lists, tags and ad targeting, as NewsMapper builds it from the API.
 */
public record NewsDetails(Website website,
                          int id,
                          String image,
                          String imageSquare,
                          String imageSource,
                          String authorName,
                          String authorImage,
                          int authorId,
                          String source,
                          String categoryTitle,
                          int categoryColor,
                          NewsListItem.Category category,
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
                          String clickType,
                          List<NewsListItem> relatedNews,
                          List<NewsListItem> categoryNews,
                          List<TagItem> tags,
                          String timeNumber,
                          String timeText,
                          UI ui,
                          String leadVideo,
                          boolean isLive,
                          List<NewsListItem> popularNews,
                          AdTargetingParams adTargetingParams,
                          Special special,
                          String taxonomy) {

    // A leadVideo that is null or empty means there is no lead video.
    public boolean hasLeadVideo() {
        return notEmpty(leadVideo);
    }

    public boolean hasComments() {
        // Zero, and any negative count, reads as no comments, whatever commentsEnabled says.
        return commentsCount > 0;
    }

    public boolean hasAuthor() {
        return notEmpty(authorName);
    }

    public boolean hasAuthorImage() {
        return notEmpty(authorImage);
    }

    public boolean hasSource() {
        return notEmpty(source);
    }

    public boolean hasImageSource() {
        return notEmpty(imageSource);
    }

    /**
     * Items taken over from the BBC name it as their source.
     */
    public boolean isBBCNews() {
        // Case-insensitive substring match: both "bbc News" and "Source: BBC" match, and a null
        // source gives false. toUpperCase follows the default locale.
        return source != null && source.toUpperCase().contains("BBC");
    }

    /**
     * The article body is a page of its own, shown in a WebView, like VideoDetails' player page.
     */
    public String getWebViewUrl() {
        // Only the id varies, so an id of 42 gives a URL ending in id=42.
        return "https://api.news-portal.example/api/newswebview?id=" + id;
    }

    private static boolean notEmpty(String value) {
        // A whitespace-only string such as " " counts as not empty.
        return value != null && !value.isEmpty();
    }
}
