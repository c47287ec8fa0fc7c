package cubes.b92.screens.main.sport;

import android.content.Context;
import android.os.Bundle;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cubes.b92.domain.GetNavigationUseCase;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.main.home.ShowMoreListener;
import cubes.b92.screens.main.sport.menu.SportMenuFragment;
import cubes.b92.screens.news_list.NewsListFragment;
import cubes.b92.screens.news_list.NewsListType;
import cubes.b92.screens.news_websites.common.WebsiteNewsFragment;

import java.util.List;

/**
 * The sport tab. Its content is the sport site's home page, or one sport category when built
 * with newInstance. The sport menu sits in a drawer at the start edge. A category picked from the
 * menu or from a see-all link of the home page replaces the content in place.
 */
public class SportFragment extends BaseFragment implements
        ShowSportCategoryListener,
        ShowMoreListener,
        GetNavigationUseCase.Listener {

    private GetNavigationUseCase mGetNavigationUseCase;
    private DrawerLayout mDrawerLayout;
    /**
     * Child fragments find their containers by these ids, also after recreation, so the ids are
     * saved with the fragment's state instead of being made anew.
     */
    private int mContentId;
    private int mMenuId;
    /** Home page URL that arrived after the state was saved, shown on the next resume. */
    private String mPendingHomeUrl;

    public SportFragment() {
        // Required empty public constructor
    }

    /**
     * Opens the tab at one category. The keys must match those read in onViewCreated.
     */
    public static SportFragment newInstance(String title, String apiUrl, Category.Type type) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("api_url", apiUrl);
        args.putSerializable("type", type);
        SportFragment fragment = new SportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mContentId = savedInstanceState.getInt("content_id");
            mMenuId = savedInstanceState.getInt("menu_id");
        } else {
            mContentId = View.generateViewId();
            mMenuId = View.generateViewId();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();

        FrameLayout content = new FrameLayout(context);
        content.setId(mContentId);

        FrameLayout menu = new FrameLayout(context);
        menu.setId(mMenuId);
        menu.setBackgroundColor(Color.WHITE);

        mDrawerLayout = new DrawerLayout(context);
        mDrawerLayout.addView(content, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDrawerLayout.addView(menu, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        // DrawerLayout ignores its own padding, so the status bar padding goes on a wrapper. The
        // strip under the status bar takes the sport colour.
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Website.Sport.color);
        root.addView(mDrawerLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewUtils.setStatusBarPadding(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGetNavigationUseCase = getCompositionRoot().getGetNavigationUseCase();
        mGetNavigationUseCase.registerListener(this);

        FragmentManager fm = getChildFragmentManager();
        // After recreation the child manager restores the menu and the content itself.
        if (savedInstanceState == null) {
            fm.beginTransaction()
                    .add(mMenuId, new SportMenuFragment())
                    .commit();
        }

        // Also runs after recreation when the home page had not been found before.
        if (fm.findFragmentById(mContentId) == null) {
            Bundle args = getArguments();
            String apiUrl = args == null ? null : args.getString("api_url");
            if (apiUrl != null) {
                String title = args.getString("title");
                Category.Type type = (Category.Type) args.getSerializable("type");
                showSportCategory("Sport/" + title, title, type, apiUrl);
            } else {
                // The home page's URL is that of the sport site's navigation entry.
                mGetNavigationUseCase.getNavigationAndNotify();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // White status bar icons over the sport colour.
        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), false);
        if (mPendingHomeUrl != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(mContentId, WebsiteNewsFragment.newInstance(Website.Sport, mPendingHomeUrl))
                    .commit();
            mPendingHomeUrl = null;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("content_id", mContentId);
        outState.putInt("menu_id", mMenuId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mGetNavigationUseCase.unregisterListener(this);
        mDrawerLayout = null;
    }

    /**
     * The first sport site entry wins, top-level entries before subcategories. Without one, or
     * when the navigation fails, the menu is opened so the tab still offers the sport categories.
     */
    @Override
    public void onGetNavigationSuccess(List<Category> data) {
        String apiUrl = findSportHomeUrl(data);
        if (apiUrl == null) {
            openMenu();
            return;
        }
        // A result arriving after the state was saved is kept and shown when the fragment resumes.
        if (getChildFragmentManager().isStateSaved()) {
            mPendingHomeUrl = apiUrl;
            return;
        }
        getChildFragmentManager()
                .beginTransaction()
                .replace(mContentId, WebsiteNewsFragment.newInstance(Website.Sport, apiUrl))
                .commit();
    }

    @Override
    public void onGetNavigationFail() {
        openMenu();
    }

    private static String findSportHomeUrl(List<Category> data) {
        for (Category category : data) {
            if (category.type() == Category.Type.WebsiteSport) return category.apiUrl();
        }
        for (Category category : data) {
            for (Category.Subcategory subcategory : category.subcategories()) {
                if (subcategory.type() == Category.Type.WebsiteSport) return subcategory.apiUrl();
            }
        }
        return null;
    }

    private void openMenu() {
        if (mDrawerLayout != null) mDrawerLayout.openDrawer(GravityCompat.START);
    }

    /**
     * Replaces the content with the category's list and closes the menu. A pending home page
     * load is dropped, so it cannot replace the category when it arrives.
     */
    @Override
    public void showSportCategory(String categorySlug, String title, Category.Type type, String api) {
        if (mGetNavigationUseCase != null) mGetNavigationUseCase.unregisterListener(this);
        mPendingHomeUrl = null;

        Fragment fragment;
        if (type == Category.Type.Tag) {
            fragment = NewsListFragment.newInstanceNewsList(categorySlug, title, api, NewsListType.SportTag, "");
        } else {
            fragment = NewsListFragment.newInstance(categorySlug, title, api, NewsListType.SportCategory);
        }
        getChildFragmentManager()
                .beginTransaction()
                .replace(mContentId, fragment)
                .commit();

        if (mDrawerLayout != null) mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    /**
     * ScreenNavigator only looks at the activity's fragments, so the sport menu, which knows the
     * sport categories and specials, gets the call through this fragment.
     */
    @Override
    public void showMore(int id, Category.Type type) {
        Fragment menu = getChildFragmentManager().findFragmentById(mMenuId);
        if (menu instanceof ShowMoreListener) {
            ((ShowMoreListener) menu).showMore(id, type);
        }
    }
}
