/*
 * A news-list special item keyed by a category id, used for both category and subcategory entries
 * from the API.
 */
package cubes.b92.screens.special.domain.model;

import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.special.domain.model.base.NewsListSpecialItem;

import java.util.Collections;
import java.util.List;

public class CategoryNewsListSpecialItem extends NewsListSpecialItem {

    public final int categoryId;

    public CategoryNewsListSpecialItem(int id, ListPreviewType listPreviewType, List<NewsListItem> news, int categoryId, String title, boolean displayTitle, String color) {
        // The type is always CategoryNewsList, so a subcategory entry can't be told apart by type;
        // its categoryId then holds the subcategory id.
        super(id, Type.CategoryNewsList, listPreviewType, news, displayTitle, title, color, Collections.emptyList());
        this.categoryId = categoryId;
    }
}
