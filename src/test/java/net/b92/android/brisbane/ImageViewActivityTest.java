/*
 * Starts ImageViewActivity with an image URL on the stub server and a description in the intent.
 * The image arrives asynchronously, so the test polls until the ImageView holds a BitmapDrawable,
 * then checks the bitmap's width and that the caption shows the description.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** An article picture full screen: the image from its url, with its description. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Test
    public void showsTheImageFromItsUrlWithItsDescription() {
        NewsServer.ensureStarted();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("url", "https://api.newsportal.example/images/news/1001.png")
                .putExtra("description", "Foto: Tanjug");
        AppDriver driver = new AppDriver(ImageViewActivity.class, intent);
        ImageView image = driver.activity().findViewById(R.id.fullscreen_image);

        assertTrue(driver.runUntil(10_000, a -> image.getDrawable() instanceof BitmapDrawable));
        // The decoded bitmap must be 320 pixels wide, so an image decoded or scaled to any other
        // width fails here.
        assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        TextView caption = driver.activity().findViewById(R.id.fullscreen_image_description);
        // isShown needs the caption and all its parents to be visible, so passing a description
        // must make the caption appear.
        assertTrue(caption.isShown());
        assertEquals("Foto: Tanjug", caption.getText().toString());
    }
}
