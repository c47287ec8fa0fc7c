/*
 * Lets a screen ask its host to open a category; MainActivity implements it.
 */
package cubes.b92.screens.main;

import cubes.b92.domain.model.Category;

public interface ShowCategoryListener {
    void showCategory(Category category);
}
