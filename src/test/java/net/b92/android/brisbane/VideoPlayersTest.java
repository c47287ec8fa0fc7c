package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

/** The players ask the ad stand-in for the pre-roll; it answers with an ad error, and the clip plays. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayersTest {

    private static final String CLIP = "https://video-api.example/http/clips/1101.wav";
    private static final String VAST = "https://video-api.example/http/?n=video&m=VastGet&c=~Android&f=xml&q=1101";

    /** The clip is loaded and, once the pre-roll request ends in an ad error, plays. */
    @Test
    public void playerWithPreRollPlaysTheClip() {
        Intent intent = new Intent().putExtra("urlVast", VAST).putExtra("urlClip", CLIP)
                .putExtra("videoCategory", "Vesti").putExtra("videoTitle", "Pregled dana za dva minuta");
        // Created only: what plays it before onResume is the answer to the ad request.
        ActivityController<NewVideoPlayerActivity> player = Robolectric.buildActivity(NewVideoPlayerActivity.class, intent).create();
        ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) player.get().findViewById(R.id.video_player)).getChildAt(0));
        assertEquals(CLIP, video.getVideoPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.contains("Ad Error") && l.msg.contains(VAST)));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        player.start().postCreate(null).resume().visible();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    /** The VAST-only player, started with urlVast, requests the ad and turns to its content on the ad error. */
    @Test
    public void legacyVastPlayerTurnsToContent() {
        Intent intent = new Intent().putExtra("urlVast", VAST).putExtra("urlClip", CLIP);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.contentStarted);
    }
}
