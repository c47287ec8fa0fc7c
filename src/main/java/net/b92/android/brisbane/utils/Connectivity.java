package net.b92.android.brisbane.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of network the device is on.
 */
public class Connectivity {

    /**
     * True on a connected 2G mobile network (GPRS, EDGE, CDMA, 1xRTT, iDEN), where large images
     * take too long. Wi-Fi, faster mobile networks, no network and an unreadable state give false.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnectedSlow(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return false;
            }
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return true;
                default:
                    return false;
            }
        } catch (SecurityException e) {
            // without ACCESS_NETWORK_STATE the network can't be read
            return false;
        }
    }
}
