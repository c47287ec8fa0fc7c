package cubes.b92.screens.main.sport;

import cubes.b92.domain.model.Category;

/**
 * Implemented by a screen that can show a sport category in place. ScreenNavigator asks the top
 * fragment first and falls back to the activity's ShowSportListener.
 */
public interface ShowSportCategoryListener {
    void showSportCategory(String categorySlug, String title, Category.Type type, String api);
}
