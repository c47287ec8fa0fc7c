/*
 * Shows the sport navigation menu as a list and turns taps on it into navigation. When the view is
 * set up, the fragment registers with the menu use case, shows a spinner and requests the menu. On
 * success the categories are stored in mData and handed to the adapter; on failure the spinner is
 * replaced by a refresh button. Tapping a category's expand control makes the adapter show that
 * category's subcategories, and back restores the top-level list from mData. Category, subcategory
 * and show-more taps go to the screen navigator, which opens a URL, a subcategory screen or a
 * sport category screen.
 */
package cubes.b92.screens.main.sport.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cubes.b92.databinding.LayoutSportMenuBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.home.ShowMoreListener;
import cubes.b92.screens.main.menu.RvAdapterMenu;
import cubes.b92.screens.main.sport.menu.domain.GetSportMenuUseCase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SportMenuFragment extends BaseFragment implements
        GetSportMenuUseCase.Listener,
        RvAdapterMenu.Listener,
        ShowMoreListener {

    private LayoutSportMenuBinding mBinding;
    private final RvAdapterMenu mRvAdapter = new RvAdapterMenu(this);
    private GetSportMenuUseCase mGetSportMenuUseCase;
    /**
     * Holds the last loaded top-level categories. It is empty until the first success, so showMore
     * and onBackClick find nothing before then.
     */
    private List<Category> mData = new ArrayList<>();
    private ScreenNavigator mScreenNavigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mScreenNavigator = getCompositionRoot().getScreenNavigator();
        mGetSportMenuUseCase = getCompositionRoot().getSportMenuUseCase();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        mBinding = LayoutSportMenuBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mRvAdapter);
        mGetSportMenuUseCase = getCompositionRoot().getSportMenuUseCase();
        // Registering before the request means a result delivered during getMenuAndNotify still
        // reaches this fragment.
        mGetSportMenuUseCase.registerListener(this);
        showLoadingState();
        mGetSportMenuUseCase.getMenuAndNotify();
        mBinding.refresh.setOnClickListener((ev) -> onRefreshClick());
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the binding is cleared keeps later menu callbacks from touching a
        // null binding.
        mGetSportMenuUseCase.unregisterListener(this);
        mBinding = null;
        super.onDestroyView();
    }

    @Override
    public void onCategoryClick(Category category) {
        if (category.type() == Category.Type.ExternalLink) {
            mScreenNavigator.openUrl(category.apiUrl());
        } else if (category.type() == Category.Type.Special) {
            // A special category with no subcategories is wrapped as a copy whose only subcategory
            // is itself, so the subcategory screen always has one entry to open. Otherwise its
            // first subcategory is opened.
            if (category.subcategories().isEmpty()) {
                Category.Subcategory subcategory = category.toSubcategory();
                Category wrapped = category.copy(Collections.singletonList(subcategory));
                mScreenNavigator.openSubcategory(wrapped, subcategory);
            } else {
                mScreenNavigator.openSubcategory(category, category.subcategories().get(0));
            }
        } else {
            // The first argument is a path built from names. For example, a category named
            // Football gives Sport/Football.
            mScreenNavigator.showCategorySport("Sport/" + category.name(), category.name(), category.type(), category.apiUrl());
        }
    }

    @Override
    public void onSubcategoryClick(Category category, Category.Subcategory subcategory) {
        if (subcategory.type() == Category.Type.ExternalLink) {
            mScreenNavigator.openUrl(subcategory.apiUrl());
        } else {
            // Subcategories of a special category open in the subcategory screen. Others open as a
            // sport category screen, so subcategory League under Football gets the path
            // Sport/Football/League.
            if (category.type() == Category.Type.Special) {
                mScreenNavigator.openSubcategory(category, subcategory);
            } else {
                mScreenNavigator.showCategorySport("Sport/" + category.name() + "/" + subcategory.name(), subcategory.name(), subcategory.type(), subcategory.apiUrl());
            }
        }
    }

    @Override
    public void showSubcategoriesClick(Category category) {
        mRvAdapter.setSportSubcategoriesData(category);
    }

    @Override
    public void onBackClick() {
        mRvAdapter.setSportData(mData);
    }

    @Override
    public void onGetMenuSuccess(List<Category> data) {
        mData = data;
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        mRvAdapter.setSportData(mData);
    }

    @Override
    public void onGetMenuFail() {
        showErrorState();
    }

    private void showLoadingState() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);
    }

    private void showErrorState() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.VISIBLE);
    }

    /**
     * Re-requests the menu and shows the spinner again. The fragment is still registered, so the
     * result arrives through the same callbacks.
     */
    private void onRefreshClick() {
        mGetSportMenuUseCase.getMenuAndNotify();
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Walks mData in order, checking each category and then its subcategories against both
     * categoryId and type, and opens the first match. A matching category with no subcategories is
     * wrapped as in onCategoryClick. If nothing matches, nothing is opened.
     */
    @Override
    public void showMore(int categoryId, Category.Type type) {
        for (final Category category : mData) {
            if (category.id() == categoryId && category.type() == type) {
                if (category.subcategories().isEmpty()) {
                    Category.Subcategory subcategory = category.toSubcategory();
                    Category wrapped = category.copy(Collections.singletonList(subcategory));
                    mScreenNavigator.openSubcategory(wrapped, subcategory);
                } else {
                    mScreenNavigator.openSubcategory(category, category.subcategories().get(0));
                }
                return;
            } else {
                for (final Category.Subcategory s : category.subcategories()) {
                    if (s.id() == categoryId && s.type() == type) {
                        mScreenNavigator.openSubcategory(category, s);
                        return;
                    }
                }
            }
        }
    }
}
