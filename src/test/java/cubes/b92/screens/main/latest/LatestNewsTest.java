/*
 * Opens MainActivity, taps the latest item and waits up to 20 s for the category spinner to get an
 * adapter and for a known headline to show. It then finds the Kultura entry in the spinner and
 * selects it. The test passes when that category's headline appears and the first one is gone.
 * shows() matches substrings across every text the driver can see.
 */
package cubes.b92.screens.main.latest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cubes.b92.R;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** The latest tab over the stand-in: category spinner, then the latest news of the chosen category. */
@RunWith(RobolectricTestRunner.class)
public class LatestNewsTest {

    private static boolean shows(AppDriver driver, String text) {
        // A substring match is used, so only part of a headline needs to appear in a longer text.
        return driver.texts().stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void latestTabListsNewsByTheChosenCategory() {
        NewsServer.ensureStarted();
        AppDriver driver = new AppDriver(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        driver.activity().findViewById(R.id.latest).performClick();
        assertTrue(driver.runUntil(20_000, a -> {
            Spinner spinner = a.findViewById(R.id.spinner);
            return spinner != null && spinner.getAdapter() != null
                    && shows(driver, "teniski turnir u Beogradu");
        }));
        Spinner spinner = driver.activity().findViewById(R.id.spinner);
        assertEquals("Sve kategorije", spinner.getAdapter().getItem(0));

        // The search starts at 1 because position 0 is the all-categories entry. The loop has no
        // upper bound, so the spinner must contain Kultura.
        int kultura = 1;
        while (!"Kultura".equals(spinner.getAdapter().getItem(kultura))) kultura++;
        spinner.setSelection(kultura);
        // Requiring the first headline to be gone shows that the list was replaced rather than
        // added to.
        assertTrue(driver.runUntil(20_000, a -> shows(driver, "koncert na tvrđavi")
                && !shows(driver, "teniski turnir u Beogradu")));
    }
}
