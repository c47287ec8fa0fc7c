/*
 * Tests the home screen's TabLayout and ViewPager2 over the categories that NewsServer returns.
 * setUp waits until more than one tab exists, meaning the navigation has loaded beyond the home
 * tab. page() jumps the pager without animation and waits for that position's child fragment.
 * tabNamed() finds a tab by the title in its custom view. The tests cover a category tab's colour,
 * subcategories, news and logo, the page class behind every tab position, and a Latest category
 * given straight to the fragment.
 */
package cubes.b92.screens.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cubes.b92.R;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.main.latest.LatestNewsFragment;
import cubes.b92.screens.main.video.video_list.VideoNewsListFragment;
import cubes.b92.screens.news_home.HomeNewsFragment;
import cubes.b92.screens.news_list.NewsListFragment;
import cubes.b92.screens.news_websites.biz.BizNewsFragment;
import cubes.b92.screens.news_websites.lokal.LokalNewsFragment;
import cubes.b92.screens.news_websites.putovanja.PutovanjaNewsFragment;
import cubes.b92.screens.news_websites.sport.SportNewsFragment;
import cubes.b92.screens.news_websites.super_zena.SuperZenaNewsFragment;
import cubes.b92.screens.special.SpecialFragment;
import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** The home category pager over the stand-in's navigation. */
@RunWith(RobolectricTestRunner.class)
public class HomePagerTest {

    private AppDriver mDriver;
    private TabLayout mTabs;
    private ViewPager2 mPager;

    @Before
    public void setUp() {
        NewsServer.ensureStarted();
        mDriver = new AppDriver(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity activity = mDriver.activity();
        mTabs = activity.findViewById(R.id.tabLayout);
        mPager = activity.findViewById(R.id.viewPager2);
        // A count above one means the home tab plus at least one category tab.
        assertTrue(mDriver.runUntil(10_000, a -> mTabs.getTabCount() > 1));
    }

    private HomeFragment home() {
        return (HomeFragment) ((FragmentActivity) mDriver.activity()).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
    }

    private Fragment page(int position) {
        mPager.setCurrentItem(position, false);
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is the
        // position by default. Waiting on that tag ensures the page is created before it is
        // returned.
        mDriver.runUntil(10_000, a -> home().getChildFragmentManager().findFragmentByTag("f" + position) != null);
        return home().getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private int tabNamed(String name) {
        // The loop starts at 1 because tab 0 is home. If no tab has the name, the AssertionError
        // fails the test with that name.
        for (int i = 1; i < mTabs.getTabCount(); i++) {
            TextView title = mTabs.getTabAt(i).getCustomView().findViewById(R.id.title);
            // contentEquals is used because the title comes back as a CharSequence that may be
            // styled, so equals on a String could miss it.
            if (name.contentEquals(title.getText())) return i;
        }
        throw new AssertionError("no tab " + name);
    }

    @Test
    public void categoryTabShowsItsColoursSubcategoriesAndNewsAndTheLogoReturnsHome() {
        assertTrue(page(0) instanceof HomeNewsFragment);
        int vesti = tabNamed("Vesti");
        View tab = mTabs.getTabAt(vesti).getCustomView();
        // The background colour is read before selection, and only its being non-transparent is
        // asserted.
        int idleColour = ((ColorDrawable) tab.getBackground()).getColor();

        mTabs.getTabAt(vesti).select();
        // The wait ends only when all three subcategory labels and a headline from that category
        // are on screen together.
        assertTrue(mDriver.runUntil(10_000, a -> mDriver.texts().containsAll(List.of("Politika", "Svet", "Hronika"))
                && mDriver.texts().contains("Skupština usvojila izmene zakona o javnim nabavkama")));
        assertEquals(View.VISIBLE, mDriver.activity().findViewById(R.id.subcategoriesLayout).getVisibility());
        assertTrue(idleColour != Color.TRANSPARENT);

        mDriver.activity().findViewById(R.id.logo).performClick();
        // A logo click moves the pager back to position 0, the home page.
        assertEquals(0, mPager.getCurrentItem());
    }

    @Test
    public void eachTabOpensThePageItsTypeAsksFor() {
        List<Class<?>> pages = new ArrayList<>();
        // Every position is visited in order, and each page() waits for its fragment, so the list
        // has exactly one class per tab.
        for (int i = 0; i < mTabs.getTabCount(); i++) pages.add(page(i).getClass());
        // home, category, sport, category, biz, superžena, category, lokal, putovanja, special, category, tag,
        // special pagination, video pagination
        assertEquals(List.of(HomeNewsFragment.class, NewsListFragment.class, SportNewsFragment.class,
                NewsListFragment.class, BizNewsFragment.class, SuperZenaNewsFragment.class, NewsListFragment.class,
                LokalNewsFragment.class, PutovanjaNewsFragment.class, SpecialFragment.class, NewsListFragment.class,
                NewsListFragment.class, NewsListFragment.class, VideoNewsListFragment.class), pages);
    }

    @Test
    public void aLatestNavigationItemGetsTheLatestPage() {
        Category latest = new Category(Category.Type.Latest, -100, Category.Website.B92, "Najnovije", "Najnovije",
                "#FFFFFF", "#2E2873", "#1C1B4A", "#FFFFFF", "", "", "", Collections.emptyList(), "");
        // The navigation is passed straight to the fragment, replacing the server's list with just
        // home and a Latest category. Because the category type chooses the page, position 1
        // becomes LatestNewsFragment.
        home().onGetNavigationSuccess(List.of(Category.createHome(), latest));
        assertTrue(page(1) instanceof LatestNewsFragment);
    }
}
