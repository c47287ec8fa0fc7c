/*
 * Keeps the HMS topic subscription in step with the user's notification settings and owns the
 * app's single notification channel. checkNotifications subscribes to the general topic when both
 * app notifications and the channel are on, and unsubscribes otherwise. The messaging service
 * calls the same two checks before showing anything. NotificationComposer posts to CHANNEL_ID.
 */
package cubes.b92.common.notifications;

import android.app.NotificationChannel;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import cubes.b92.common.tools.Tools;

public class NotificationsHelperMain {

    private final NotificationManagerCompat mNotificationsManager;
    private final Context mContext;

    /**
     * Notification Channel ID
     */
    public static final String CHANNEL_ID = "channel_id";

    public NotificationsHelperMain(Context context) {
        mNotificationsManager = NotificationManagerCompat.from(context);
        mContext = context;
    }

    /**
     * For example, app notifications on but the channel blocked gives false, so the device
     * unsubscribes and stops receiving general pushes.
     */
    public void checkNotifications() {
        final boolean areNotificationsEnabled = areNotificationsEnabled();
        final boolean channelEnabled = channelEnabledInSettings();
        Tools.log("areNotificationsEnabled: " + areNotificationsEnabled + ", channelEnabled: " + channelEnabled);
        final boolean notificationsEnabled = areNotificationsEnabled && channelEnabled;
        Tools.log("notificationsEnabled: " + notificationsEnabled);
        if (notificationsEnabled) {
            notificationsOn();
        } else {
            notificationsOff();
        }
    }

    public boolean areNotificationsEnabled() {
        return mNotificationsManager.areNotificationsEnabled();
    }

    private void subscribeToTopic(String topic) {
        NotificationsHelper.subscribeToTopic(topic, mContext);
    }

    private void unsubscribeFromTopic(String topic) {
        NotificationsHelper.unsubscribeFromTopic(topic, mContext);
    }

    private void notificationsOn() {
        subscribeToTopic(Topic.general);
    }

    private void notificationsOff() {
        unsubscribeFromTopic(Topic.general);
    }

    /**
     * Reads the channel made by createNotificationChannel, so that must have run first. A channel
     * the user set to importance none counts as disabled.
     */
    public boolean channelEnabledInSettings() {
        final NotificationChannel channel = mNotificationsManager.getNotificationChannel(CHANNEL_ID);
        return channel.getImportance() != NotificationManagerCompat.IMPORTANCE_NONE;
    }

    public void createNotificationChannel() {
        final CharSequence name = "Notifikacije";
        // Creating a channel that already exists with this id does not reset the importance the
        // user chose.
        final NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManagerCompat.IMPORTANCE_DEFAULT);
        mNotificationsManager.createNotificationChannel(channel);
    }

    public static class Topic {
        public static final String general = "general_android";
        public static final String test = "android_test";
    }
}
