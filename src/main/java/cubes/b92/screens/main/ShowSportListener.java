/*
 * Lets a screen ask its host for the sport tab or a sport category.
 */
package cubes.b92.screens.main;

import cubes.b92.domain.model.Category;

public interface ShowSportListener {
    void showSportCategory(String categoryName, Category.Type type, String apiUrl);
    void showSport();
}
