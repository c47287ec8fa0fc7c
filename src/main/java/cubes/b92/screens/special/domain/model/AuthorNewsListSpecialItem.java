/*
 * A news-list special item tied to an author id, built by the use case only when at least one
 * article was mapped.
 */
package cubes.b92.screens.special.domain.model;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.special.domain.model.base.NewsListSpecialItem;

import java.util.Collections;
import java.util.List;

 public class AuthorNewsListSpecialItem extends NewsListSpecialItem {

    public final int authorId;

    public AuthorNewsListSpecialItem(int id, ListPreviewType listPreviewType, List<NewsListItem> news, int authorId, String title, boolean displayTitle, String color) {
        // An empty video list is passed so videos is never null for author lists, while news holds
        // the articles.
        super(id, Type.AuthorNewsList, listPreviewType, news, displayTitle, title, color, Collections.emptyList());
        this.authorId = authorId;
    }
}
