/*
 * Screen for one category that shows its subcategories as swipeable pages with a tab strip above
 * them. The arguments carry the category and the subcategory to open first, and onCreate reads
 * them. onViewCreated styles the toolbar from the category color and logo, builds the page list
 * without external links, attaches a ViewPagerAdapter and links tabs to pages with custom tab
 * views. A selection listener recolors the tabs, either through an indicator bar for
 * WebsiteSuperZena categories or through the whole tab background otherwise. showMore, which is
 * also reachable through ShowMoreListener, moves the pager to a matching subcategory.
 */
package cubes.b92.screens.subcategories;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cubes.b92.R;
import cubes.b92.databinding.LayoutCustomTabBinding;
import cubes.b92.databinding.LayoutSubcategoriesBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.main.home.ShowMoreListener;

import java.util.List;
import java.util.stream.Collectors;

public class SubcategoriesFragment extends BaseFragment implements ShowMoreListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid between those two
     * calls.
     */
    private LayoutSubcategoriesBinding mBinding;
    private Category mCategory;
    private Category.Subcategory mSubcategory;
    private List<Category.Subcategory> mSubcategories;

    /**
     * Chooses the tab highlight style: an indicator strip instead of a colored tab background.
     */
    private boolean mIsSuperWomenCategory;

    /**
     * Both values are passed as Serializable arguments, so they are restored when the fragment is
     * recreated.
     */
    public static SubcategoriesFragment newInstance(Category category, Category.Subcategory subcategory) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", category);
        bundle.putSerializable("subcategory", subcategory);
        SubcategoriesFragment subcategoriesFragment = new SubcategoriesFragment();
        subcategoriesFragment.setArguments(bundle);
        return subcategoriesFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategory = (Category) requireArguments().getSerializable("category");
        mSubcategory = (Category.Subcategory) requireArguments().getSerializable("subcategory");
        mIsSuperWomenCategory = mCategory.type() == Category.Type.WebsiteSuperZena;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LayoutSubcategoriesBinding.inflate(inflater, container, false);
        ViewUtils.setStatusBarPadding(mBinding.toolbar.getRoot());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: a category with id 5 whose single subcategory also has id 5 and the same type
        // is shown as a single page with no tabs.
        boolean categoryIsSubcategory = mCategory.subcategories().size() == 1 && mCategory.subcategories().get(0).id()
                == mCategory.id() && mCategory.subcategories().get(0).type() == mCategory.type();

        //category is subcategory, so we hide the tab layout
        mBinding.tabLayout.setVisibility(categoryIsSubcategory ? View.GONE : View.VISIBLE);

        String headerBgColor = mCategory.bgColor();
        if (!TextUtils.isEmpty(headerBgColor)) {
            // Only non-empty values are parsed; Color.parseColor throws IllegalArgumentException
            // for text that is not a color.
            int bgColor = Color.parseColor(headerBgColor);
            mBinding.toolbar.getRoot().setBackgroundColor(bgColor);
        }
        // Only exact white, in any letter case, counts as a light header, which turns the back
        // icon black and switches the status bar theme; a null color gives false.
        boolean isWhiteHeader = "#ffffff".equalsIgnoreCase(headerBgColor);
        mBinding.toolbar.back.setColorFilter(isWhiteHeader ? Color.parseColor("#000000") : Color.parseColor("#ffffff"));
        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), isWhiteHeader);

        // With a logo the title view is hidden, but its text is still set below.
        if (mCategory.hasLogo()) {
            mBinding.toolbar.title.setVisibility(View.GONE);
            mBinding.toolbar.logoImage.setVisibility(View.VISIBLE);
            ViewUtils.loadImage(mBinding.toolbar.logoImage, mCategory.logo());
        }
        mBinding.toolbar.title.setText(mCategory.name());
        mBinding.toolbar.back.setOnClickListener(view1 -> requireActivity().onBackPressed());

        // External links are removed here, so tab and page positions index this filtered list, not
        // the category's raw list.
        mSubcategories = mCategory.subcategories().stream()
                .filter(subcategory -> subcategory.type() != Category.Type.ExternalLink)
                .collect(Collectors.toList());

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this, mSubcategories, mCategory);
        mBinding.viewPager2.setAdapter(viewPagerAdapter);
        if (!TextUtils.isEmpty(mCategory.bgColor()))
            mBinding.tabLayout.setBackgroundColor(Color.parseColor(mCategory.bgColor()));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                // The position maps straight into mSubcategories because the adapter and the
                // mediator are built from the same list.
                Category.Subcategory subcategory = mSubcategories.get(tabPosition);
                View tabView = tab.getCustomView();
                // If a tab has no custom view yet, it is left unstyled.
                if (tabView == null) return;
                ((TextView) tabView.findViewById(R.id.title)).setTextColor(Color.parseColor(subcategory.activeTitleColor()));
                int bgColor = Color.parseColor(subcategory.activeBgColor());
                // A subcategory that has a logo and its own bgColor keeps that color when active
                // instead of using activeBgColor.
                if (subcategory.hasLogo() && !TextUtils.isEmpty(subcategory.bgColor()))
                    bgColor = Color.parseColor(subcategory.bgColor());
                if (mIsSuperWomenCategory) {
                    tabView.findViewById(R.id.indicator).setBackgroundColor(bgColor);
                    tabView.findViewById(R.id.indicator).setVisibility(View.VISIBLE);
                } else {
                    tabView.setBackgroundColor(bgColor);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int tabPosition = tab.getPosition();
                Category.Subcategory subcategory = mSubcategories.get(tabPosition);
                View tabView = tab.getCustomView();
                if (tabView == null) return;
                ((TextView) tabView.findViewById(R.id.title)).setTextColor(Color.parseColor(subcategory.titleColor()));
                // An unselected tab falls back to transparent when its subcategory has no bgColor.
                int bgColor = TextUtils.isEmpty(subcategory.bgColor()) ? Color.TRANSPARENT : Color.parseColor(subcategory.bgColor());
                if (mIsSuperWomenCategory) {
                    // The indicator is made INVISIBLE rather than GONE, so it keeps its space and
                    // the tab content does not shift.
                    tabView.findViewById(R.id.indicator).setVisibility(View.INVISIBLE);
                    tabView.findViewById(R.id.indicator).setBackgroundColor(bgColor);
                } else {
                    tabView.setBackgroundColor(bgColor);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each tab gets a custom view built from its subcategory, and attach creates one tab per
        // adapter page.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2, (tab, position) ->
                tab.setCustomView(getCustomViewTab(mSubcategories.get(position)))
        ).attach();
        // Runs after attach so that the tabs exist when the pager jumps to the requested
        // subcategory.
        showMore(mSubcategory.id(), mSubcategory.type());
    }

    private View getCustomViewTab(Category.Subcategory subcategory) {
        LayoutCustomTabBinding tabBinding = LayoutCustomTabBinding.inflate(getLayoutInflater());
        tabBinding.title.setText(subcategory.name());
        tabBinding.title.setTextColor(Color.parseColor(subcategory.titleColor()));
        // WebsiteSuperZena tabs keep space for the indicator with INVISIBLE, while other tabs drop
        // it with GONE.
        tabBinding.indicator.setVisibility(mIsSuperWomenCategory ? View.INVISIBLE : View.GONE);
        tabBinding.indicator.setBackgroundColor(Color.parseColor(subcategory.activeBgColor()));
        tabBinding.logoImage.setVisibility(subcategory.hasLogo() ? View.VISIBLE : View.GONE);
        tabBinding.title.setVisibility(subcategory.hasLogo() ? View.GONE : View.VISIBLE);
        ViewUtils.loadImage(tabBinding.logoImage, subcategory.logo());
        if (!TextUtils.isEmpty(subcategory.bgColor())) tabBinding.getRoot().setBackgroundColor(Color.parseColor(subcategory.bgColor()));
        // Clearing the padding and using MATCH_PARENT lets the background color fill the whole
        // tab.
        tabBinding.getRoot().setPadding(0, 0, 0, 0);
        tabBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tabBinding.getRoot();
    }

    @Override
    public void showMore(int categoryId, Category.Type categoryType) {
        // Falls back to the first page when no subcategory matches both id and type; for example,
        // asking for an ExternalLink subcategory lands on index 0 because those were filtered out.
        Category.Subcategory subcategory = mSubcategories.stream().filter(subcategory1 ->
                subcategory1.id() == categoryId && subcategory1.type() == categoryType
        ).findFirst().orElse(mSubcategories.get(0));
        // Passing false turns off smooth scrolling, so the jump happens at once without swiping
        // through the pages in between.
        mBinding.viewPager2.setCurrentItem(mSubcategories.indexOf(subcategory), false);
    }

    @Override
    public void onDestroyView() {
        // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy.
        mBinding = null;
        super.onDestroyView();
    }
}
