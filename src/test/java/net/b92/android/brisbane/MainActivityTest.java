package net.b92.android.brisbane;

import static cubes.b92.testing.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.b92.android.brisbane.NewsSections.AdapterNewsSections;
import net.b92.android.brisbane.testing.OldScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** The older main screen: sections menu and pager from the stand-in, menu taps, swipes, refresh and the logo. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void sectionsFillMenuAndPagerWhichTapsSwipesAndRefreshesDrive() {
        NewsServer.ensureStarted();
        AppDriver driver = new AppDriver(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity main = driver.activity();
        ViewGroup menu = main.findViewById(R.id.mnuCategories);
        ViewPager pager = main.findViewById(R.id.newsListPager);

        // The home page lists a header and the top news of each of its categories.
        assertTrue(driver.runUntil(20_000, a -> withText(page(pager, 0), "Skupština usvojila izmene zakona o javnim nabavkama") != null));
        assertNotNull(withText(page(pager, 0), "Vesti"));
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) tabs.add(((TextView) menu.getChildAt(i)).getText().toString());
        assertEquals(List.of("NASLOVNA", "NAJNOVIJE", "VESTI", "LIFE", "ZELENA PRESTONICA", "TEHNOPOLIS", "KULTURA", "EVROBASKET"), tabs);
        assertEquals(8, pager.getAdapter().getCount());

        // A tab turns the pager to its section; a swipe moves the highlight to the page's tab.
        withText(menu, "LIFE").performClick();
        assertTrue(driver.runUntil(10_000, a -> pager.getCurrentItem() == 3
                && withText(page(pager, 3), "Lekari savetuju: pola sata šetnje dnevno menja mnogo") != null));
        pager.setCurrentItem(5, true);
        assertTrue(driver.runUntil(10_000, a -> ((TextView) menu.getChildAt(5)).getCurrentTextColor() == Color.WHITE
                && withText(page(pager, 5), "Test: sklopivi telefon izdržao 200.000 savijanja") != null));
        assertTrue(((TextView) menu.getChildAt(3)).getCurrentTextColor() != Color.WHITE);

        // The refresh button, and a pull on the list, download the page again.
        ListAdapter before = list(pager, 5).getAdapter();
        main.findViewById(R.id.btnRefresh).performClick();
        assertTrue(driver.runUntil(10_000, a -> list(pager, 5).getAdapter() != before));
        ListAdapter refreshed = list(pager, 5).getAdapter();
        OldScreens.pull((SwipeRefreshLayout) list(pager, 5).getParent());
        assertTrue(driver.runUntil(10_000, a -> list(pager, 5).getAdapter() != refreshed));

        // The logo starts the screen anew.
        main.findViewById(R.id.btnLogo).performClick();
        assertTrue(main.isFinishing());
        assertTrue(driver.runUntil(10_000, a -> a != main && a instanceof MainActivity));
    }

    private static View page(ViewPager pager, int position) {
        // no page yet while the sections are on their way
        Fragment page = pager.getAdapter() == null ? null : ((AdapterNewsSections) pager.getAdapter()).getItem(position);
        View view = page == null ? null : page.getView();
        return view != null ? view : new View(pager.getContext());
    }

    private static ListView list(ViewPager pager, int position) {
        ViewGroup swipe = (ViewGroup) ((ViewGroup) page(pager, position)).getChildAt(0);
        for (int i = 0; ; i++) {
            if (swipe.getChildAt(i) instanceof ListView list) return list;
        }
    }
}
