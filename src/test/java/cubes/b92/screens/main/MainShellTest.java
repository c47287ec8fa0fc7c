/*
 * Exercises the main activity's bottom navigation and its video popup. start() launches
 * MainActivity through AppDriver, and both start() and tap() then run 600 ms of frames, so every
 * check sees the state after the popup's slide. The first test walks each tab, toggles the popup
 * with the video item, then picks the popup's last entry to reach the video screen. The second
 * test follows the back presses in order: they close the popup, then go to the home tab, then
 * finish the activity.
 */
package cubes.b92.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cubes.b92.R;
import cubes.b92.screens.main.home.HomeFragment;
import cubes.b92.screens.main.latest.LatestNewsFragment;
import cubes.b92.screens.main.menu.MenuFragment;
import cubes.b92.screens.main.sport.SportFragment;
import cubes.b92.screens.main.video.VideoFragment;
import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private AppDriver mDriver;
    private MainActivity mActivity;

    private void start() {
        NewsServer.ensureStarted();
        // the driver keeps frames from moving the clock, so the home carousel lets the looper go idle
        mDriver = new AppDriver(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        mActivity = (MainActivity) mDriver.activity();
        idle();
    }

    /** Runs the frames of the popup's 300 ms slide. */
    private void idle() {
        // The predicate is always false, so the whole 600 ms runs, which is twice the 300 ms
        // slide.
        mDriver.runUntil(600, a -> false);
    }

    private void tap(int itemId) {
        // The item's view is clicked as a user would click it, rather than the selection being set
        // in code.
        mActivity.findViewById(itemId).performClick();
        idle();
    }

    private Fragment shown() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private BottomNavigationView nav() {
        return mActivity.findViewById(R.id.bottomNavigation);
    }

    private View popup() {
        return mActivity.findViewById(R.id.videoPopup);
    }

    @Test
    public void bottomNavigationOpensEachTabAndVideoThroughItsPlatformPopup() {
        start();
        // The navigation view's first child holds the item views, and index 2 is the home item,
        // whose label is read from its nested children.
        ViewGroup homeItem = (ViewGroup) ((ViewGroup) nav().getChildAt(0)).getChildAt(2);
        assertEquals("B92", ((TextView) ((ViewGroup) homeItem.getChildAt(0)).getChildAt(0)).getText().toString());
        assertTrue(shown() instanceof HomeFragment);

        tap(R.id.latest);
        assertTrue(shown() instanceof LatestNewsFragment);
        tap(R.id.sport);
        assertTrue(shown() instanceof SportFragment);
        tap(R.id.menu);
        assertTrue(shown() instanceof MenuFragment);

        tap(R.id.video);
        assertEquals(View.VISIBLE, popup().getVisibility());
        // Opening the popup leaves the earlier tab selected; only picking an entry moves the
        // selection to video.
        assertEquals(R.id.menu, nav().getSelectedItemId());
        ViewGroup platforms = mActivity.findViewById(R.id.platformsContainer);
        // The container has one child per VideoPlatform value plus one more; that extra child is
        // the last one, which is clicked below.
        assertEquals(VideoPlatform.values().length + 1, platforms.getChildCount());
        tap(R.id.video);
        assertEquals(View.GONE, popup().getVisibility());

        tap(R.id.video);
        // Clicking the last entry opens VideoFragment, selects the video item and hides the popup.
        platforms.getChildAt(platforms.getChildCount() - 1).performClick();
        idle();
        assertTrue(shown() instanceof VideoFragment);
        assertEquals(R.id.video, nav().getSelectedItemId());
        assertEquals(View.GONE, popup().getVisibility());

        tap(R.id.home);
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void backClosesThePopupThenReturnsHomeThenLeaves() {
        start();
        tap(R.id.latest);
        tap(R.id.video);

        // With the popup open, back only hides it and the latest tab stays shown.
        mActivity.onBackPressed();
        idle();
        assertEquals(View.GONE, popup().getVisibility());
        assertTrue(shown() instanceof LatestNewsFragment);

        mActivity.onBackPressed();
        idle();
        // From a tab other than home, back goes to home instead of leaving the activity.
        assertEquals(R.id.home, nav().getSelectedItemId());
        assertTrue(shown() instanceof HomeFragment);
        assertFalse(mActivity.isFinishing());

        mActivity.onBackPressed();
        idle();
        // Only from the home tab does back finish the activity.
        assertTrue(mActivity.isFinishing());
    }
}
