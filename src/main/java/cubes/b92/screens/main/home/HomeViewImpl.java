/*
 * Renders the home screen: a header with logo and refresh button, a tab strip paired with a
 * ViewPager2 of category pages, and a scrollable row of subcategory labels under the tabs.
 * bindData filters the categories, installs ViewPagerAdapter and a TabLayoutMediator that builds a
 * custom view per tab, then jumps to the preselected category. Selecting a tab recolours the tabs
 * and rebuilds the subcategory row. The filtered mData list is the one index source shared by the
 * adapter, the mediator and the tab listener, so a position in it is both a tab and a page.
 */
package cubes.b92.screens.main.home;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cubes.b92.R;
import cubes.b92.databinding.LayoutCustomTabBinding;
import cubes.b92.databinding.LayoutHomeBinding;
import cubes.b92.databinding.LayoutSubcategoryHeaderItemBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.views.BaseObservableView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class HomeViewImpl extends BaseObservableView<HomeView.Listener> implements HomeView {

    private LayoutHomeBinding mBinding;
    private final Fragment mFragment;
    private final LayoutInflater mInflater;
    /**
     * Holds the filtered categories, with no ExternalLink entries. It can differ from
     * HomeFragment's list, so indexes must only be taken from this one.
     */
    private List<Category> mData = new ArrayList<>();
    private final int mSelectedCategoryId;
    private final Category.Type mType;

    public HomeViewImpl(LayoutInflater inflater, ViewGroup parentContainer, Fragment fragment,
                        int selectedCategoryId, Category.Type type) {
        mFragment = fragment;
        mInflater = inflater;
        mSelectedCategoryId = selectedCategoryId;
        mType = type;
        // Inflated with attachToParent set to false because the fragment returns the root view
        // itself from onCreateView.
        mBinding = LayoutHomeBinding.inflate(inflater, parentContainer, false);
        setRootView(mBinding.getRoot());
        ViewUtils.setStatusBarPadding(mBinding.header);

        mBinding.refresh.setOnClickListener(v -> getListener().onRefreshClick());
        mBinding.logo.setOnClickListener(view -> getListener().onLogoClick());
        // Registered before any tabs exist; the mediator later fires it whenever the pager changes
        // the selected tab.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes mData directly, because the adapter and the mediator
                // were built from the same list.
                int tabId = tab.getPosition();
                Category category = mData.get(tabId);
                // Starts at 1, so the home tab at position 0, which uses layout_custom_home_tab,
                // is never recoloured here.
                for (int i = 1; i < mBinding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab currentTab = mBinding.tabLayout.getTabAt(i);
                    boolean isSelected = i == tabId;
                    Category currentCategory = mData.get(i);
                    View headerView = currentTab.getCustomView();
                    TextView textView = headerView.findViewById(R.id.title);

                    // Colours are hex strings parsed with Color.parseColor, which throws on
                    // malformed text. The title colour is parsed without a check, while an empty
                    // background is skipped and leaves the previous background in place.
                    String textColor = isSelected ? currentCategory.activeTitleColor()
                            : currentCategory.titleColor();
                    String bgColor = isSelected ? currentCategory.activeBgColor()
                            : currentCategory.bgColor();

                    // A selected category with a logo keeps its normal bgColor and titleColor
                    // instead of the active pair, so a logo tab looks the same whether or not it
                    // is selected.
                    if (isSelected) {
                        if (currentCategory.hasLogo()) {
                            bgColor = currentCategory.bgColor();
                            textColor = currentCategory.titleColor();
                        }
                    }
                    // Set text color
                    textView.setTextColor(Color.parseColor(textColor));
                    // Set background color
                    if (!TextUtils.isEmpty(bgColor)) headerView.setBackgroundColor(Color.parseColor(bgColor));
                    // Hide bottom indicator
                    headerView.findViewById(R.id.indicator).setVisibility(View.GONE);
                }

                // Set selected category items under tab layout
                setSubcategoriesUnderMenu(category);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void bindData(List<Category> data) {
        // External links never become pages. The adapter's createFragment has no case for them and
        // would throw.
        mData = data.stream().filter(category -> category.type() != Category.Type.ExternalLink)
                .collect(Collectors.toList());
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        // Each bind installs a new adapter and mediator, so a successful refresh rebuilds every
        // page.
        mBinding.viewPager2.setAdapter(new ViewPagerAdapter(mFragment, mData));

        // Called once per position. Padding and minimum width are cleared so each tab is exactly
        // as wide as its custom view.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2, (tab, position) -> {
            Category category = mData.get(position);
            if (position == 0) {
                tab.setCustomView(R.layout.layout_custom_home_tab);
            } else {
                tab.setCustomView(getCustomViewTab(category));
            }
            TabLayout.TabView v = tab.view;
            v.setPadding(0, 0, 0, 0);
            v.setMinimumWidth(0);
        }).attach();

        // Only a non-zero id triggers a jump; otherwise the pager stays on position 0.
        if (mSelectedCategoryId != 0) {
            showSelectedCategory(mSelectedCategoryId, mType);
        }
    }

    @Override
    public void showErrorState() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingState() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);
    }

    @Override
    public void showSelectedCategory(int categoryId, Category.Type type) {
        // Takes the first category matching both id and type, or the first category when none
        // matches. The orElse argument is evaluated eagerly, so mData must not be empty.
        Category category = mData.stream().filter(c ->
                c.id() == categoryId && c.type() == type
        ).findFirst().orElse(mData.get(0));
        // Jumps without animation. The mediator then selects the matching tab, which runs
        // onTabSelected and rebuilds the subcategory row.
        mBinding.viewPager2.setCurrentItem(mData.indexOf(category), false);
    }

    @Override
    public void clearBinding() {
        // Called from HomeFragment.onDestroyView after the listeners are removed; nothing that
        // touches mBinding may run after this.
        mBinding = null;
    }

    /**
     * Logo categories show the logo image and hide the title; other categories do the reverse. The
     * bottom indicator is always hidden.
     */
    private View getCustomViewTab(Category category) {
        LayoutCustomTabBinding binding = LayoutCustomTabBinding.inflate(mInflater);
        binding.title.setText(category.name());
        binding.indicator.setVisibility(View.GONE);
        binding.logoImage.setVisibility(category.hasLogo() ? View.VISIBLE : View.GONE);
        binding.title.setVisibility(category.hasLogo() ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(category.bgColor()))
            binding.getRoot().setBackgroundColor(Color.parseColor(category.bgColor()));

        // Load image (logo)
        ViewUtils.loadImage(binding.logoImage, category.logo());

        // Set parent params
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Width WRAP_CONTENT with height MATCH_PARENT lets the tab fill the strip's height while
        // sizing itself to its content.
        binding.getRoot().setLayoutParams(params);
        return binding.getRoot();
    }

    private void setSubcategoriesUnderMenu(Category category) {
        List<Category.Subcategory> subcategories = category.subcategories();
        boolean isEmpty = subcategories.isEmpty();
        // Show container only when there are subcategories
        mBinding.subcategoriesLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // The scroll position is reset to the start for every newly selected category, even when
        // the row ends up hidden.
        mBinding.subcategoriesLayout.scrollTo(0, 0);
        // Returning early leaves the previous labels in the container, but the container is hidden
        // by then.
        if (isEmpty) return;
        // Clear container from all items
        mBinding.subcategoriesContainer.removeAllViews();
        // Set background color
        String bgColor = category.activeBgColor();
        // Uses the same rule as the tabs: a logo category with a non-empty bgColor uses it, and
        // every other category uses activeBgColor.
        if (category.hasLogo() && !TextUtils.isEmpty(category.bgColor())) {
            bgColor = category.bgColor();
        }
        mBinding.subcategoriesLayout.setBackgroundColor(Color.parseColor(bgColor));

        // Add new items
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Category.Subcategory subcategory : subcategories) {
            LayoutSubcategoryHeaderItemBinding binding = LayoutSubcategoryHeaderItemBinding.inflate(
                    inflater, mBinding.subcategoriesContainer, true);
            // set name and text color
            binding.name.setText(subcategory.name());
            // Logo categories use titleColor and all others use activeTitleColor, matching the
            // background rule above.
            String textColor = category.activeTitleColor();
            if (category.hasLogo()) {
                textColor = category.titleColor();
            }
            binding.name.setTextColor(Color.parseColor(textColor));
            // The click passes the parent category along with the subcategory, because
            // HomeFragment routes on both types.
            binding.getRoot().setOnClickListener(v -> getListener().onSubcategoryClick(category,
                    subcategory));
        }
    }

}
