/*
 * Controls the home screen. It reads the preselected category id and type from its arguments, gets
 * a HomeView from the composition root, and loads the navigation category list through
 * GetNavigationUseCase. Listeners are registered in onViewCreated and removed in onDestroyView, so
 * results and clicks only arrive while the view exists. A successful load is bound to the view and
 * also kept for showMore and logo lookups. Clicks coming back from the view are routed to
 * ScreenNavigator according to the category or subcategory type.
 */
package cubes.b92.screens.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.b92.common.tools.Tools;
import cubes.b92.domain.GetNavigationUseCase;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements
        GetNavigationUseCase.Listener, ShowMoreListener, HomeView.Listener {

    /**
     * Holds the last successful navigation list, unfiltered. Until the first success it stays
     * empty, so onLogoClick does nothing and showMore finds no match.
     */
    private List<Category> mData = new ArrayList<>();
    private GetNavigationUseCase mGetNavigationUseCase;

    private int mSelectedCategoryId = 0;
    private Category.Type mType = Category.Type.Homepage;

    private ScreenNavigator mScreenNavigator;

    private HomeView mView;

    /**
     * The argument keys must match those read in onCreate. A categoryId of 0 means no
     * preselection.
     */
    public static HomeFragment newInstance(int categoryId, Category.Type type) {
        Bundle args = new Bundle();
        args.putInt("selectedCategoryId", categoryId);
        args.putSerializable("type", type);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the default of 0, the view stays on its first page after binding.
        mSelectedCategoryId = requireArguments().getInt("selectedCategoryId", 0);
        mScreenNavigator = getCompositionRoot().getScreenNavigator();
        // Reads back the Category.Type that newInstance stored as a Serializable.
        mType = (Category.Type) requireArguments().getSerializable("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = getCompositionRoot().getViewMvcFactory()
                .getHomeView(container, this, mSelectedCategoryId, mType);
        return mView.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is registered before the request starts, so the success or failure callback
        // has a receiver.
        mGetNavigationUseCase = getCompositionRoot().getGetNavigationUseCase();
        mGetNavigationUseCase.registerListener(this);
        mView.registerListener(this);
        // The loading state stays on screen until bindData or showErrorState replaces it.
        mView.showLoadingState();
        mGetNavigationUseCase.getNavigationAndNotify();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both listener registrations are undone before the binding is dropped, so no callback
        // reaches a view whose binding is null.
        mGetNavigationUseCase.unregisterListener(this);
        mView.unregisterListener(this);
        mView.clearBinding();
    }

    @Override
    public void onGetNavigationSuccess(List<Category> data) {
        // Kept for showMore, which searches categories and subcategories by id and type.
        mData = data;
        mView.bindData(data);
    }

    @Override
    public void onGetNavigationFail() {
        mView.showErrorState();
    }

    @Override
    public void onRefreshClick() {
        // Retries the same load that onViewCreated started.
        mView.showLoadingState();
        mGetNavigationUseCase.getNavigationAndNotify();
    }

    @Override
    public void onLogoClick() {
        // Jumps to id 0 of type Homepage. If no such category exists, the view falls back to its
        // first page.
        if (!mData.isEmpty()) {
            mView.showSelectedCategory(0, Category.Type.Homepage);
        }
    }

    @Override
    public void onTabClick(Category category, Category.Subcategory subcategory, int position) {
        // The tab position is not used; only the category and subcategory decide the destination.
        mScreenNavigator.openSubcategory(category, subcategory);
    }

    @Override
    public void onSubcategoryClick(Category category, Category.Subcategory subcategory) {
        // Checks run in this order: an external-link subcategory opens its apiUrl as a URL, a
        // sport-website subcategory opens the sport section, a subcategory inside a sport-website
        // category opens a sport category screen, and anything else opens a generic subcategory.
        if (subcategory.type() == Category.Type.ExternalLink) {
            mScreenNavigator.openUrl(subcategory.apiUrl());
        } else if (subcategory.type() == Category.Type.WebsiteSport) {
            mScreenNavigator.showSport();
        } else {
            if (category.type() == Category.Type.WebsiteSport) {
                mScreenNavigator.showSportCategory(subcategory.name(), subcategory.type(),
                        subcategory.apiUrl());
            } else {
                mScreenNavigator.openSubcategory(category, subcategory);
            }
        }
    }

    @Override
    public void showMore(int id, Category.Type type) {
        // Each category is tested before its own subcategories, and both id and type must match. A
        // plain break after a category match exits the only loop at that level. The labelled break
        // exits both loops at the first matching subcategory.
        categories:
        for (Category category : mData) {
            if (category.id() == id && category.type() == type) {
                mScreenNavigator.showCategory(category);
                break;
            } else {
                for (Category.Subcategory subcategory : category.subcategories()) {
                    if (subcategory.id() == id && subcategory.type() == type) {
                        Tools.log("Subcategory: " + subcategory.name());
                        mScreenNavigator.openSubcategory(category, subcategory);
                        break categories;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set status bar theme
        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), false);
    }

}
