/*
 * Tests the menu tab on a tall screen configuration. openMenu starts MainActivity through Ui,
 * selects the menu item and waits until the last row, Kontakt, is laid out, then keeps the menu's
 * RecyclerView. tapRow finds a row by its text, fails if it is missing, clicks it and waits one
 * second. The tests check row order and what rows do: a category row selects its home tab, the
 * subcategory list can expand and close, and other rows start intents. They also check search, the
 * logo and a WebViewActivity built from a started intent.
 */
package cubes.b92.screens.main.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import cubes.b92.R;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.main.home.HomeFragment;
import cubes.b92.screens.search.SearchFragment;
import cubes.b92.screens.settings.SettingsActivity;
import cubes.b92.screens.webview.WebViewActivity;
import cubes.b92.testing.Ui;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** The menu tab: its category rows, subcategories, the other rows, the search icon and the logo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MenuTest {

    private MainActivity mActivity;
    private BottomNavigationView mBottomNavigation;
    private RecyclerView mList;

    @Before
    public void openMenu() {
        NewsServer.ensureStarted();
        mActivity = Ui.startMain();
        mBottomNavigation = mActivity.findViewById(R.id.bottomNavigation);
        mBottomNavigation.setSelectedItemId(R.id.menu);
        // The screen is tall enough for every menu row to be laid out.
        Ui.waitFor(30_000, () -> menu() != null && menu().getView() != null
                && Views.texts(menu().requireView()).contains("Kontakt"));
        mList = menu().requireView().findViewById(R.id.recyclerView);
    }

    private Fragment menu() {
        // The fragment list is scanned rather than looked up by id. Null is returned until the
        // fragment is added, so the polls in waitFor can keep trying.
        for (Fragment f : mActivity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MenuFragment) return f;
        }
        return null;
    }

    private void tapRow(String text) {
        View row = Ui.row(mList, text);
        assertNotNull(text, row);
        row.performClick();
        Ui.waitFor(1_000, () -> true);
    }

    @Test
    public void categoryRowSwitchesHomeToThatCategory() {
        List<String> texts = Views.texts(mList);
        // Categories first (the home entry is dropped), then the divider and the other rows.
        assertTrue(texts.toString(), texts.indexOf("Vesti") >= 0 && !texts.contains("Naslovna"));
        assertTrue(texts.indexOf("Vesti") < texts.indexOf("Podešavanja"));
        // The rows from Podešavanja to the end must be exactly these six, in this order, so any
        // added, missing or moved row fails the test.
        assertEquals(List.of("Podešavanja", "Marketing", "Impresum", "Pravila korišćenja", "Politika privatnosti", "Kontakt"),
                texts.subList(texts.indexOf("Podešavanja"), texts.size()));

        tapRow("Tehnopolis");
        // A category row selects the home item, and the pager's current tab must carry that
        // category's title.
        Ui.waitFor(30_000, () -> mBottomNavigation.getSelectedItemId() == R.id.home && home() != null
                && home().getView() != null && currentHomeTab().equals("Tehnopolis"));
    }

    private HomeFragment home() {
        for (Fragment f : mActivity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment h) return h;
        }
        return null;
    }

    private String currentHomeTab() {
        ViewPager2 pager = home().requireView().findViewById(R.id.viewPager2);
        com.google.android.material.tabs.TabLayout tabs = home().requireView().findViewById(R.id.tabLayout);
        // An empty string is returned while the tabs or the current tab are missing, so the
        // waitFor predicate keeps polling instead of throwing.
        if (tabs == null || tabs.getTabAt(pager.getCurrentItem()) == null) return "";
        // The tab title is put together from every text in the tab's custom view.
        return String.join("", Views.texts(tabs.getTabAt(pager.getCurrentItem()).getCustomView()));
    }

    @Test
    public void subcategoriesShowUnderTheirCategoryAndBackReturns() {
        Ui.row(mList, "Vesti").findViewById(R.id.showSubcategories).performClick();
        Ui.waitFor(1_000, () -> Ui.row(mList, "Politika") != null);
        // Once expanded, the list holds exactly these five rows: the category, then Naslovna, then
        // its three subcategories.
        assertEquals(List.of("Vesti", "Naslovna", "Politika", "Svet", "Hronika"), Views.texts(mList));

        Ui.row(mList, "Vesti").findViewById(R.id.back).performClick();
        // The back button on the category row brings back the full list, which is checked by
        // Kontakt and by another category row.
        Ui.waitFor(1_000, () -> Ui.row(mList, "Kontakt") != null);
        assertTrue(Views.texts(mList).contains("Tehnopolis"));
    }

    @Test
    public void otherRowsSearchAndLogoOpenTheirScreens() {
        tapRow("Impresum");
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // intent started by its own tap.
        Intent page = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Impresum", page.getStringExtra("title"));
        assertEquals("https://api.b92.net/api/pages/1", page.getStringExtra("url"));

        tapRow("Kontakt");
        Intent contact = shadowOf(mActivity).getNextStartedActivity();
        // Kontakt opens its page with ACTION_VIEW instead of WebViewActivity.
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals("https://www.b92.net/stranica/kontakt", contact.getDataString());

        tapRow("Podešavanja");
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());

        tapRow("TV program");
        assertEquals("https://www.newsportal.example/tv-program", shadowOf(mActivity).getNextStartedActivity().getDataString());

        tapRow("Sport");
        // The Sport row switches the bottom navigation instead of starting an activity.
        Ui.waitFor(1_000, () -> mBottomNavigation.getSelectedItemId() == R.id.sport);

        mBottomNavigation.setSelectedItemId(R.id.menu);
        Ui.waitFor(30_000, () -> menu() != null && menu().getView() != null);
        menu().requireView().findViewById(R.id.search).performClick();
        Ui.waitFor(1_000, () -> mActivity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SearchFragment));

        // Back leaves the search screen, so the menu's logo can be clicked afterwards.
        mActivity.getOnBackPressedDispatcher().onBackPressed();
        Ui.waitFor(1_000, () -> true);
        menu().requireView().findViewById(R.id.logo).performClick();
        Ui.waitFor(1_000, () -> mBottomNavigation.getSelectedItemId() == R.id.home);
    }

    @Test
    public void webPageShowsItsTitleAndLoadsItsUrlAndBackClosesIt() {
        tapRow("Pravila korišćenja");
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        // Robolectric records the intent without launching it, so the web page activity is built
        // from that intent here.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertTrue(Views.texts(page.getWindow().getDecorView()).contains("Pravila korišćenja"));
        WebView web = Ui.all(page.getWindow().getDecorView(), WebView.class).get(0);
        // The WebView loads the url extra that this row put in the intent.
        assertEquals("https://api.b92.net/api/pages/3", shadowOf(web).getLastLoadedUrl());

        page.findViewById(R.id.back).performClick();
        // The screen's back button finishes the activity.
        assertTrue(page.isFinishing());
    }
}
