/*
 * Shows one category's subcategories as swipeable pages with a tab bar above them. The screen is
 * opened through start with the category and the subcategory to show first. onCreate reads both
 * from the intent and tints the status bar, toolbar and tabs with the category's background color.
 * It then builds mSubcategories, and the adapter, the tab mediator, the tab listener and showMore
 * all index that one list by the same position. Each tab gets a custom view from getCustomViewTab,
 * and the listener recolors it on selection: for WebsiteSuperZena only an indicator strip changes,
 * otherwise the whole tab background. showMore, also the ShowMoreListener callback, jumps to a
 * subcategory matched by id and type.
 */
package cubes.b92.screens.subcategories;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cubes.b92.R;
import cubes.b92.databinding.LayoutCustomTabBinding;
import cubes.b92.databinding.LayoutSubcategoriesBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.ActivityUtils;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.main.home.ShowMoreListener;

import java.util.List;
import java.util.stream.Collectors;

public class SubcategoriesActivity extends BaseActivity implements ShowMoreListener {

    private LayoutSubcategoriesBinding mBinding;
    private Category mCategory;
    private List<Category.Subcategory> mSubcategories;
    private boolean mIsSuperWomenCategory;

    /**
     * Both objects travel as serializable extras under the keys "category" and "subcategory",
     * which onCreate casts back. A subcategory not found among the category's non-link
     * subcategories makes showMore open the first page.
     */
    public static void start(Activity activity, Category category, Category.Subcategory subcategory) {
        Intent intent = new Intent(activity, SubcategoriesActivity.class);
        intent.putExtra("category", category);
        intent.putExtra("subcategory", subcategory);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = LayoutSubcategoriesBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mCategory = (Category) getIntent().getSerializableExtra("category");
        Category.Subcategory init = (Category.Subcategory) getIntent().getSerializableExtra("subcategory");
        // Fixed for the screen's lifetime; it picks the tab styling used by the listener and by
        // getCustomViewTab.
        mIsSuperWomenCategory = (mCategory.type() == Category.Type.WebsiteSuperZena);

        // The only subcategory is the category itself, so there is nothing to switch between
        boolean hideTabs = (mCategory.subcategories().size() == 1 &&
                mCategory.subcategories().get(0).id() == mCategory.id() &&
                mCategory.subcategories().get(0).type() == mCategory.type());

        // The check reads the unfiltered subcategory list, so a lone subcategory equal to the
        // category hides the bar, and GONE also frees its space.
        mBinding.tabLayout.setVisibility(hideTabs ? View.GONE : View.VISIBLE);
        String bgColor = mCategory.bgColor();
        // Color.parseColor throws on a malformed string, so a null or empty bgColor skips all
        // tinting and keeps the layout's default colors.
        if (!TextUtils.isEmpty(bgColor)) {
            getWindow().setStatusBarColor(Color.parseColor(bgColor));
            mBinding.toolbar.getRoot().setBackgroundColor(Color.parseColor(bgColor));
        }

        // Only exact white, ignoring case, counts: "#FFFFFF" gives a black back arrow, while
        // "#fafafa" or a missing color gives a white one and passes false to setStatusBarTheme.
        boolean isWhiteBg = "#ffffff".equalsIgnoreCase(bgColor);
        mBinding.toolbar.back.setColorFilter(isWhiteBg ? Color.parseColor("#000000") : Color.parseColor("#ffffff"));

        ActivityUtils.setStatusBarTheme(getWindow(), isWhiteBg);
        // A logo replaces the text title; the title is still set below but stays hidden.
        if (mCategory.hasLogo()) {
            mBinding.toolbar.title.setVisibility(View.GONE);
            mBinding.toolbar.logoImage.setVisibility(View.VISIBLE);
            ViewUtils.loadImage(mBinding.toolbar.logoImage, mCategory.logo());
        }
        mBinding.toolbar.title.setText(mCategory.name());
        mBinding.toolbar.back.setOnClickListener(v -> onBackPressed());

        // ExternalLink entries get no page and no tab, so from here positions refer to this
        // filtered list: [A, Link, B] yields A at 0 and B at 1.
        mSubcategories = mCategory.subcategories().stream().filter(c -> c.type() != Category.Type.ExternalLink).collect(Collectors.toList());
        ViewPagerAdapter adapter = new ViewPagerAdapter(this, mSubcategories, mCategory);
        mBinding.viewPager2.setAdapter(adapter);
        if (!TextUtils.isEmpty(bgColor)) mBinding.tabLayout.setBackgroundColor(Color.parseColor(bgColor));
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is valid here because the mediator creates one tab per adapter
                // page, and both come from mSubcategories.
                int position = tab.getPosition();
                Category.Subcategory subcategory = mSubcategories.get(position);
                View customView = tab.getCustomView();
                // A tab whose custom view has not been set yet keeps its look.
                if (customView == null) return;
                TextView title = customView.findViewById(R.id.title);
                title.setTextColor(Color.parseColor(subcategory.activeTitleColor()));
                int color = Color.parseColor(subcategory.activeBgColor());
                // A logo tab with its own bgColor keeps that color when active instead of
                // switching to activeBgColor.
                if (subcategory.hasLogo() && !TextUtils.isEmpty(subcategory.bgColor())) {
                    color = Color.parseColor(subcategory.bgColor());
                }
                if (mIsSuperWomenCategory) {
                    customView.findViewById(R.id.indicator).setBackgroundColor(color);
                    customView.findViewById(R.id.indicator).setVisibility(View.VISIBLE);
                } else {
                    customView.setBackgroundColor(color);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                Category.Subcategory subcategory = mSubcategories.get(position);
                View customView = tab.getCustomView();
                if (customView == null) return;
                TextView title = customView.findViewById(R.id.title);
                title.setTextColor(Color.parseColor(subcategory.titleColor()));
                // The inactive look is titleColor plus bgColor, or transparent when bgColor is
                // empty, matching what getCustomViewTab set up. For SuperZena the indicator is
                // hidden rather than removed, so the tab does not change size.
                int color = TextUtils.isEmpty(subcategory.bgColor()) ? Color.TRANSPARENT : Color.parseColor(subcategory.bgColor());
                if (mIsSuperWomenCategory) {
                    customView.findViewById(R.id.indicator).setVisibility(View.INVISIBLE);
                    customView.findViewById(R.id.indicator).setBackgroundColor(color);
                } else {
                    customView.setBackgroundColor(color);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // attach builds the tabs from the adapter and then keeps tab and page selection in step;
        // this callback gives each tab its custom view.
        new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2, (tab, position) -> {
            tab.setCustomView(getCustomViewTab(mSubcategories.get(position)));
        }).attach();

        // This runs after attach, so the tabs already exist and follow the jump to the initial
        // page.
        showMore(init.id(), init.type());
    }

    /**
     * Builds the unselected look of a tab. The indicator is INVISIBLE for SuperZena so it keeps
     * its space for when it is shown, and GONE otherwise because those tabs recolor their whole
     * background. Either the logo or the title is visible, never both.
     */
    private View getCustomViewTab(Category.Subcategory subcategory) {
        LayoutCustomTabBinding binding = LayoutCustomTabBinding.inflate(getLayoutInflater());
        binding.title.setText(subcategory.name());
        binding.title.setTextColor(Color.parseColor(subcategory.titleColor()));
        binding.indicator.setVisibility(mIsSuperWomenCategory ? View.INVISIBLE : View.GONE);
        binding.indicator.setBackgroundColor(Color.parseColor(subcategory.activeBgColor()));

        binding.logoImage.setVisibility(subcategory.hasLogo() ? View.VISIBLE : View.GONE);
        binding.title.setVisibility(subcategory.hasLogo() ? View.GONE : View.VISIBLE);
        ViewUtils.loadImage(binding.logoImage, subcategory.logo());
        if (!TextUtils.isEmpty(subcategory.bgColor())) binding.getRoot().setBackgroundColor(Color.parseColor(subcategory.bgColor()));
        // Padding is cleared and the view is stretched to MATCH_PARENT so the background color
        // fills the whole tab.
        binding.getRoot().setPadding(0, 0, 0, 0);
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return binding.getRoot();
    }

    @Override
    public void showMore(int id, Category.Type type) {
        // Takes the first entry matching both id and type, otherwise the first page. orElse
        // evaluates mSubcategories.get(0) before the search result is known, so the list must not
        // be empty even when a match exists.
        Category.Subcategory findMoreSubcategory = mSubcategories.stream().filter(c -> c.id() == id && c.type() == type).findFirst().orElse(mSubcategories.get(0));
        // Passing false jumps straight to the page without animating through the pages in between.
        mBinding.viewPager2.setCurrentItem(mSubcategories.indexOf(findMoreSubcategory), false);
    }
}
