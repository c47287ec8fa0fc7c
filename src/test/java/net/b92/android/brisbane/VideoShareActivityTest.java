/*
 * Checks the video share screen reached the way a user reaches it: VideoActivity loads, "Izaberi
 * video" starts an ACTION_PICK, and a faked result carrying a URI leads to VideoShareActivity.
 * Test videos are files of an exact length made with RandomAccessFile.setLength, registered with
 * MediaStoreStandIn or handed over as file URIs. After a send, the stub server's LegacyMedia
 * record is searched by description to check the posted fields. The cancel test reads private
 * fields through ReflectionHelpers to wait until the uploader has built its HttpPost, cancels the
 * progress dialog, and checks that the post was aborted.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import net.b92.android.brisbane.testing.LegacyHttpTestRunner;
import net.b92.android.brisbane.testing.Forms;
import net.b92.android.brisbane.testing.MediaStoreStandIn;
import net.b92.android.brisbane.workers.VideoUploader;

import org.apache.http.client.methods.HttpPost;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Map;

import cubes.b92.testing.AppDriver;
import stubs.server.LegacyMedia;
import stubs.server.NewsServer;

/** A video picked on the video screen is sent with the sender's details, the disclaimer accepted once; a cancel aborts it. */
@RunWith(LegacyHttpTestRunner.class)
public class VideoShareActivityTest {

    @Before
    public void startServer() {
        // The stub server has to be up before the video screen loads its list and before any
        // upload.
        NewsServer.ensureStarted();
    }

    @Test
    public void pickedVideoIsUploaded() throws IOException {
        AppDriver app = share(video("clip-upload.mp4", 3 * 1024 * 1024), "external/video/media/7");
        String size = ((TextView) app.activity().findViewById(R.id.txtFileInfo)).getText().toString();
        // 3 × 1024 × 1024 bytes shows as 3.00 Mb; the pattern accepts a dot or a comma because the
        // decimal separator follows the locale.
        assertTrue(size, size.matches("Veličina fajla: 3[.,]00 Mb"));

        Forms.fill(app.activity(), "Petar Petrović", "petar@example.com", "Novi Sad, juče uveče", "Vatromet na Petrovaradinu");
        Forms.tap(app.activity(), "POŠALJI");
        // The first send asks for the disclaimer, which has not been accepted in this test's fresh
        // preferences.
        AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.activity().getString(R.string.image_disclaimer), shadowOf(disclaimer).getMessage().toString());
        disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The screen finishing is the sign that the upload went through.
        assertTrue("sent", app.runUntil(20_000, Activity::isFinishing));
        Map<String, String> upload = upload("Vatromet na Petrovaradinu");
        assertEquals("VideoUpload", upload.get("m"));
        assertEquals("200", upload.get("status"));
        assertEquals("1", upload.get("Submit"));
        assertEquals("Petar Petrović", upload.get("ime"));
        assertEquals("petar@example.com", upload.get("email"));
        assertEquals("Novi Sad, juče uveče", upload.get("mesto"));
        assertEquals("clip-upload.mp4", upload.get("video"));
        // The stub records the received file's size, which must equal the 3,145,728 bytes written.
        assertEquals(String.valueOf(3 * 1024 * 1024), upload.get("video.bytes"));
    }

    /** Cancelling the progress dialog aborts the upload: nothing reaches the server, no failure is shown and the form stays. */
    @Test
    public void cancelAbortsTheUpload() throws IOException, InterruptedException {
        AppDriver app = share(video("clip-cancel.mp4", 16 * 1024 * 1024), "external/video/media/8");
        // Marking the disclaimer accepted in the "video" preferences makes the tap go straight to
        // the progress dialog, with no alert.
        app.activity().getSharedPreferences("video", 0).edit().putBoolean("disclaimer", true).commit();
        Forms.fill(app.activity(), "Ana", "ana@example.com", "Beograd, danas", "Otkazano slanje");
        Forms.tap(app.activity(), "POŠALJI");

        // Only the progress dialog owned by this screen counts.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProgressDialog && d.getOwnerActivity() == app.activity()).findFirst().orElseThrow();
        assertTrue(progress.isShowing());
        // The running upload thread is read from the activity's private field before the cancel
        // clears it.
        VideoUploader uploader = ReflectionHelpers.getField(app.activity(), "videoUploader");
        long end = System.currentTimeMillis() + 10_000;
        while (ReflectionHelpers.getField(uploader, "post") == null && System.currentTimeMillis() < end) Thread.yield();
        progress.cancel();
        // The cancel listener sets the activity's videoUploader field to null; that is the sign
        // the listener has run.
        assertTrue("the cancel listener", app.runUntil(5_000, a -> ReflectionHelpers.getField(a, "videoUploader") == null));
        uploader.join(20_000);
        // Gives the looper another 500 ms, so anything the finished thread posted, such as a toast
        // or a finish, shows up before the negative checks.
        app.runUntil(500, a -> false);

        assertFalse(uploader.isAlive());
        // The post the thread built must be marked aborted, showing the cancel reached the request
        // itself.
        assertTrue(ReflectionHelpers.<HttpPost>getField(uploader, "post").isAborted());
        assertFalse(app.activity().isFinishing());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(LegacyMedia.uploads().stream().noneMatch(u -> "Otkazano slanje".equals(u.get("opis"))));
    }

    /** A file manager answers the pick with a file:// URI, which the media provider does not know: its size shows all the same. */
    @Test
    public void videoPickedAsAFileShowsItsSize() throws IOException {
        // 512,000 bytes is 500 KiB, shown as 500.00 Kb, even though this file URI is not known to
        // the media provider.
        AppDriver app = share(Uri.fromFile(video("clip-file.mp4", 512000)));
        String size = ((TextView) app.activity().findViewById(R.id.txtFileInfo)).getText().toString();
        assertTrue(size, size.matches("Veličina fajla: 500[.,]00 Kb"));
    }

    /** Starts the video screen, picks the file from the media provider, and lands on the share screen. */
    private static AppDriver share(File file, String mediaPath) {
        return share(MediaStoreStandIn.add(mediaPath, file));
    }

    /** Starts the video screen, picks the video at this URI, and lands on the share screen. */
    private static AppDriver share(Uri uri) {
        AppDriver app = new AppDriver(VideoActivity.class, new Intent());
        // The list adapter being set shows that the video screen has loaded, and only then is the
        // pick button tapped.
        assertTrue(app.runUntil(10_000, a -> ((ListView) a.findViewById(R.id.lstListVideo)).getAdapter() != null));
        Forms.tap(app.activity(), "Izaberi video");
        // The shadow records the pick intent without starting anything, so the test can answer it
        // itself.
        Intent pick = shadowOf(app.activity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers RESULT_OK with the URI as data back to the video screen, as the picker would.
        shadowOf(app.activity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // The video screen then opens the share screen, which becomes the current activity.
        assertTrue(app.runUntil(10_000, a -> a instanceof VideoShareActivity));
        return app;
    }

    private static File video(String name, int bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            // Setting the length creates a file of exactly that size without writing its bytes one
            // by one.
            f.setLength(bytes);
        }
        return file;
    }

    private static Map<String, String> upload(String description) {
        List<Map<String, String>> found = LegacyMedia.uploads().stream().filter(u -> description.equals(u.get("opis"))).toList();
        // Exactly one match, so a duplicate send fails here as well as a missing one.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
