/*
 * Turns a push data map into a system notification that opens SplashActivity with the message's
 * url. It reads the title, body, image and url keys and requires only a title and a url. It then
 * tries to fetch the image synchronously. With a bitmap it posts a picture-style notification;
 * with no bitmap, or on any load error, it posts a text-style one. Both kinds go to
 * NotificationsHelperMain.CHANNEL_ID.
 */
package cubes.b92.common.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.squareup.picasso.Picasso;

import cubes.b92.R;
import cubes.b92.common.CrashLogger;
import cubes.b92.screens.splash.SplashActivity;

import java.util.Map;
import java.util.Random;

public class NotificationComposer {

    @NonNull
    private final Context mContext;
    private final NotificationManagerCompat mNotificationManagerCompat;

    public NotificationComposer(@NonNull Context context) {
        mContext = context;
        mNotificationManagerCompat = NotificationManagerCompat.from(mContext);
    }

    /**
     * Picasso's get() blocks, so this must run off the main thread, as the messaging service does.
     */
    public void notificationReceived(Map<String, String> data) {
        final String title = data.get("title");
        final String text = data.get("body");
        final String image = data.get("image");
        final String url = data.get("url");

        // Only title and url are required; body and image may be absent. For example, title "X"
        // with no url is reported to CrashLogger and nothing is shown.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            CrashLogger.recordException(new Exception("Notification received. Empty data!"));
            return;
        }
        final PendingIntent pendingIntent = getPendingIntent(url);

        // Any exception from the download, such as a network failure, falls back to the plain text
        // notification, so a valid message is still shown without its picture.
        try {
            final Bitmap bitmap = Picasso.get().load(image).get();
            if (bitmap != null) {
                showNotificationWithImage(title, text, bitmap, pendingIntent);
            } else {
                showNotification(title, text, pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showNotification(title, text, pendingIntent);
        }
    }

    /**
     * Notification click opens the Splash activity, passing the url along.
     */
    @NonNull
    private PendingIntent getPendingIntent(@NonNull String url) {
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK makes
        // the tap start the app fresh from the splash screen.
        final Intent openIntent = new Intent(mContext, SplashActivity.class);
        openIntent.putExtra("from_notification", true);
        openIntent.putExtra("url", url);
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // PendingIntents that differ only in extras match each other. A random request code
        // therefore keeps each notification's url separate; with a fixed code, FLAG_UPDATE_CURRENT
        // would rewrite older notifications to open the newest url.
        return PendingIntent.getActivity(mContext, new Random().nextInt(), openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Collapsed, the notification shows title and text; expanded, it shows the bitmap with the
     * text as summary.
     */
    private void showNotificationWithImage(@NonNull String title, String text, Bitmap bitmap, PendingIntent pendingIntent) {
        final Notification notification = new NotificationCompat.Builder(mContext, NotificationsHelperMain.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .setBigContentTitle(title)
                        .bigPicture(bitmap)
                        .setSummaryText(text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();

        try {
            // A random id makes each message its own notification instead of replacing the
            // previous one. A SecurityException from the system is recorded rather than crashing
            // the thread.
            mNotificationManagerCompat.notify(new Random().nextInt(), notification);
        } catch (SecurityException e) {
            CrashLogger.recordException(e);
        }
    }

    /**
     * BigTextStyle lets a long body expand past the single collapsed line.
     */
    private void showNotification(@NonNull String title, String text, PendingIntent pendingIntent) {
        final Notification notification = new NotificationCompat.Builder(mContext, NotificationsHelperMain.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_logo)
                .setColor(mContext.getResources().getColor(R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .setBigContentTitle(title)
                        .bigText(text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();

        try {
            mNotificationManagerCompat.notify(new Random().nextInt(), notification);
        } catch (SecurityException e) {
            CrashLogger.recordException(e);
        }
    }
}
