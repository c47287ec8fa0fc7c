/*
 * Opens GalleryActivity with a gallery url and an analytics name as intent extras, then steps
 * through its four images with the previous, next and close buttons. The "i/n" position text shows
 * the wrap: previous from 1/4 gives 4/4, and two taps on next from there give 1/4 and then 2/4.
 */
package cubes.b92.screens.gallery;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cubes.b92.R;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** The gallery of an article link: its images with captions, "i/n", wrapping previous and next, close. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void galleryPagesWrapAroundAndClose() {
        NewsServer.ensureStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra("url", "https://api.newsportal.example/api/gallery/1")
                .putExtra("analytics_name", "Galerija/B92/1001");
        AppDriver driver = new AppDriver(GalleryActivity.class, intent);
        View root = driver.activity().getWindow().getDecorView();
        // Both the position text and the first caption must show within 10 seconds before any
        // click.
        assertTrue(driver.runUntil(10_000, a -> Views.withText(root, "1/4") != null
                && Views.withText(root, "Poslanici tokom glasanja") != null));

        root.findViewById(R.id.previous).performClick();
        assertTrue(driver.runUntil(2_000, a -> Views.withText(root, "4/4") != null));
        root.findViewById(R.id.next).performClick();
        root.findViewById(R.id.next).performClick();
        assertTrue(driver.runUntil(2_000, a -> Views.withText(root, "2/4") != null));

        root.findViewById(R.id.close).performClick();
        // Close finishes the activity at once, with no looper run needed.
        assertTrue(driver.activity().isFinishing());
    }
}
