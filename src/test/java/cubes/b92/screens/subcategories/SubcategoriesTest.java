/*
 * Checks the subcategories screen in two ways. The first goes through the menu of a started
 * MainActivity, where tapping a subcategory opens coloured tabs at that subcategory. The second
 * goes through ScreenNavigator with a hand-built Sport category, where each tab's page type
 * follows its subcategory's type. Pages are found by the f-plus-position tags the ViewPager2
 * adapter gives its fragments. Each step waits through Ui.waitFor for the fragment or rows it
 * needs.
 */
package cubes.b92.screens.subcategories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import cubes.b92.R;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.main.menu.MenuFragment;
import cubes.b92.screens.news_list.NewsListFragment;
import cubes.b92.screens.news_websites.sport.SportNewsFragment;
import cubes.b92.testing.Ui;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** The subcategories screen: coloured toolbar and tabs, opened at the chosen subcategory, a page per tab type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SubcategoriesTest {

    /**
     * Title of an article the server's Svet list is expected to hold; seeing it proves the page
     * loaded that list.
     */
    private static final String SVET_FIRST = "Samit o klimi završen dogovorom o smanjenju emisija";

    /**
     * A Sport-site subcategory with fixed colours. The name fills both name fields, and only type,
     * id, name and apiUrl vary.
     */
    private static Category.Subcategory sub(Category.Type type, int id, String name, String apiUrl) {
        return new Category.Subcategory(type, id, Category.Website.Sport, name, name, "#FFFFFF", "#03298C",
                "#0A3FC4", "#FFFFFF", null, "", apiUrl, "");
    }

    @Test
    public void subcategoryFromTheMenuOpensColouredTabsAtIt() {
        NewsServer.ensureStarted();
        MainActivity activity = Ui.startMain();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu);
        // The menu fragment and its list appear only after the tab switch is processed, so the
        // wait covers both.
        Ui.waitFor(30_000, () -> menuList(activity) != null && Ui.row(menuList(activity), "Vesti") != null);
        // Expanding Vesti adds its subcategory rows, among them Svet, which is tapped next.
        Ui.row(menuList(activity), "Vesti").findViewById(R.id.showSubcategories).performClick();
        Ui.waitFor(1_000, () -> Ui.row(menuList(activity), "Svet") != null);
        Ui.row(menuList(activity), "Svet").performClick();

        Ui.waitFor(5_000, () -> subcategories(activity) != null && subcategories(activity).getView() != null);
        View screen = subcategories(activity).requireView();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals("Vesti", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        // The tab strip and the bar holding the back button share the Vesti colour, #C8102E.
        int colour = ((ColorDrawable) tabs.getBackground()).getColor();
        assertEquals(Color.parseColor("#C8102E"), colour);
        assertEquals(colour, ((ColorDrawable) ((View) screen.findViewById(R.id.back).getParent()).getBackground()).getColor());
        List<String> names = new java.util.ArrayList<>();
        // Tabs use custom views, so each name is the joined text of its view.
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.join("", Views.texts(tabs.getTabAt(i).getCustomView())));
        assertEquals(List.of("Naslovna", "Politika", "Svet", "Hronika"), names);
        // Svet is third of the four tabs, so the pager opens at index 2.
        assertEquals(2, ((ViewPager2) screen.findViewById(R.id.viewPager2)).getCurrentItem());

        // The page is the subcategory's news list, from the server.
        Ui.waitFor(30_000, () -> {
            // ViewPager2's fragment adapter tags each page f plus its item id, which here is
            // position 2.
            Fragment page = subcategories(activity).getChildFragmentManager().findFragmentByTag("f2");
            return page instanceof NewsListFragment && page.getView() != null
                    && Views.texts(page.requireView()).contains(SVET_FIRST);
        });
    }

    /**
     * Null until a MenuFragment has a view; the waits above retry it.
     */
    private static RecyclerView menuList(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MenuFragment && f.getView() != null).findFirst()
                .map(f -> (RecyclerView) f.requireView().findViewById(R.id.recyclerView)).orElse(null);
    }

    @Test
    public void sportSiteTabShowsTheSportSitePage() {
        // As the navigation maps the sport site with a submenu: a leading "Naslovna" of the site's own type.
        Category.Subcategory home = sub(Category.Type.WebsiteSport, 3, "Naslovna", "https://api.newsportal.example/api/website?site=3");
        Category.Subcategory football = sub(Category.Type.Category, 301, "Fudbal", "https://api.newsportal.example/api/category?id=301");
        // The parent lists home first and football second, so football sits at tab 1 and home at
        // tab 0.
        Category sport = new Category(Category.Type.WebsiteSport, 3, Category.Website.Sport, "Sport", "Sport", "#FFFFFF",
                "#03298C", "#0A3FC4", "#FFFFFF", null, "", home.apiUrl(), List.of(home, football), "");

        MainActivity activity = Ui.startMain();
        // Opened directly, with no menu and no server wait; the pager should start at football's
        // tab.
        new ScreenNavigator(activity).openSubcategory(sport, football);
        Ui.waitFor(2_000, () -> subcategories(activity) != null && subcategories(activity).getView() != null);
        Fragment screen = subcategories(activity);
        ViewPager2 pager = screen.requireView().findViewById(R.id.viewPager2);
        Ui.waitFor(2_000, () -> screen.getChildFragmentManager().findFragmentByTag("f1") != null);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(screen.getChildFragmentManager().findFragmentByTag("f1") instanceof NewsListFragment);

        ((TabLayout) screen.requireView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        Ui.waitFor(2_000, () -> screen.getChildFragmentManager().findFragmentByTag("f0") != null);
        // The home subcategory, of type WebsiteSport, gets the sport site page rather than a plain
        // news list.
        assertTrue(screen.getChildFragmentManager().findFragmentByTag("f0") instanceof SportNewsFragment);
    }

    /**
     * The first SubcategoriesFragment in main's fragment manager, or null while none has been
     * added.
     */
    private static Fragment subcategories(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubcategoriesFragment).findFirst().orElse(null);
    }
}
