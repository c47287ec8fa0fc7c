/*
 * Drives the app from its splash screen to the sport tab, with NewsServer answering, and checks
 * where the sport menu's entries lead. setUp ends with the sport site's page loaded and the drawer
 * open with its menu items shown, so each test starts from a tap in that menu. A category tap must
 * swap the site's page for the category list inside the same tab. A special's row must open the
 * subcategory screen.
 */
package cubes.b92.screens.main.sport;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cubes.b92.R;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.news_list.NewsListFragment;
import cubes.b92.screens.splash.SplashActivity;
import cubes.b92.screens.subcategories.SubcategoriesFragment;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** The sport tab: the sport site's page, and the sport menu's categories and specials. */
@RunWith(RobolectricTestRunner.class)
public class SportTabTest {

    private AppDriver mDriver;
    private DrawerLayout mDrawer;

    @Before
    public void setUp() {
        NewsServer.ensureStarted();
        mDriver = new AppDriver(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // The assert fails the test when runUntil reports that the condition never held within the
        // limit.
        assertTrue(mDriver.runUntil(20_000, a -> a instanceof MainActivity));
        ((BottomNavigationView) mDriver.activity().findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.sport);
        // the sport site's page, and its menu loaded in the drawer, which the user swipes open
        assertTrue(mDriver.runUntil(20_000, a -> mDriver.texts().contains("FK Avala slavila u derbiju kola")));
        // The first DrawerLayout found in the activity is taken as the drawer that holds the sport
        // menu.
        mDrawer = Views.all(mDriver.activity(), DrawerLayout.class).get(0);
        // Passing false opens the drawer without animation, so its menu is laid out at once.
        mDrawer.openDrawer(GravityCompat.START, false);
        // The "Reprezentacija" entry being found means the menu's items have loaded.
        assertTrue(mDriver.runUntil(20_000, a -> Views.text(a, "Reprezentacija") != null));
    }

    @Test
    public void menuCategoryOpensItsListInTheTab() {
        assertTrue(Views.click(mDriver.activity(), "Košarka"));
        // Both conditions are required: the category story must be shown and the site page's story
        // must be gone.
        assertTrue(mDriver.runUntil(20_000, a -> mDriver.texts().contains("KK Morava izborila plej-of")
                && !mDriver.texts().contains("FK Avala slavila u derbiju kola")));
        SportFragment sport = (SportFragment) Views.front(mDriver.activity());
        // The list must be a child of the sport fragment, which shows it opened inside the tab.
        assertTrue(sport.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewsListFragment));
    }

    @Test
    public void menuSpecialOpensItsSubcategoryScreen() {
        // the special's row shows its menu logo in place of the name
        RecyclerView menu = mDrawer.getChildAt(1).findViewById(R.id.recyclerView);
        // Adapter position 3 is the special's row, inside the drawer's second child view.
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(mDriver.runUntil(20_000, a -> Views.front(a) instanceof SubcategoriesFragment
                && mDriver.texts().contains("Sve vesti")));
    }
}
