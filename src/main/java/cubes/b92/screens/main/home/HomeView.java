/*
 * Defines the contract between the home screen view and its controller. The listener receives
 * refresh, logo, tab and subcategory clicks, while the view methods switch between loading, error
 * and bound states, jump to a category and release the binding.
 */
package cubes.b92.screens.main.home;

import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.views.ObservableViewMvc;

import java.util.List;

public interface HomeView extends ObservableViewMvc<HomeView.Listener> {

    interface Listener {
        void onRefreshClick();
        void onLogoClick();
        void onTabClick(Category category, Category.Subcategory subcategory, int position);
        void onSubcategoryClick(Category category, Category.Subcategory subcategory);
    }

    void bindData(List<Category> data);

    void showLoadingState();

    void showErrorState();

    void clearBinding();

    void showSelectedCategory(int categoryId, Category.Type type);
    
}
