/*
 * Base for special items that show a list, holding the preview layout and two lists, articles and
 * videos. The subclasses shown fill one list and pass an empty list for the other, so neither is
 * null when built that way. ListPreviewType turns the API's layout string into a layout value.
 */
package cubes.b92.screens.special.domain.model.base;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.List;

public abstract class NewsListSpecialItem extends SpecialItem {

    public final ListPreviewType listPreviewType;
    public final List<NewsListItem> news;
    public final List<VideoNewsItem> videos;

    protected NewsListSpecialItem(int id, Type type, ListPreviewType listPreviewType, List<NewsListItem> news, boolean displayTitle, String title, String color, List<VideoNewsItem> videos) {
        super(id, type, displayTitle, title, color);
        this.listPreviewType = listPreviewType;
        this.news = news;
        this.videos = videos;
    }

    public enum ListPreviewType {
        FirstBig("special-first-big"),
        FirstBigTwoInARow("special-first-big-two-in-a-row"),
        TwoInARow("special-two-in-a-row"),
        SpecialVideoBox("special-video-box"),
        NewsList("special-news-list");

        private final String apiType;

        ListPreviewType(String apiType) {
            this.apiType = apiType;
        }

        /**
         * Compares the API string exactly and case-sensitively; an unknown or null value falls
         * back to NewsList, so a list item always has a layout. For example "special-two-in-a-row"
         * gives TwoInARow, while an unmatched string gives NewsList.
         */
        public static ListPreviewType from(String apiType) {
            for (ListPreviewType listPreviewType : ListPreviewType.values()) {
                if (listPreviewType.apiType.equals(apiType)) return listPreviewType;
            }
            return NewsList;
        }
    }
}
