package cubes.b92.common.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.huawei.hms.push.HmsMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Set;

import cubes.b92.common.NewsApplication;
import cubes.b92.screens.main.MainActivity;

/** The notification permission asked on a fresh start, and the push topic kept in line with the settings. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsPermissionTopicTest {
    private static final String TOPIC = "general_android";
    private Application mApp;
    private HmsMessaging mMessaging;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        mMessaging = HmsMessaging.getInstance(mApp);
        mMessaging.unsubscribe(TOPIC);
    }

    private Set<String> topics() {
        return mMessaging.getSubscribedTopics();
    }

    private MainActivity start(boolean rationale) {
        shadowOf(mApp.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, rationale);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void answer(MainActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freshStartAsksForThePermissionAndThenSubscribesTheTopic() {
        MainActivity activity = start(false);
        assertTrue(topics().isEmpty());

        shadowOf(mApp).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(Set.of(TOPIC), topics());
    }

    @Test
    public void rationaleDialogAsksForThePermissionOnOk() {
        MainActivity activity = start(true);
        NotificationsPermissionDialogFragment dialog = (NotificationsPermissionDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag(NotificationsPermissionDialogFragment.TAG);
        assertTrue(dialog.getDialog().isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        dialog.getDialog().findViewById(cubes.b92.R.id.buttonOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(NotificationsPermissionDialogFragment.TAG));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void topicIsSubscribedOnlyWhileAppNotificationsAndTheChannelAreOn() {
        NotificationManager manager = mApp.getSystemService(NotificationManager.class);
        NotificationsHelperMain helper = ((NewsApplication) mApp).getCompositionRoot().getNotificationsHelper();

        shadowOf(mApp).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        start(false);
        assertEquals(Set.of(TOPIC), topics());

        manager.getNotificationChannel(NotificationsHelperMain.CHANNEL_ID).setImportance(NotificationManager.IMPORTANCE_NONE);
        helper.checkNotifications();
        assertFalse(topics().contains(TOPIC));

        manager.getNotificationChannel(NotificationsHelperMain.CHANNEL_ID).setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        helper.checkNotifications();
        assertEquals(Set.of(TOPIC), topics());

        shadowOf(manager).setNotificationsEnabled(false);
        helper.checkNotifications();
        assertFalse(topics().contains(TOPIC));
    }
}
