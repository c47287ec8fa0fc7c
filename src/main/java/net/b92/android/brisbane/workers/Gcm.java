package net.b92.android.brisbane.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

import net.b92.android.brisbane.BuildConfig;

/**
 * Push registration of this installation and the notification settings kept with it: whether
 * notifications are on, and whether they sound and vibrate (each 1 for on, 0 for off, on by
 * default). All of it lives in the "gcmSettings" preferences.
 *
 * The registration id names the device to the news server (the push sections screen sends it). No
 * Play services push SDK can be had here, so the id is made on the device, once per installation
 * and app version, as GCM ids were; the messages themselves come through the Firebase topics.
 */
public class Gcm {
    private static final String TAG = "Gcm";

    public static final String PREFERENCES_GCM = "gcmSettings";
    private static final String PROPERTY_REG_ID = "registrationId";
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private static final String PROPERTY_ENABLED = "notificationsEnabled";
    private static final String PROPERTY_SOUND = "soundEnabled";
    private static final String PROPERTY_VIBRATE = "vibrateEnabled";

    /** Every device with notifications on gets the general news through this topic. */
    public static final String GENERAL_TOPIC = "B92GeneralTopic";

    private final Context context;

    public Gcm(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Run at start: with notifications on, registers this installation if it has no valid
     * registration id yet and subscribes it to the general topic. With notifications off it does
     * nothing.
     */
    public void initPlayServices() {
        if (!checkAndFix() || CheckEnabled() != 1) {
            return;
        }
        if (getRegistrationId(context).isEmpty()) {
            register();
        }
        try {
            FirebaseMessaging.getInstance().subscribeToTopic(GENERAL_TOPIC);
        } catch (Exception e) {
            Log.e(TAG, "topic subscription failed: " + e.getMessage());
        }
    }

    /**
     * The stored registration id, or "" when there is none or it was made by another app version
     * (an update needs a new one).
     */
    public String getRegistrationId(Context context) {
        SharedPreferences prefs = getPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }
        if (prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE) != BuildConfig.VERSION_CODE) {
            Log.i(TAG, "app version changed, registration needed");
            return "";
        }
        return registrationId;
    }

    /**
     * Whether push can be used on this device, offering the user a fix where one exists. There is
     * no Play services check to make here, so push is always available.
     */
    public boolean checkAndFix() {
        return true;
    }

    public int CheckEnabled() {
        return getPreferences(context).getInt(PROPERTY_ENABLED, 1);
    }

    public int SoundEnabled() {
        return getPreferences(context).getInt(PROPERTY_SOUND, 1);
    }

    public int VibrateEnabled() {
        return getPreferences(context).getInt(PROPERTY_VIBRATE, 1);
    }

    /**
     * Turns notifications back on; the sound and vibration choices stay as they were.
     */
    public void ResetNotifications() {
        setInt(PROPERTY_ENABLED, 1);
    }

    public void DisableNotifications() {
        setInt(PROPERTY_ENABLED, 0);
    }

    public void EnableSound() {
        setInt(PROPERTY_SOUND, 1);
    }

    public void DisableSound() {
        setInt(PROPERTY_SOUND, 0);
    }

    public void EnableVibrate() {
        setInt(PROPERTY_VIBRATE, 1);
    }

    public void DisableVibrate() {
        setInt(PROPERTY_VIBRATE, 0);
    }

    private void register() {
        String registrationId = UUID.randomUUID().toString().replace("-", "");
        getPreferences(context).edit()
                .putString(PROPERTY_REG_ID, registrationId)
                .putInt(PROPERTY_APP_VERSION, BuildConfig.VERSION_CODE)
                .apply();
        Log.i(TAG, "registered: " + registrationId);
    }

    private void setInt(String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_GCM, Context.MODE_PRIVATE);
    }
}
