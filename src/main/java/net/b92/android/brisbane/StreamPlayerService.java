/*
 * Plays a radio stream as a bound service. startPlayback creates a MediaPlayer and fetches the
 * stream address as JSON. jsonLoaded then points the player at the "url" field and prepares it
 * asynchronously. onPrepared starts audio, requests audio focus, shows a foreground notification
 * and takes a partial wake lock; stopPlayback and onError undo these and release the player. Each
 * state change goes through changeState, which stores the new States value and notifies the one
 * client set by setClient, while the shared field mp is null whenever no player exists.
 */
package net.b92.android.brisbane;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import net.b92.android.brisbane.StreamPlayerServiceClient.States;
import net.b92.android.brisbane.workers.JSONDownloader;

import org.json.JSONObject;

/**
 * Registered as every MediaPlayer listener in jsonLoaded and as the audio-focus listener in
 * requstFocus, so all player and focus events arrive in this one object.
 */
public class StreamPlayerService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Returned by onBind; a bound client reaches this instance through getService.
     */
    private final Binder              mBinder = new StreamPlayerBinder();
    private static final String       STREAM_GET_URL = "https://api.newsportal.example/http/index.php?n=radio&m=StreamURL&c=~WORLD&f=json&q=1";
    public static final int           WORKER_GUIDE_DOWNLOADER = 1;
    public static final int           NOTIFICATION_ID = 92;
    private static final String       NOTIFICATION_CHANNEL = "radio";
    /**
     * Only changeState writes this, before it notifies the client, so the client can read it from
     * onStateChange.
     */
    public States                     state;
    private static final String       TAG = "SPS";
    /**
     * Created lazily by startPlayback and set back to null by releaseMP after a successful
     * release, so null means no player exists.
     */
    MediaPlayer                       mp = null;
    /**
     * Notified by changeState; any exception from the call, including the one raised while no
     * client is set, is dropped there.
     */
    private StreamPlayerServiceClient mClient;
    private PowerManager              pm;
    /**
     * A new lock is created and acquired for each prepared stream; releaseFocusAndForeground
     * releases it only while it is held.
     */
    private PowerManager.WakeLock     wl;
    /**
     * Stays null until requstFocus runs, and abandonFocus checks for that before abandoning.
     */
    AudioManager                      audioManager;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void setClient(StreamPlayerServiceClient client) {
        this.mClient = client;
    }

    public class StreamPlayerBinder extends Binder {
        public StreamPlayerService getService() {
            return StreamPlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        // A new service reports STOPPED before any player exists.
        changeState(States.STOPPED);
    }

    @Override
    public void onDestroy() {
        // stopPlayback releases the player and clears mp on success, so this release only runs
        // when mp is still set afterwards.
        stopPlayback();
        if (mp != null) mp.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed; the intent itself
        // is not read.
        return Service.START_STICKY;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("SPS", "error: " + what + " " + extra);
        try {
            releaseFocusAndForeground();
            changeState(States.STOPPED);
            releaseMP();
        }catch (Exception e) {
            Log.e(TAG, "ERROR stop+reset: " + e.toString());
        }
        // Every error releases state, focus and the player. On Jelly Bean and later,
        // MEDIA_ERROR_UNKNOWN is marked handled; any other error returns false and stays unhandled,
        // which MediaPlayer may follow with onCompletion. stopPlayback then returns at its null
        // check, because releaseMP has cleared mp.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && what == MediaPlayer.MEDIA_ERROR_UNKNOWN;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * The state is stored before the client is called, so the client sees the new value; client
     * exceptions are swallowed so the caller's playback steps go on.
     */
    private void changeState(States s) {
        state = s;
        try {
            mClient.onStateChange();
        }catch (Exception e) {

        }
    }

    /**
     * The Handler binds to the calling thread's looper, so jsonLoaded runs on that thread; arg2
     * equal to 1 is read as success and obj as the parsed JSON.
     */
    private void startJSONDownload() {
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                jsonLoaded(msg.arg2 == 1, (JSONObject) msg.obj);
            }
        };
        // PREPARING covers the whole wait, up to onPrepared or a failure.
        changeState(States.PREPARING);
        new JSONDownloader(STREAM_GET_URL, WORKER_GUIDE_DOWNLOADER, handler).start();
    }

    /**
     * Listeners are set on every call because releaseMP may have left a new player to configure
     * since the last load.
     */
    protected void jsonLoaded(boolean success, JSONObject json) {
        if (success) {
            try {
                mp.setOnPreparedListener(this);
                mp.setOnInfoListener(this);
                mp.setOnErrorListener(this);
                mp.setOnBufferingUpdateListener(this);
                mp.setOnCompletionListener(this);

                try {
                    // A missing "url" key or a rejected address ends here; releasing the player
                    // makes the next startPlayback build a new one.
                    mp.setDataSource(json.getString("url"));
                } catch (Exception e) {
                    changeState(States.STOPPED);
                    Log.e(TAG, "setDataSource error " + e.toString());
                    releaseMP();
                    return;
                }
                // prepareAsync returns at once; onPrepared or onError follows later.
                mp.prepareAsync();
            } catch (Exception e) {
                // Failures while setting listeners or preparing end here; this branch keeps the
                // player.
                changeState(States.STOPPED);
                Log.e("RSA JSON PARSE ERROR", e.toString());
            }
        } else {
            changeState(States.STOPPED);
            Log.e(TAG, "DL json error");
        }
    }

    /**
     * Reuses an existing player and starts no new download while that player is already playing.
     */
    public void startPlayback() {
        if (mp == null) {
            mp = new MediaPlayer();
            // STREAM_MUSIC matches the stream named in the focus request in requstFocus.
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        if (mp.isPlaying()) return;
        startJSONDownload();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        startPlaybackAfterPreparation();
    }

    /**
     * Runs once the stream is prepared. The partial wake lock keeps the CPU running with the
     * screen off; failures creating or acquiring it are only logged and playback goes on.
     */
    private void startPlaybackAfterPreparation() {
        changeState(States.PLAYING);
        requstFocus();
        mp.start();
        showNotification();
        try {
            pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "My Tag");
        }catch (Exception e) {
            Log.e("wake lock error", "new wake lock " + e.toString());
        }
        try {
            wl.acquire();
        }catch (Exception e) {
            Log.e("wake lock error", "acquire " + e.toString());
        }
    }

    /**
     * Each step is guarded on its own so a failure in one still lets the next run; called from
     * stopPlayback and onError.
     */
    public void releaseFocusAndForeground() {
        abandonFocus();
        try {
            stopForeground(true);
        }catch (Exception e) {
            Log.e(TAG, "stop foreground");
        }
        if (wl != null && wl.isHeld()) {
            try {
                wl.release();
            }catch (Exception e) {
                Log.e(TAG, "wake lock release");
            }
        }
    }

    /**
     * mp is cleared only after release succeeds; if release throws, mp keeps its old reference.
     */
    private void releaseMP() {
        try {
            mp.release();
            mp = null;
        }catch (Exception e) {
            Log.e(TAG, "MP release");
        }
    }

    /**
     * Returns at once with no player, so repeated calls do nothing. STOPPED is reported only if
     * stop() succeeds, but focus, foreground and player are released either way.
     */
    public void stopPlayback() {
        if (mp == null) return;
        try {
            mp.stop();
            changeState(States.STOPPED);
        }catch (Exception e) {
            Log.e(TAG, "mp stop error: " + e.toString());
        }
        releaseFocusAndForeground();
        releaseMP();
    }

    /**
     * startForeground keeps the service running while audio plays; any failure here is logged and
     * playback goes on without foreground status.
     */
    private void showNotification() {
        try {
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(),
                    0, new Intent(getApplicationContext(), RadioStreamActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            // From Android 8 a foreground notification needs a channel.
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(NOTIFICATION_CHANNEL, getString(R.string.etb_radio), NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(getApplicationContext(), NOTIFICATION_CHANNEL).build();
            // A tap on the notification reopens the radio screen.
            notification.contentIntent = contentIntent;

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                notification.icon = R.drawable.notification_radio;
            }else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                notification.icon = R.drawable.notification_radio23;
            }else{
                notification.icon = R.drawable.notification_radio22;
            }
            // The LED is on for 100 ms and off for 900 ms; FLAG_SHOW_LIGHTS turns it on and
            // FLAG_ONGOING_EVENT stops the user from clearing the notification.
            notification.ledARGB = 0xFF4C3585;
            notification.ledOnMS = 100;
            notification.ledOffMS = 900;
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_SHOW_LIGHTS;
            startForeground(NOTIFICATION_ID, notification);
        }catch (Exception e) {
            Log.e(TAG, "pending intent");
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start and end switch the state between BUFFERING and PLAYING; returning true
        // reports every info event as handled.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            changeState(States.BUFFERING);
        }
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            changeState(States.PLAYING);
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stopPlayback();
    }

    /**
     * Keeps the manager in audioManager so abandonFocus can later drop the same registration.
     */
    private void requstFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            if (audioManager != null) {
                try {
                    audioManager.abandonAudioFocus(this);
                }catch (Exception e) {
                    Log.e("TAG", "abandon audio focus: " + e.toString());
                }
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Resumes on gain and pauses on permanent or transient loss; any other focus value takes
        // no action.
        switch (focusChange)
        {
            case AudioManager.AUDIOFOCUS_GAIN:
                mp.start();
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                if (mp.isPlaying()) mp.pause();
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (mp.isPlaying()) mp.pause();
                break;
        }
    }
}
