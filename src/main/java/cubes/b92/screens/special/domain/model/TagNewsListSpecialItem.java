/*
 * A news-list special item tied to a tag id, built by the use case only when at least one article
 * was mapped.
 */
package cubes.b92.screens.special.domain.model;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.special.domain.model.base.NewsListSpecialItem;

import java.util.Collections;
import java.util.List;

public class TagNewsListSpecialItem extends NewsListSpecialItem {

    public final int tagId;

    public TagNewsListSpecialItem(int id, ListPreviewType listPreviewType, List<NewsListItem> news, int tagId, String title, boolean displayTitle, String color) {
        // The video list is fixed to empty, so only news carries content for tag lists.
        super(id, Type.TagNewsList, listPreviewType, news, displayTitle, title, color, Collections.emptyList());
        this.tagId = tagId;
    }
}
