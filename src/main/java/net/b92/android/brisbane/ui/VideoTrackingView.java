/*
 * Registers one completion listener in the constructor and forwards each completion to whatever
 * callback is set at that moment, so setCompleteCallback works before or after playback starts,
 * and setting null stops the calls.
 */
package net.b92.android.brisbane.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that tells its CompleteCallback when a clip has played to the end.
 */
public class VideoTrackingView extends VideoView {

	public interface CompleteCallback {
		void onComplete();
	}

	private CompleteCallback completeCallback;

	public VideoTrackingView(Context context) {
		this(context, null);
	}

	public VideoTrackingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (completeCallback != null) {
					completeCallback.onComplete();
				}
			}
		});
	}

	public void setCompleteCallback(CompleteCallback callback) {
		completeCallback = callback;
	}
}
