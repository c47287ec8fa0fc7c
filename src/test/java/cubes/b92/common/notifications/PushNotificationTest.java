/*
 * Hands push data maps to NewsNotificationsMessagingService and inspects what the
 * NotificationManager shadow then holds. setUp starts NewsServer, creates Picasso's provider and
 * grants POST_NOTIFICATIONS, so nothing fails to post except for what a test sets up. receive
 * builds the data map and returns every notification posted so far. The tests check several
 * things: the channel and title, the style (big picture when the image loads, big text otherwise),
 * a tap that passes through SplashActivity and MainActivity to a view intent for the URL, and the
 * cases that post nothing.
 */
package cubes.b92.common.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.push.RemoteMessage;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cubes.b92.screens.main.MainActivity;
import cubes.b92.screens.splash.SplashActivity;
import cubes.b92.testing.AppDriver;
import stubs.server.NewsServer;

/** A push message handed to the app's messaging service, the notification it posts or drops, and a tap on it. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * The article link carried in the message. The tap test expects this exact string back as the
     * data of the opened view intent.
     */
    private static final String URL = "https://www.newsportal.example/vesti/skupstina-usvojila-izmene";
    private Application mApp;
    private NotificationManager mManager;

    @Before
    public void setUp() {
        NewsServer.ensureStarted();
        // Android creates the manifest's providers as the process starts, Picasso's among them
        Robolectric.setupContentProvider(PicassoProvider.class, "cubes.b92.com.squareup.picasso");
        mApp = RuntimeEnvironment.getApplication();
        shadowOf(mApp).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        mManager = mApp.getSystemService(NotificationManager.class);
    }

    private List<Notification> receive(String title, String image, String url) {
        Map<String, String> data = new HashMap<>();
        if (title != null) data.put("title", title);
        data.put("body", "Poslanici su usvojili izmene zakona.");
        // image is always put, so null arrives as a key mapped to null. title and url, by
        // contrast, are left out entirely when null.
        data.put("image", image);
        if (url != null) data.put("url", url);
        // As the stand-in push SDK delivers it: the service the manifest declares gets the message.
        Robolectric.setupService(NewsNotificationsMessagingService.class)
                .onMessageReceived(new RemoteMessage("push-sender", "m-13001", data));
        // Returns everything posted on the manager so far. A second receive in the same test
        // therefore also sees what the first one posted, which lets the no-post tests check both
        // calls.
        return shadowOf(mManager).getAllNotifications();
    }

    private static String style(Notification notification) {
        // EXTRA_TEMPLATE holds the class name of the style set on the notification builder. The
        // tests compare it with BigPictureStyle or BigTextStyle.
        return notification.extras.getString(Notification.EXTRA_TEMPLATE);
    }

    @Test
    public void messagePostsAPictureNotificationWhoseTapOpensTheUrlInTheApp() {
        List<Notification> posted = receive("Skupština usvojila izmene", "https://api.newsportal.example/images/news/13001.png", URL);
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(NotificationsHelperMain.CHANNEL_ID, notification.getChannelId());
        assertEquals("Skupština usvojila izmene", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Notification.BigPictureStyle.class.getName(), style(notification));

        // The saved intent inside contentIntent is what a tap would send. AppDriver starts
        // SplashActivity with it.
        AppDriver app = new AppDriver(SplashActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        assertTrue(app.activity() instanceof SplashActivity);
        Intent[] started = new Intent[1];
        // Polls for up to 30 seconds of wall time, idling the main looper 16 ms at a time, until
        // Splash starts the next activity.
        long end = System.currentTimeMillis() + 30_000;
        while ((started[0] = shadowOf(mApp).getNextStartedActivity()) == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        // MainActivity is built with the intent that Splash sent. The next activity started must
        // be an ACTION_VIEW for URL, so MainActivity has to pass the link on.
        Robolectric.buildActivity(MainActivity.class, started[0]).setup();
        Intent opened = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(URL, opened.getDataString());
    }

    @Test
    public void imageThatDoesNotLoadGivesATextNotification() {
        List<Notification> posted = receive("Skupština usvojila izmene", "https://api.newsportal.example/nema/13001.png", URL);
        assertEquals(1, posted.size());
        assertEquals(Notification.BigTextStyle.class.getName(), style(posted.get(0)));
    }

    @Test
    public void messageWithoutImageGivesATextNotification() {
        List<Notification> posted = receive("Skupština usvojila izmene", null, URL);
        assertEquals(1, posted.size());
        assertEquals(Notification.BigTextStyle.class.getName(), style(posted.get(0)));
    }

    @Test
    public void messageWithoutTitleOrUrlPostsNothing() {
        // Neither a message without a title nor one without a URL may leave anything posted on the
        // manager.
        assertTrue(receive(null, "", URL).isEmpty());
        assertTrue(receive("Skupština usvojila izmene", "", null).isEmpty());
    }

    @Test
    public void nothingIsPostedWhileNotificationsOrTheChannelAreOff() {
        shadowOf(mManager).setNotificationsEnabled(false);
        assertTrue(receive("Skupština usvojila izmene", "", URL).isEmpty());

        shadowOf(mManager).setNotificationsEnabled(true);
        // Even with notifications enabled again, a channel at IMPORTANCE_NONE on its own keeps the
        // message from being posted.
        mManager.getNotificationChannel(NotificationsHelperMain.CHANNEL_ID).setImportance(NotificationManager.IMPORTANCE_NONE);
        assertTrue(receive("Skupština usvojila izmene", "", URL).isEmpty());
    }
}
