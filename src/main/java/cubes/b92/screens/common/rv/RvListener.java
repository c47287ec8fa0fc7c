/*
 * Click and navigation callbacks that list item views raise through getListener(). Every method
 * has an empty default body, so a screen overrides only the events it handles, and any other event
 * is ignored without error.
 */
package cubes.b92.screens.common.rv;

import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_websites.putovanja.domain.DestinationItem;

public interface RvListener {
    /**
     * The news row views raise this for a tap on the row itself; a tap on their comment counter
     * raises onCommentIconClick instead.
     */
    default void onNewsClick(NewsListItem newsListItem) {
    }

    default void onTitleSeeAllClick(String title, String apiUrl, Category.Type type) {
    }

    default void onCategoryTitleClick(int categoryId, Category.Type category) {
    }

    default void openGallery(String linkId) {
    }

    default void onHomeTagItemClick(TagItem tag) {
    }

    default void openImage(String linkId) {
    }

    default void onCommentIconClick(NewsListItem newsListItem) {
    }

    default void onVideoNewsClick(VideoNewsItem videoNewsItem) {
    }

    default void onVideoTitleClick(VideoPlatform videoPlatform) {
    }

    default void onDestinationClick(DestinationItem destinationItem) {
    }

    default void showLatest() {
    }

    default void onSportTagItemClick(TagItem tagItem) {
    }

    /**
     * HomeSocialNetworksItemView raises these three, one per button.
     */
    default void onFacebookClick() {
    }

    default void onInstagramClick() {
    }

    default void onTwitterClick() {
    }

    default void onHoroscopeClick(HoroscopeItem horoscopeItem) {
    }

    default void openUrl(String url) {
    }
}
