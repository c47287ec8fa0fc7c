/*
 * Starts ImageFullscreenActivity with a gallery image URL in its "url" extra, and waits up to 10 s
 * for the photo view to be given a drawable from NewsServer.
 */
package cubes.b92.screens.news_details;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cubes.b92.R;
import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class ImageFullscreenTest {

    @Test
    public void imageLoadsIntoThePhotoView() {
        NewsServer.ensureStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageFullscreenActivity.class)
                .putExtra("url", "https://api.newsportal.example/images/gallery/1/1.png");
        AppDriver driver = new AppDriver(ImageFullscreenActivity.class, intent);
        ImageView photo = driver.activity().findViewById(R.id.photoView);

        // The drawable stays null until the image has been loaded, so a non-null one means the URL
        // was fetched and shown.
        assertTrue(driver.runUntil(10_000, a -> photo.getDrawable() != null));
    }
}
