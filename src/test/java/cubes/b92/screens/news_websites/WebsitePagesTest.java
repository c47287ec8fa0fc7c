/*
 * Drives the whole app under Robolectric to a site's page in the home pager, waits until that
 * page's content is shown, then taps an item and checks which detail screen comes to the front.
 * The Biz test taps a video and checks that the result is a swipe pager over the page's videos,
 * opened on the tapped one. The Sport test taps the ticker with raw touch events and checks that
 * exactly one back-stack entry results. Every wait polls driver.runUntil with a time limit and
 * asserts on the boolean it returns.
 */
package cubes.b92.screens.news_websites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cubes.b92.screens.news_details.SingleNewsSwipeFragment;
import cubes.b92.screens.news_websites.sport.view.rv_items.chyron.RvAdapterChyron;
import cubes.b92.screens.video_details.VideoDetailsSwipeFragment;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.HomeTabs;
import cubes.b92.testing.Views;

/** The sites' pages in the home pager, and what their taps open. */
@RunWith(RobolectricTestRunner.class)
public class WebsitePagesTest {

    @Test
    public void bizPageShowsItsSectionsAndAVideoOpensWithThePageVideos() {
        AppDriver driver = HomeTabs.open("Biz");
        // Waiting for a known headline shows the page has been loaded and bound before anything is
        // tapped, so the click below cannot run before its row exists.
        assertTrue(driver.runUntil(20_000, a -> driver.texts().contains("Inflacija usporila treći mesec zaredom")));
        assertTrue(Views.click(driver.activity(), "Video: pregled dana"));
        assertTrue(driver.runUntil(20_000, a -> Views.front(a) instanceof VideoDetailsSwipeFragment));
        ViewPager2 pager = Views.all(Views.front(driver.activity()).requireView(), ViewPager2.class).get(0);
        // The pager holds one item per video (4 here) and opens on the tapped video, at index 1
        // rather than 0.
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void sportTickerTapOpensTheArticleOnce() {
        AppDriver driver = HomeTabs.open("Sport");
        assertTrue(driver.runUntil(20_000, a -> driver.texts().contains("FK Avala slavila u derbiju kola")));
        // The ticker is found by its adapter type rather than by an id; orElseThrow fails the test
        // if no shown list uses RvAdapterChyron.
        RecyclerView ticker = Views.all(driver.activity(), RecyclerView.class).stream()
                .filter(list -> list.getAdapter() instanceof RvAdapterChyron).findFirst().orElseThrow();
        // a tap on the first entry, between two steps of the ticker's own scrolling
        ticker.stopScroll();
        View entry = ticker.getChildAt(0);
        // getLeft and getTop are relative to the ticker, which is also where the events are
        // dispatched, so this is the centre of the entry in the ticker's own coordinates.
        float x = entry.getLeft() + entry.getWidth() / 2f;
        float y = entry.getTop() + entry.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        ticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP at the same point, 50 ms apart, form one tap with no movement, so the list
        // treats it as a click and not a drag.
        ticker.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(driver.runUntil(20_000, a -> Views.front(a) instanceof SingleNewsSwipeFragment));
        // The predicate never holds, so this just runs the app for 500 ms, giving a second open,
        // if the tap caused one, time to reach the back stack before it is counted.
        driver.runUntil(500, a -> false);
        FragmentManager fm = ((FragmentActivity) driver.activity()).getSupportFragmentManager();
        assertEquals(1, fm.getBackStackEntryCount());
    }
}
