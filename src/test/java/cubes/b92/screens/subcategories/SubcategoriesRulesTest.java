package cubes.b92.screens.subcategories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cubes.b92.R;
import cubes.b92.domain.model.Category;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.news_list.NewsListFragment;
import cubes.b92.screens.news_websites.sport.SportNewsFragment;
import cubes.b92.testing.Ui;

/** Each tab of the subcategories pager gets the page of its type. */
@RunWith(RobolectricTestRunner.class)
public class SubcategoriesRulesTest {

    private static Category.Subcategory sub(Category.Type type, int id, String name, String apiUrl) {
        return new Category.Subcategory(type, id, Category.Website.Sport, name, name, "#FFFFFF", "#03298C",
                "#0A3FC4", "#FFFFFF", null, "", apiUrl, "");
    }

    @Test
    public void sportSiteTabShowsTheSportSitePage() {
        // As the navigation maps the sport site with a submenu: a leading "Naslovna" of the site's own type.
        Category.Subcategory home = sub(Category.Type.WebsiteSport, 3, "Naslovna", "https://api.newsportal.example/api/website?site=3");
        Category.Subcategory football = sub(Category.Type.Category, 301, "Fudbal", "https://api.newsportal.example/api/category?id=301");
        Category sport = new Category(Category.Type.WebsiteSport, 3, Category.Website.Sport, "Sport", "Sport", "#FFFFFF",
                "#03298C", "#0A3FC4", "#FFFFFF", null, "", home.apiUrl(), List.of(home, football), "");

        MainActivity activity = Ui.startMain();
        new ScreenNavigator(activity).openSubcategory(sport, football);
        Ui.waitFor(2_000, () -> subcategories(activity) != null && subcategories(activity).getView() != null);
        Fragment screen = subcategories(activity);
        ViewPager2 pager = screen.requireView().findViewById(R.id.viewPager2);
        Ui.waitFor(2_000, () -> screen.getChildFragmentManager().findFragmentByTag("f1") != null);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(screen.getChildFragmentManager().findFragmentByTag("f1") instanceof NewsListFragment);

        ((TabLayout) screen.requireView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        Ui.waitFor(2_000, () -> screen.getChildFragmentManager().findFragmentByTag("f0") != null);
        assertTrue(screen.getChildFragmentManager().findFragmentByTag("f0") instanceof SportNewsFragment);
    }

    private static Fragment subcategories(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SubcategoriesFragment).findFirst().orElse(null);
    }
}
