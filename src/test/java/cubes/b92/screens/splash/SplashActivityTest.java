/*
 * Drives SplashActivity through AppDriver against the shared stub NewsServer, whose update answer
 * each test sets before the screen starts. An optional newer version shows a dialog that Later or
 * Back dismiss into MainActivity. A required version hides Later, ignores Back and only opens the
 * store link. An answer the app cannot read shows a refresh view that fetches again.
 */
package cubes.b92.screens.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import cubes.b92.R;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** The screen side of the update check: the dialog's choices, and the refresh after a failed fetch. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Set by start(); runUntil and texts() follow whichever activity the driver keeps in front.
     */
    private AppDriver mDriver;

    @Before
    public void setUp() {
        NewsServer.ensureStarted();
    }

    @After
    public void tearDown() {
        NewsServer.reset();
    }

    /**
     * An update answer with versionCode 4400 whose required flag the caller picks. The dialog
     * texts checked below come from title, message, button_later and button_ok. The message's bold
     * tags are expected not to show as text.
     */
    private static String newerVersion(boolean required) {
        return "{\"versionName\":\"4.4.0\",\"versionCode\":4400,\"required\":" + required + ",\"reminderAfterDays\":3,"
                + "\"criticalVersions\":[],\"title\":\"Nova verzija\",\"message\":\"<b>Brže vesti</b>\","
                + "\"criticalTitle\":\"Obavezno\",\"criticalMessage\":\"Nije podržana\",\"button_ok\":\"Ažuriraj\","
                + "\"button_later\":\"Kasnije\",\"googlePlayLink\":\"https://www.newsportal.example/app/android\","
                + "\"huaweiAppGalleryLink\":\"https://www.newsportal.example/app/huawei\"}";
    }

    private Activity start() {
        mDriver = new AppDriver(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return mDriver.activity();
    }

    private AlertDialog awaitDialog() {
        // Waits up to ten seconds, running the looper, for the latest dialog to exist and be
        // showing.
        assertTrue(mDriver.runUntil(10_000, a -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void laterOnAnOptionalUpdateOpensMain() {
        NewsServer.setUpdateInfo(newerVersion(false));
        Activity splash = start();
        AlertDialog dialog = awaitDialog();
        assertTrue(mDriver.texts().containsAll(List.of("Nova verzija", "Brže vesti", "Kasnije", "Ažuriraj")));

        dialog.findViewById(R.id.buttonLater).performClick();
        assertTrue(mDriver.runUntil(10_000, a -> a instanceof MainActivity));
        assertFalse(dialog.isShowing());
        // The splash finishes itself once main has opened.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancellingAnOptionalUpdateOpensMain() {
        NewsServer.setUpdateInfo(newerVersion(false));
        start();
        awaitDialog().onBackPressed();
        assertTrue(mDriver.runUntil(10_000, a -> a instanceof MainActivity));
    }

    @Test
    public void aRequiredUpdateCanOnlyOpenTheStore() {
        NewsServer.setUpdateInfo(newerVersion(true));
        Activity splash = start();
        AlertDialog dialog = awaitDialog();
        // A required update removes the Later button from the layout.
        assertEquals(View.GONE, dialog.findViewById(R.id.buttonLater).getVisibility());

        // Back must not dismiss the dialog of a required update.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.buttonUpdate).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The update button opens the store link with ACTION_VIEW, and the test expects the
        // huaweiAppGalleryLink from the answer. The dialog stays up afterwards.
        assertEquals("https://www.newsportal.example/app/huawei", store.getDataString());
        assertTrue(dialog.isShowing());
        // Half a second of looper time without main opening; false is the expected result here.
        assertFalse(mDriver.runUntil(500, a -> a instanceof MainActivity));
    }

    @Test
    public void aFailedFetchShowsRefreshWhichTriesAgain() {
        // an answer the app can't read fails the fetch
        NewsServer.setUpdateInfo("{\"versionCode\":\"unknown\"}");
        Activity splash = start();
        View refresh = splash.findViewById(R.id.refresh);
        assertTrue(mDriver.runUntil(10_000, a -> refresh.getVisibility() == View.VISIBLE));

        // Replaces the unreadable answer before the retry, so the next fetch gets a different
        // reply.
        NewsServer.setUpdateInfo(null);
        refresh.performClick();
        // The refresh view hides as soon as it is clicked, before the looper has run the new
        // fetch.
        assertEquals(View.GONE, refresh.getVisibility());
        assertTrue(mDriver.runUntil(10_000, a -> a instanceof MainActivity));
    }
}
