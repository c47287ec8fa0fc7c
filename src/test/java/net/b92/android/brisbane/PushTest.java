/*
 * Checks push registration through the Gcm worker and FirebaseMessaging topics, the Settings
 * switch that turns push off and on, and the per-section choices in SettingsNotificationsActivity.
 * setUp drops every subscribed topic first, so each test starts with none. The token from
 * Gcm.getRegistrationId is compared across calls and also sent to the server, which then lists the
 * sections it holds for that device. The server is polled because the choices may reach it only
 * after the screen has closed.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.firebase.messaging.FirebaseMessaging;

import net.b92.android.brisbane.testing.Run;
import net.b92.android.brisbane.workers.Gcm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.NewsServer;

/** Push: registration at start, on/off in Settings, and the sections the device gets. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Application app;
    /**
     * Obtained through getInstance; without the clearing in setUp, topics subscribed by an earlier
     * test would show up in these assertions.
     */
    private final FirebaseMessaging messaging = FirebaseMessaging.getInstance();

    @Before
    public void setUp() {
        NewsServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        for (String topic : messaging.getSubscribedTopics()) messaging.unsubscribeFromTopic(topic);
    }

    private String token() {
        return new Gcm(app).getRegistrationId(app);
    }

    /** The section's check box in the list, once the list shows it. */
    private static CheckBox section(Activity activity, String name) {
        // Only rows the ListView has laid out are its children, so null comes back both before the
        // sections load and for a row that is not laid out; callers poll until it appears.
        ListView list = activity.findViewById(R.id.pushSectionsList);
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = ((ViewGroup) list.getChildAt(i)).findViewById(R.id.cbPushSection);
            if (box.getText().toString().equals(name)) return box;
        }
        return null;
    }

    private static String sectionsOnServer(String token) throws Exception {
        // The query ends with the token, so the answer lists the sections stored for this device,
        // each with an on flag.
        URL url = new URL("https://api.newsportal.example/http/index.php?n=gcm&m=UserSectionsList&c=~Android&f=json&q=" + token);
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void registersAtStartAndFollowsTheSwitchInSettings() {
        // Setting up the main screen is what registers the device and subscribes it to the general
        // topic, as the next asserts check.
        Robolectric.buildActivity(net.b92.android.brisbane.MainActivity.class).setup();
        String token = token();
        assertFalse(token.isEmpty());
        assertTrue(messaging.getSubscribedTopics().contains(Gcm.GENERAL_TOPIC));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CheckBox push = settings.findViewById(R.id.cbPushNotifications);
        assertTrue(push.isChecked());
        // One click turns push off: the general topic is dropped and the advanced options are
        // hidden.
        push.performClick();
        assertFalse(messaging.getSubscribedTopics().contains(Gcm.GENERAL_TOPIC));
        assertEquals(View.GONE, settings.findViewById(R.id.llPushAdvanced).getVisibility());
        // With push off, the sections button shows the push_not_active toast.
        settings.findViewById(R.id.btnPushSections).performClick();
        assertEquals(app.getString(R.string.push_not_active), ShadowToast.getTextOfLatestToast());

        // Off is kept: the next start doesn't subscribe again.
        Robolectric.buildActivity(net.b92.android.brisbane.MainActivity.class).setup();
        assertFalse(messaging.getSubscribedTopics().contains(Gcm.GENERAL_TOPIC));
        assertFalse(((CheckBox) Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .findViewById(R.id.cbPushNotifications)).isChecked());

        // Turning push back on subscribes to the general topic again, and the token is the same
        // one as before.
        push.performClick();
        assertTrue(messaging.getSubscribedTopics().contains(Gcm.GENERAL_TOPIC));
        assertEquals(token, token());
    }

    @Test
    public void sectionsTickedAreSentAndShownNextTime() throws Exception {
        // The main screen runs first, so the device is registered before Settings opens.
        Robolectric.buildActivity(net.b92.android.brisbane.MainActivity.class).setup();
        String token = token();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.btnPushSections).performClick();
        // The button starts an intent; the screen below is built from that same intent, so any
        // extras it carries reach it.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsNotificationsActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<SettingsNotificationsActivity> controller = Robolectric.buildActivity(SettingsNotificationsActivity.class, open).setup();
        SettingsNotificationsActivity screen = controller.get();
        assertTrue(Run.until(10_000, () -> section(screen, "Kultura") != null));
        // The starting state comes from the server: Vesti on, Kultura off; the two clicks swap
        // them.
        assertTrue(section(screen, "Vesti").isChecked());
        assertFalse(section(screen, "Kultura").isChecked());
        section(screen, "Kultura").performClick();
        section(screen, "Vesti").performClick();
        // The screen goes through pause, stop and destroy before anything is checked, so whatever
        // it sends on closing is included.
        controller.pause().stop().destroy();

        assertTrue(messaging.getSubscribedTopics().contains("Kultura"));
        assertFalse(messaging.getSubscribedTopics().contains("Vesti"));
        // A failed request counts as not yet, so polling goes on for the full 10 s instead of
        // failing at once.
        assertTrue(Run.until(10_000, () -> {
            try {
                return sectionsOnServer(token).contains("{\"id\":6,\"on\":1,\"name\":\"Kultura\"}");
            } catch (Exception e) {
                return false;
            }
        }));

        // A second screen from the same intent loads the choices again, which shows they were
        // stored rather than kept in the first screen.
        SettingsNotificationsActivity again = Robolectric.buildActivity(SettingsNotificationsActivity.class, open).setup().get();
        assertTrue(Run.until(10_000, () -> section(again, "Kultura") != null));
        assertTrue(section(again, "Kultura").isChecked());
        assertFalse(section(again, "Vesti").isChecked());
    }
}
