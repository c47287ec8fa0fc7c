/*
 * Starts the app from SplashActivity under an AppDriver and runs until MainActivity shows a tab
 * with the given name. It then selects that tab and returns the driver for further steps.
 */
package cubes.b92.testing;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.robolectric.RuntimeEnvironment;

import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.splash.SplashActivity;
import stubs.server.NewsServer;

/** Starts the program and opens one tab of the home pager, as a user taps it. */
public final class HomeTabs {

    private HomeTabs() {
    }

    /**
     * Waits up to 20 seconds; the assertion fails the test if main or the tab never appears.
     */
    public static AppDriver open(String tabName) {
        NewsServer.ensureStarted();
        AppDriver driver = new AppDriver(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertTrue(driver.runUntil(20_000, a -> a instanceof MainActivity && tab(a, tabName) != null));
        tab(driver.activity(), tabName).select();
        return driver;
    }

    private static TabLayout.Tab tab(Activity activity, String name) {
        for (TabLayout tabs : Views.all(activity, TabLayout.class)) {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                View custom = tab.getCustomView();
                TextView title = custom == null ? null : custom.findViewById(cubes.b92.R.id.title);
                // A tab matches on its own text, or failing that on the title view of its custom
                // view. A tab with neither is compared against an empty string.
                if (name.contentEquals(tab.getText() != null ? tab.getText() : title != null ? title.getText() : "")) return tab;
            }
        }
        // Null when no TabLayout in the activity has a tab of that name.
        return null;
    }
}
