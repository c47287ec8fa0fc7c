/*
 * Checks both ways a photo reaches the upload form: picked through ACTION_PICK from
 * GalleryActivity, or handed in by an ACTION_SEND intent. Each test writes a PNG with png() and
 * registers it with MediaStoreStandIn under a media path. It then drives GalleryShareActivity
 * through AppDriver and calls send(). send() fills the form, accepts the disclaimer when one
 * shows, and waits until the activity is finishing. It then finds the server's record of the
 * upload by its description.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import net.b92.android.brisbane.testing.LegacyHttpTestRunner;
import net.b92.android.brisbane.testing.Forms;
import net.b92.android.brisbane.testing.MediaStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import cubes.b92.testing.AppDriver;
import stubs.server.LegacyMedia;
import stubs.server.NewsServer;

/** A photo picked on the gallery screen, or shared from another app, is sent with the sender's details. */
@RunWith(LegacyHttpTestRunner.class)
public class GalleryShareActivityTest {

    @Before
    public void startServer() {
        NewsServer.ensureStarted();
    }

    @Test
    public void pickedPhotoIsUploaded() throws IOException {
        Uri photo = MediaStoreStandIn.add("internal/images/media/5", png("picked.png", 800, 600));
        AppDriver app = new AppDriver(GalleryActivity.class, new Intent());
        // The pick button is tapped only once the grid has an adapter, that is, after the first
        // load has finished.
        assertTrue(app.runUntil(10_000, a -> ((GridView) a.findViewById(R.id.gridGallery)).getAdapter() != null));
        Forms.tap(app.activity(), "Izaberi sliku");
        // No picker runs. The pick request is taken from the shadow, and the result fed back
        // carries the photo's Uri as its data.
        Intent pick = shadowOf(app.activity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(app.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(app.runUntil(10_000, a -> a instanceof GalleryShareActivity));
        // The chosen image must be on screen before the form is filled.
        assertNotNull(((ImageView) app.activity().findViewById(R.id.imgView)).getDrawable());

        Map<String, String> upload = send(app, "Jelena Đorđević", "Zlatibor, jutros", "Magla nad jezerom");
        assertEquals("Jelena Đorđević", upload.get("ime"));
        assertEquals("jelena@example.com", upload.get("email"));
        assertEquals("Zlatibor, jutros", upload.get("mesto"));
        // The uploaded file name is fixed and differs from the picked file's own name.
        assertEquals("b92-4upload.jpg", upload.get("slika"));
        // The byte count of the file part; more than zero shows that the image itself was sent.
        assertTrue(Integer.parseInt(upload.get("slika.bytes")) > 0);
    }

    /** An image shared from another app (ACTION_SEND with EXTRA_STREAM) reaches this screen and is sent the same way. */
    @Test
    public void sharedPhotoIsUploaded() throws IOException {
        Uri photo = MediaStoreStandIn.add("external/images/media/9", png("shared.png", 300, 500));
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, photo);
        // Resolving the intent proves that the manifest offers GalleryShareActivity for an image
        // ACTION_SEND, as another app would find it.
        List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(send, 0);
        assertTrue(targets.stream().anyMatch(t -> t.activityInfo.name.equals(GalleryShareActivity.class.getName())));

        // The same intent, still carrying EXTRA_STREAM, is then aimed at the activity directly.
        AppDriver app = new AppDriver(GalleryShareActivity.class, send.setClassName(RuntimeEnvironment.getApplication(), GalleryShareActivity.class.getName()));
        Map<String, String> upload = send(app, "Marko", "Tara, juče", "Vidikovac u podne");
        assertEquals("Marko", upload.get("ime"));
        assertTrue(Integer.parseInt(upload.get("slika.bytes")) > 0);
    }

    /** Fills the form, sends it, accepts the disclaimer if asked; returns what reached the server. */
    private static Map<String, String> send(AppDriver app, String name, String place, String description) {
        Forms.fill(app.activity(), name, name.split(" ")[0].toLowerCase() + "@example.com", place, description);
        Forms.tap(app.activity(), "POŠALJI");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is itself an AlertDialog, so the latest dialog can be the sending
        // progress when no disclaimer was asked. Only a real disclaimer is checked and accepted.
        if (dialog != null && dialog.isShowing() && !(dialog instanceof android.app.ProgressDialog)) {
            assertEquals(app.activity().getString(R.string.image_disclaimer), shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Finishing marks the upload as done, and twenty seconds leaves time for the image to be
        // sent.
        assertTrue("sent", app.runUntil(20_000, Activity::isFinishing));
        // Both tests share the running server, so the upload is picked out by its description, and
        // exactly one must match.
        List<Map<String, String>> found = LegacyMedia.uploads().stream().filter(u -> description.equals(u.get("opis"))).toList();
        assertEquals(1, found.size());
        assertEquals("ImageUpload", found.get(0).get("m"));
        assertEquals("200", found.get(0).get("status"));
        return found.get(0);
    }

    private static File png(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid fill gives real pixel data. PNG is lossless, so the quality argument of 100 has
        // no effect.
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
