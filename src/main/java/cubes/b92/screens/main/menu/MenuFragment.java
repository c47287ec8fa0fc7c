/*
 * Drives the main navigation menu screen, which lists the news categories and a fixed group of
 * other links. When the view is created, the fragment registers with the navigation use case,
 * shows the progress bar and requests the categories. A successful result drops the homepage
 * category, builds the sections and hands them to the adapter. A failed one shows a refresh button
 * that repeats the request. The adapter reports taps through its Listener, which this class routes
 * to the screen navigator. The listener is removed and the binding cleared when the view is
 * destroyed.
 */
package cubes.b92.screens.main.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cubes.b92.databinding.LayoutMenuBinding;
import cubes.b92.domain.GetNavigationUseCase;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.menu.model.OtherType;
import cubes.b92.screens.main.menu.model.Section;
import cubes.b92.screens.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MenuFragment extends BaseFragment implements GetNavigationUseCase.Listener, RvAdapterMenu.Listener {

    /**
     * Created once per fragment instance and given this fragment as its listener, so it outlives
     * each view; onViewCreated attaches it to every new RecyclerView.
     */
    private final RvAdapterMenu mRvAdapter = new RvAdapterMenu(this);

    /**
     * Set in onCreateView and nulled in onDestroyView, so every use assumes a live view.
     */
    private LayoutMenuBinding mBinding;
    /**
     * Holds the already-filtered categories so onBackClick can rebuild the top level without a new
     * request.
     */
    private List<Category> mData = new ArrayList<>();

    private GetNavigationUseCase mGetNavigationUseCase;
    private ScreenNavigator mScreenNavigator;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate so the click lambdas and callbacks registered later can all use it.
        mScreenNavigator = getCompositionRoot().getScreenNavigator();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mBinding = LayoutMenuBinding.inflate(inflater);
        ViewUtils.setStatusBarPadding(mBinding.header);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.search.setOnClickListener(v -> mScreenNavigator.openSearch());

        mBinding.logo.setOnClickListener(v -> mScreenNavigator.showHome());

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mRvAdapter);


        mGetNavigationUseCase = getCompositionRoot().getGetNavigationUseCase();
        // Registration comes before the request so the result is delivered to this fragment.
        mGetNavigationUseCase.registerListener(this);

        // Loading state is shown before the request, so a callback that arrives at once still ends
        // in the right state.
        showLoadingState();
        mGetNavigationUseCase.getNavigationAndNotify();

        mBinding.refresh.setOnClickListener(v -> onRefreshClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here keeps later use-case callbacks from touching the binding after it is
        // set to null below.
        mGetNavigationUseCase.unregisterListener(this);
        mBinding = null;
    }

    @Override
    public void onGetNavigationSuccess(List<Category> data) {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);

        // Homepage entries are removed, e.g. [Homepage, News, Sport] becomes [News, Sport].
        mData = data
                .stream()
                .filter(category -> category.type() != Category.Type.Homepage)
                .collect(Collectors.toList());

        List<Section> sections = composeSections(mData);
        mRvAdapter.setData(sections);
    }

    /**
     * Always returns two sections in the same order: the given categories, then six fixed other
     * entries whose order here is the order on screen.
     */
    private List<Section> composeSections(List<Category> data) {
        List<Section> sections = new ArrayList<>();

        Section.SectionCategories main = new Section.SectionCategories(data);

        List<OtherType> otherTypes = new ArrayList<>();
        otherTypes.add(OtherType.Settings);
        otherTypes.add(OtherType.Marketing);
        otherTypes.add(OtherType.Impresum);
        otherTypes.add(OtherType.Terms);
        otherTypes.add(OtherType.Privacy);
        otherTypes.add(OtherType.Contact);
        Section.SectionOther other = new Section.SectionOther(otherTypes);

        sections.add(main);
        sections.add(other);

        return sections;
    }

    @Override
    public void onGetNavigationFail() {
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
     * Repeats the request and switches back to the loading state; the result arrives through the
     * same success and fail callbacks.
     */
    private void onRefreshClick() {
        mGetNavigationUseCase.getNavigationAndNotify();
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCategoryClick(Category category) {
        // External links open the category's apiUrl, the sport category opens the sport screen,
        // and any other type opens the generic category screen.
        switch (category.type()) {
            case ExternalLink:
                mScreenNavigator.openUrl(category.apiUrl());
                break;
            case WebsiteSport:
                mScreenNavigator.showSport();
                break;
            default:
                mScreenNavigator.showCategory(category);
        }
    }

    @Override
    public void showSubcategoriesClick(Category category) {
        // Replaces the whole list with this category's subcategories; onBackClick restores the top
        // level.
        mRvAdapter.setSubcategoriesData(category);
    }

    @Override
    public void onBackClick() {
        // Rebuilt from the cached categories, so going back shows the last successful result.
        List<Section> sections = composeSections(mData);
        mRvAdapter.setData(sections);
    }

    @Override
    public void onSubcategoryClick(Category category, Category.Subcategory subcategory) {
        if (subcategory.type() == Category.Type.ExternalLink) {
            mScreenNavigator.openUrl(subcategory.apiUrl());
        } else if (subcategory.type() == Category.Type.WebsiteSport) {
            mScreenNavigator.showSport();
        } else if (category.type() == Category.Type.WebsiteSport) {
            mScreenNavigator.showSportCategory(subcategory.name(), category.type(), subcategory.apiUrl());
        } else {
            mScreenNavigator.openSubcategory(category, subcategory);
        }
    }

    @Override
    public void onOtherClick(OtherType otherType) {
        // Four entries open a web view with a title and page address, Contact opens an address
        // through openUrl, and Settings starts SettingsActivity directly instead of going through
        // the navigator.
        switch (otherType) {
            case Marketing:
                mScreenNavigator.openWebView("Marketing", "https://api.b92.net/api/pages/5");
                break;
            case Impresum:
                mScreenNavigator.openWebView("Impresum", "https://api.b92.net/api/pages/1");
                break;
            case Terms:
                mScreenNavigator.openWebView("Pravila korišćenja", "https://api.b92.net/api/pages/3");
                break;
            case Privacy:
                mScreenNavigator.openWebView("Politika privatnosti", "https://api.b92.net/api/pages/2");
                break;
            case Contact:
                mScreenNavigator.openUrl("https://www.b92.net/stranica/kontakt");
                break;
            case Settings:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
        }
    }
}
