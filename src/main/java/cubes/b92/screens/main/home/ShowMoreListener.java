/*
 * Callback that asks the host to open the category or subcategory matching an id and type.
 */
package cubes.b92.screens.main.home;

import cubes.b92.domain.model.Category;

public interface ShowMoreListener {
    void showMore(int id, Category.Type type);
}
