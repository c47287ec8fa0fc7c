/*
 * Drives the horoscope details screen under Robolectric by opening it through the activity's
 * screen navigator with a two-sign list and the first sign selected. Checks are made on the
 * WebView's last loaded URL and on the visible texts. Each time a new URL is awaited, the page
 * loads are finished through Views.finishPageLoads before the sign's title is awaited. The period
 * button changes only the period part of the URL, while a slider tap changes the sign and brings
 * the period back to day.
 */
package cubes.b92.screens.horoscope;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cubes.b92.R;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** The horoscope screen: a sign's title and day page, the period pages, and the slider switching sign. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    @Test
    public void horoscopeShowsPeriodsAndSwitchesSign() {
        NewsServer.ensureStarted();
        AppDriver driver = new AppDriver(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String images = "https://api.newsportal.example/images/horoscope/";
        List<HoroscopeItem> signs = List.of(new HoroscopeItem("Ovan", images + "1.png", 1), new HoroscopeItem("Bik", images + "2.png", 2));
        ((BaseActivity) driver.activity()).getActivityCompositionRoot().getScreenNavigator().openHoroscopeDetails(signs.get(0), signs);
        // The predicate is always false, so the driver runs the full 100 ms, which lets the
        // navigation's fragment transaction commit before the fragments are listed.
        driver.runUntil(100, a -> false);
        List<Fragment> fragments = ((FragmentActivity) driver.activity()).getSupportFragmentManager().getFragments();
        // The newest fragment in the manager's list is taken as the screen that was just opened.
        View root = fragments.get(fragments.size() - 1).requireView();
        WebView page = root.findViewById(R.id.webView);
        // Nothing about the page can be checked until some URL has been loaded, so this waits up
        // to 10 s for the first one.
        assertTrue(driver.runUntil(10_000, a -> shadowOf(page).getLastLoadedUrl() != null));
        Views.finishPageLoads(root);
        assertTrue(driver.runUntil(2_000, a -> Views.withText(root, "Ovan") != null));
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("period=day"));

        root.findViewById(R.id.week).performClick();
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("period=week"));

        RecyclerView slider = root.findViewById(R.id.rvHoroscopeItems);
        // The slider's second child is the second sign in the list, whose id is 2, so its URL must
        // carry sign=2.
        Views.tap(slider.getChildAt(1));
        assertTrue(driver.runUntil(10_000, a -> shadowOf(page).getLastLoadedUrl().contains("sign=2")));
        Views.finishPageLoads(root);
        assertTrue(driver.runUntil(2_000, a -> Views.withText(root, "Bik") != null));
        // The week period chosen before the sign switch is not kept, because the new sign's page
        // opens on the day period again.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("period=day"));
    }
}
