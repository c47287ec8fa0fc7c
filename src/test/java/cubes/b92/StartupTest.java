/*
 * Starts the app at SplashActivity against the local NewsServer. The test passes only if
 * AppDriver.runUntil returns true within its 20,000 ms limit, which requires MainActivity to be in
 * front and to show the first home-feed headline.
 */
package cubes.b92;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.splash.SplashActivity;
import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** The program starts: Splash checks the stand-in's update info and MainActivity shows the home feed. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void splashOpensMainWithTheHomeFeed() {
        NewsServer.ensureStarted();
        AppDriver driver = new AppDriver(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // Both parts must hold on the same check: the current activity is MainActivity, and the
        // driver's texts contain this exact headline. The boolean that runUntil returns is
        // asserted, so running out of time fails the test.
        assertTrue(driver.runUntil(20_000, activity -> activity instanceof MainActivity
                && driver.texts().contains("Skupština usvojila izmene zakona o javnim nabavkama")));
    }
}
