/*
 * Wraps a VideoView that fills this frame layout: path, play, pause, duration and position calls
 * are passed straight to it, and the end of a clip is handed to every registered completion
 * listener.
 */
package net.b92.android.brisbane.simplevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain video player for layouts: a centred VideoView with the system playback controls. play
 * before the clip is ready starts it as soon as it is.
 */
public class SimpleVideoPlayer extends FrameLayout {

    public interface OnVideoCompletedListener {
        void onVideoCompleted();
    }

    private final VideoView videoView;
    private final List<OnVideoCompletedListener> completedListeners = new ArrayList<>();

    public SimpleVideoPlayer(Context context) {
        // Passes null attributes on, so both constructors build the same child views.
        this(context, null);
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        MediaController mediaController = new MediaController(context);
        // Anchoring the controller to the video view places the playback controls over the clip.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The list is copied first, so a listener that adds another listener during this
                // callback can't break the loop; the new one is called from the next completion
                // on.
                for (OnVideoCompletedListener listener : new ArrayList<>(completedListeners)) {
                    listener.onVideoCompleted();
                }
            }
        });
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    public void play() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    /**
     * In milliseconds; -1 until the clip is ready.
     */
    public int getDuration() {
        return videoView.getDuration();
    }

    /**
     * In milliseconds.
     */
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void addVideoCompletedListener(OnVideoCompletedListener listener) {
        // Duplicates are kept, so a listener added twice is called twice per completion.
        completedListeners.add(listener);
    }
}
