/*
 * Checks the form rules shared by the video share screen and the photo share screen, running each
 * test body once for each screen. Each screen is built straight from Robolectric with a file
 * written to the cache directory and registered through MediaStoreStandIn, then filled and sent
 * through Forms. Dialogs are read through ShadowDialog: latestAlert expects the newest dialog to
 * be a showing alert that is not a progress dialog, and progress finds this screen's showing
 * progress dialog. runUntil lets posted main-looper work and real time both advance. Sent uploads
 * are found in the stub server's LegacyMedia record by their description.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import net.b92.android.brisbane.testing.LegacyHttpTestRunner;
import net.b92.android.brisbane.testing.Forms;
import net.b92.android.brisbane.testing.MediaStoreStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import stubs.server.LegacyMedia;
import stubs.server.NewsServer;

/** The rules the video and photo uploads rest on: the four fields, checked in order, and the disclaimer asked until accepted. */
@RunWith(LegacyHttpTestRunner.class)
public class UploadRulesTest {

    @Before
    public void startServer() {
        // Runs before every test, because the sends below need the stub server to record uploads.
        NewsServer.ensureStarted();
    }

    /** The first empty field (blank counts as empty), in screen order, is named in an alert, and nothing is sent. */
    @Test
    public void fieldsAreCheckedInOrder() throws IOException {
        // Each screen is reused for all five cases, which works because check leaves it unfinished
        // and every case refills all four fields.
        for (Activity a : new Activity[]{videoShare(), photoShare()}) {
            check(a, "", "", "", "", R.string.msg_you_have_to_enter_your_name);
            // A name of three spaces counts as empty even with every other field filled.
            check(a, "   ", "x@example.com", "Beograd", "Opis", R.string.msg_you_have_to_enter_your_name);
            // The email is only a space and place and description are empty too, yet only the
            // email is named: the first failing field wins.
            check(a, "Ana", " ", "", "", R.string.msg_you_have_to_enter_your_email);
            // The place is empty while the description after it is filled, so the check stops at
            // the place.
            check(a, "Ana", "ana@example.com", "", "Opis", R.string.msg_you_have_to_enter_time_and_place);
            // A description made only of a newline counts as blank as well.
            check(a, "Ana", "ana@example.com", "Beograd", "\n", R.string.msg_you_have_to_enter_description);
        }
    }

    /** Denying the disclaimer sends nothing and it is asked again; once accepted, the next send goes without it. */
    @Test
    public void disclaimerIsAskedUntilAccepted() throws IOException {
        for (Activity a : new Activity[]{videoShare(), photoShare()}) {
            // Adding the screen's class name makes the description unique per screen, so the count
            // at the end of this loop matches just this screen's upload.
            String description = "Pravilo izjave " + a.getClass().getSimpleName();
            Forms.fill(a, "Ana", "ana@example.com", "Beograd", description);
            Forms.tap(a, "POŠALJI");
            AlertDialog disclaimer = latestAlert();
            assertEquals(a.getString(R.string.image_disclaimer), shadowOf(disclaimer).getMessage().toString());
            disclaimer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // Waiting for the dismissal makes sure the negative button's listener has run before
            // checking that no progress dialog appeared.
            assertTrue(runUntil(() -> !disclaimer.isShowing())); // the button's listener has run
            assertNull(progress(a));

            Forms.tap(a, "POŠALJI");
            AlertDialog again = latestAlert();
            // A new, showing alert instance shows that the denial was not remembered.
            assertTrue(again != disclaimer && again.isShowing());
            again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Either state passes, because the upload may already be over when the looper first
            // runs and the progress dialog gone.
            assertTrue(runUntil(() -> progress(a) != null || a.isFinishing()));
            assertTrue(runUntil(() -> a.isFinishing()));
            // Exactly one upload with this description: the denied send must have sent nothing.
            assertEquals(1, LegacyMedia.uploads().stream().filter(u -> description.equals(u.get("opis"))).count());
        }
        // Accepted on both screens: a new send goes straight to the upload.
        for (Activity a : new Activity[]{videoShare(), photoShare()}) {
            // These are new screen instances, so the accepted disclaimer must have been kept
            // outside the activities.
            Forms.fill(a, "Ana", "ana@example.com", "Beograd", "Bez izjave");
            Forms.tap(a, "POŠALJI");
            // Checked straight after the tap with no looper run: with no alert in between, the
            // progress dialog shows at once.
            assertTrue(progress(a) != null);
            assertTrue(runUntil(() -> a.isFinishing()));
        }
    }

    /**
     * Sends the form with these four values and expects the named field's message; dismissing the
     * alert leaves the next case's alert as the one that shows.
     */
    private static void check(Activity a, String name, String email, String place, String description, int message) {
        Forms.fill(a, name, email, place, description);
        Forms.tap(a, "POŠALJI");
        AlertDialog alert = latestAlert();
        assertEquals(a.getString(message), shadowOf(alert).getMessage().toString());
        alert.dismiss();
        assertNull(progress(a));
        assertFalse(a.isFinishing());
    }

    private static AlertDialog latestAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // ProgressDialog extends AlertDialog, so it is excluded so that an upload's progress
        // dialog is not mistaken for a validation alert.
        assertTrue(d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing());
        return (AlertDialog) d;
    }

    /** The upload's progress dialog of this screen, if one is showing. */
    private static Dialog progress(Activity a) {
        // The owner check keeps a dialog of the other screen from being counted.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ProgressDialog && d.getOwnerActivity() == a && d.isShowing()).findFirst().orElse(null);
    }

    private static boolean runUntil(java.util.function.BooleanSupplier condition) {
        // A 20-second real-time limit; it returns false instead of throwing, so each caller
        // decides what to assert.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            // Advances the paused main looper's clock by 16 ms and runs whatever is then due; the
            // short sleep lets real time pass between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt turns into a test failure rather than ending the wait in silence.
                throw new AssertionError(e);
            }
        }
        return true;
    }

    /** The video share screen as the video screen starts it, for a picked video. */
    private static Activity videoShare() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rules.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 64 KiB of zero bytes: the screen gets a real file of known size, not a playable
            // video.
            out.write(new byte[64 * 1024]);
        }
        Uri uri = MediaStoreStandIn.add("external/video/media/31", file);
        return Robolectric.buildActivity(VideoShareActivity.class, new Intent().putExtra("selectedVideoPath", uri.toString())).setup().get();
    }

    /** The photo share screen as the gallery screen starts it, for a picked photo. */
    private static Activity photoShare() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rules.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 200 by 100 PNG that can really be decoded, unlike the video's zero bytes.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registered under the internal images path rather than the external one used for the
        // video.
        Uri uri = MediaStoreStandIn.add("internal/images/media/32", file);
        return Robolectric.buildActivity(GalleryShareActivity.class, new Intent().putExtra("selectedImagePath", uri.toString())).setup().get();
    }
}
