/*
 * Serializable argument records hold the selected article id and the pager's list of items. Each
 * item carries an id, a website and UI styling that may be null.
 */
package cubes.b92.screens.news_details;

import cubes.b92.domain.model.UI;
import cubes.b92.domain.model.Website;

import java.io.Serializable;
import java.util.List;

public record NewsDetailsParams(int selectedId, List<NewsItem> data) implements Serializable {

    public record NewsItem(int id, Website website, UI ui) implements Serializable { }

}
