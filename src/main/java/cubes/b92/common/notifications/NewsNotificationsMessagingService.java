/*
 * Receives HMS push messages, logs them, and passes the message's data map to NotificationComposer
 * on a worker thread. Nothing is shown unless the notifications helper reports that both app-level
 * notifications and the app's channel are enabled. New tokens are only logged.
 */
package cubes.b92.common.notifications;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import cubes.b92.common.NewsApplication;
import cubes.b92.common.tools.Tools;

import java.util.Map;

public class NewsNotificationsMessagingService extends HmsMessageService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        Tools.log("onNewToken: " + s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Tools.log("From: " + remoteMessage.getFrom());
        Tools.log("MessageId: " + remoteMessage.getMessageId());

        Map<String, String> data = remoteMessage.getDataOfMap();
        Tools.log("Data: " + data);

        // The helper comes from the application's composition root, so the application object must
        // be a NewsApplication for this cast to succeed.
        final NotificationsHelperMain notificationsHelper = ((NewsApplication) getApplication()).getCompositionRoot().getNotificationsHelper();
        if (!notificationsHelper.areNotificationsEnabled() || !notificationsHelper.channelEnabledInSettings()) {
            Tools.log("notifications disabled");
            return;
        }

        // The composer loads the image with a blocking Picasso call, so it runs on its own thread.
        // join() then holds this callback until the notification has been posted.
        final Thread thread = new Thread(() -> {
            final NotificationComposer notificationComposer = new NotificationComposer(this);
            notificationComposer.notificationReceived(data);
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
