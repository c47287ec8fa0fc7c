/*
 * Exercises RadioStreamActivity with StreamPlayerService. The first test builds the service itself
 * and registers its binder with Robolectric, so the activity's bind reaches that instance, then
 * plays and stops through the screen's button. Robolectric's MediaPlayer needs media info for a
 * source, so knowTheStream first downloads the radio stream and registers its length under the
 * stream URL. The second test makes the service unbindable and checks the screen before any
 * binding.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.b92.android.brisbane.testing.Run;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import stubs.server.NewsServer;

/** Live radio: the guide, play and stop through the service, whose notification reopens the screen. */
@RunWith(RobolectricTestRunner.class)
public class RadioStreamActivityTest {

    /**
     * Reads the whole response body; try-with-resources closes the stream whether or not the read
     * succeeds.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Robolectric's MediaPlayer plays nothing itself: it is told the length of the stream the
     * server sends for the radio (a WAV file: data size over byte rate).
     */
    private static void knowTheStream() throws Exception {
        // The server's JSON gives the stream in its "url" field; that same URL is the key the
        // media info is stored under.
        String streamUrl = new JSONObject(new String(fetch(
                "https://api.newsportal.example/http/index.php?n=radio&m=StreamURL&c=~WORLD&f=json&q=1"), StandardCharsets.UTF_8)).getString("url");
        ByteBuffer wav = ByteBuffer.wrap(fetch(streamUrl)).order(ByteOrder.LITTLE_ENDIAN);
        // Stops early if the body is not a RIFF file, before the header offsets below are read.
        assertEquals("RIFF", new String(wav.array(), 0, 4, StandardCharsets.US_ASCII));
        // In the canonical WAV header, offset 28 holds the byte rate and offset 40 the data size,
        // both little-endian. Multiplying in long keeps size times 1000 from overflowing int; for
        // example 88,200 data bytes at 44,100 bytes per second give 2,000 ms.
        int millis = (int) (wav.getInt(40) * 1000L / wav.getInt(28));
        // The second argument is the preparation delay; 0 lets preparing finish without waiting.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(streamUrl), new ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    @Test
    public void showsTheGuideAndPlaysAndStops() throws Exception {
        NewsServer.ensureStarted();
        knowTheStream();
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<StreamPlayerService> service = Robolectric.buildService(StreamPlayerService.class).create();
        // The binder comes from the service built here, so its state and foreground notification
        // can be read from service.get() later.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StreamPlayerService.class), service.get().onBind(null));

        RadioStreamActivity radio = Robolectric.buildActivity(RadioStreamActivity.class).setup().get();
        // Setting up the screen also starts the service, not only binds it.
        assertEquals(StreamPlayerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        LinearLayout guide = radio.findViewById(R.id.radioShows);
        // More than ten children means the guide has loaded, day headers included.
        assertTrue(Run.until(10_000, () -> guide.getChildCount() > 10));
        assertTrue(Run.texts(guide).containsAll(java.util.List.of("DANAS",
                app.getString(R.string.day_today_plus_1), app.getString(R.string.day_today_plus_2))));

        ImageView playStop = radio.findViewById(R.id.btnRadioPlayStop);
        TextView status = radio.findViewById(R.id.txtMediaPlayerStatus);
        playStop.performClick();
        assertTrue(Run.until(10_000, () -> status.getText().toString().equals(app.getString(R.string.radio_stream_playing))));

        // The notification the service posted for playback must name a channel that was registered
        // with the NotificationManager.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        // The notification's content intent reopens the radio screen.
        Intent reopen = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RadioStreamActivity.class.getName(), reopen.getComponent().getClassName());

        playStop.performClick();
        // Stop takes effect during the click, so state, status and foreground are checked without
        // polling.
        assertEquals(StreamPlayerServiceClient.States.STOPPED, service.get().state);
        assertEquals("", status.getText().toString());
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    /** Until the service is bound, play does nothing and refresh still reloads the guide. */
    @Test
    public void playAndRefreshBeforeTheServiceIsBound() {
        NewsServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        // With the component unbindable, the activity's bind fails and it never gets the service.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, StreamPlayerService.class));
        RadioStreamActivity radio = Robolectric.buildActivity(RadioStreamActivity.class).setup().get();
        LinearLayout guide = radio.findViewById(R.id.radioShows);
        assertTrue(Run.until(10_000, () -> guide.getChildCount() > 10));

        radio.findViewById(R.id.btnRadioPlayStop).performClick();
        // Play without a service leaves the status text empty.
        assertEquals("", ((TextView) radio.findViewById(R.id.txtMediaPlayerStatus)).getText().toString());
        radio.findViewById(R.id.btnRefresh).performClick();
        // Refresh reloads the guide, which must again reach more than ten rows.
        assertTrue(Run.until(10_000, () -> guide.getChildCount() > 10));
    }
}
