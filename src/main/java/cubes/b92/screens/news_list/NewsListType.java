/*
 * Kinds of news listing a list screen can show; the fragment keeps one in its arguments and uses
 * it to pick the view and the analytics event.
 */
package cubes.b92.screens.news_list;

import java.io.Serializable;

public enum NewsListType implements Serializable {
    Category,
    Subcategory,
    Tag,
    BizCategory,
    BizSubcategory,
    BizTag,
    SuperZenaCategory,
    SuperZenaSubcategory,
    SuperZenaTag,
    SportCategory,
    SportTag,
    PutovanjaCategory,
    PutanjavaDestinacijeTag,
    SportAuthor,
    SuperZenaAuthor,
    PutovanjaAuthor,
    DefaultAuthor,
    Author,

}
