// Stand-in for Huawei push (HMS), a service that can't be had here. Only the members the app calls.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * No push server delivers anything here: a message reaches the service only when a caller (a
 * test or the start runner) hands it to onMessageReceived.
 */
public class HmsMessageService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
