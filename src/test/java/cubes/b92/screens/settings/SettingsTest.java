/*
 * Checks that the settings screen's notification toggle follows the system's notification state
 * and keeps the push topic subscription in step with it. Each test sets the NotificationManager or
 * channel state, builds SettingsActivity, taps the toggle and reads the next started intent to see
 * which system settings page it asked for. It then pauses and resumes the activity, as on a return
 * from that page, and checks the toggle and the HmsMessaging topics again. The first test also
 * reaches the screen through the app's menu, starting from the splash screen.
 */
package cubes.b92.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.push.HmsMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cubes.b92.R;
import cubes.b92.common.notifications.NotificationsHelperMain;
import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.main.menu.MenuFragment;
import cubes.b92.screens.splash.SplashActivity;
import cubes.b92.testing.AppDriver;
import cubes.b92.testing.Views;
import stubs.server.NewsServer;

/** The notifications toggle of the settings screen, the system settings it opens and what follows on return. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The push topic; whether getSubscribedTopics contains it is how each test reads the
     * subscription state.
     */
    private static final String TOPIC = "general_android";
    private Application mApp;
    private NotificationManager mManager;
    private HmsMessaging mMessaging;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        mManager = mApp.getSystemService(NotificationManager.class);
        // The same messaging instance seeds the subscription before the screen opens and reads it
        // back after the resume.
        mMessaging = HmsMessaging.getInstance(mApp);
    }

    private static CompoundButton toggle(ActivityController<SettingsActivity> settings) {
        return settings.get().findViewById(R.id.toggleNotification);
    }

    @Test
    public void menuOpensSettingsWhoseToggleFollowsTheSystemSettings() {
        NewsServer.ensureStarted();
        mMessaging.subscribe(TOPIC);
        // Starting from the splash screen reaches the menu through the app's normal launch path.
        AppDriver app = new AppDriver(SplashActivity.class, new Intent(mApp, SplashActivity.class));
        assertTrue(app.runUntil(30_000, a -> a instanceof MainActivity));
        app.activity().findViewById(R.id.menu).performClick();
        RecyclerView[] menu = new RecyclerView[1];
        assertTrue(app.runUntil(30_000, a -> {
            Fragment shown = ((MainActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            // The menu list is captured inside the predicate; more than one row is taken as the
            // sign that its data is loaded.
            return shown instanceof MenuFragment && (menu[0] = shown.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 1;
        }));
        // Settings is near the end of the menu, so the list is scrolled to its last row to have
        // that row bound before it is tapped.
        menu[0].scrollToPosition(menu[0].getAdapter().getItemCount() - 1);
        assertTrue(app.runUntil(30_000, a -> Views.texts(menu[0]).contains("Podešavanja")));
        Views.tap(menu[0], "Podešavanja");
        // Robolectric only records the started intent, so the test builds SettingsActivity from
        // that intent itself.
        Intent started = shadowOf(mApp).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, started).setup();
        assertTrue(toggle(settings).isChecked());
        // Tapping a checked toggle opens the app's notification settings for the package; the
        // toggle's final state is decided only on return.
        toggle(settings).performClick();
        Intent opened = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals("cubes.b92", opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // turned off there, then back
        shadowOf(mManager).setNotificationsEnabled(false);
        // Pausing and resuming makes the screen read the system state again: notifications off
        // turns the toggle off and drops the topic.
        settings.pause().resume();
        assertFalse(toggle(settings).isChecked());
        assertFalse(mMessaging.getSubscribedTopics().contains(TOPIC));
    }

    @Test
    public void turningOnWithTheChannelBlockedOpensTheChannelSettings() {
        // With the channel's importance at NONE the toggle starts off and the subscription made
        // just before is dropped when the screen is set up.
        mManager.getNotificationChannel(NotificationsHelperMain.CHANNEL_ID).setImportance(NotificationManager.IMPORTANCE_NONE);
        mMessaging.subscribe(TOPIC);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertFalse(toggle(settings).isChecked());
        assertFalse(mMessaging.getSubscribedTopics().contains(TOPIC));

        // Turning on while the channel is blocked opens that channel's own settings page, named by
        // the package and CHANNEL_ID.
        toggle(settings).performClick();
        Intent opened = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals("cubes.b92", opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals(NotificationsHelperMain.CHANNEL_ID, opened.getStringExtra(Settings.EXTRA_CHANNEL_ID));

        mManager.getNotificationChannel(NotificationsHelperMain.CHANNEL_ID).setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        // With the channel's importance back at DEFAULT, the resume turns the toggle on and
        // subscribes to the topic again.
        settings.pause().resume();
        assertTrue(toggle(settings).isChecked());
        assertTrue(mMessaging.getSubscribedTopics().contains(TOPIC));
    }

    @Test
    public void returningWithTheSettingsUnchangedPutsTheToggleBack() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertTrue(toggle(settings).isChecked());

        toggle(settings).performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(mApp).getNextStartedActivity().getAction());
        // The topic is dropped by hand, so the resume, with notifications still enabled, must
        // restore both the toggle and the subscription instead of keeping the state left after the
        // tap.
        mMessaging.unsubscribe(TOPIC);
        settings.pause().resume();
        assertTrue(toggle(settings).isChecked());
        assertTrue(mMessaging.getSubscribedTopics().contains(TOPIC));
    }
}
