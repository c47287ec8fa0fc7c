/*
 * Static wrappers that subscribe or unsubscribe the device from an HMS push topic. Both calls
 * return immediately; the result arrives later in listeners that only log it. Callers therefore
 * get no success or failure signal, and a failed call is not retried.
 */
package cubes.b92.common.notifications;

import android.content.Context;

import com.huawei.hms.push.HmsMessaging;

import cubes.b92.common.tools.Tools;

public class NotificationsHelper {

    public static void subscribeToTopic(String topic, Context context) {
        HmsMessaging.getInstance(context).subscribe(topic).addOnSuccessListener((Void) -> {
            Tools.log("Huawei subcribed to topic: " + topic + " success");
        }).addOnFailureListener(e -> {
            Tools.log("Huawei subcribe to topic: " + topic + " failed");
            e.printStackTrace();
        });
    }

    public static void unsubscribeFromTopic(String topic, Context context) {
        HmsMessaging.getInstance(context).unsubscribe(topic).addOnSuccessListener((Void) -> {
            Tools.log("Huawei unsubcribed from topic: " + topic + " success");
        }).addOnFailureListener(e -> {
            Tools.log("Huawei unsubcribe from topic: " + topic + " failed");
            e.printStackTrace();
        });
    }
}
