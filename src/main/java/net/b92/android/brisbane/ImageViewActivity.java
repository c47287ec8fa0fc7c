/*
 * Shows one remote image full screen in a zoomable view, with an optional caption, both taken from
 * the launching intent. onCreate starts a downloader worker for the "url" extra. The worker hands
 * the Bitmap back through a static handler that holds the activity only weakly.
 */
package net.b92.android.brisbane;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import net.b92.android.brisbane.ui.TouchImageView;
import net.b92.android.brisbane.workers.ImageDownloader2;

public class ImageViewActivity extends AppCompatActivity {
	private static final int WORKER_IMAGE_DOWNLOADER = 1;
	
	private TouchImageView image;
	
	private void getRemoteImage(String url) {
		ImageDownloader2 imgDwn = new ImageDownloader2(
				new ImageHandler(this),
				WORKER_IMAGE_DOWNLOADER, 
				url);
		
		imgDwn.start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.image_view_activity);
		
		TextView textView = (TextView)findViewById(R.id.fullscreen_image_description);
		Intent intent = getIntent();
		
		String description = intent.getStringExtra("description");
		textView.setText(description);
		
		// An empty description hides the caption view so it takes no space.
		if (description.equals("")) {
			textView.setVisibility(View.GONE);
		}
		
		try {
			String picUrlLQ = intent.getStringExtra("url");
			
			image = (TouchImageView)findViewById(R.id.fullscreen_image);
			getRemoteImage(picUrlLQ);
			
		} catch (Exception e) {
			Log.e("ERROR setting image", e.toString());
		}
	}

	/**
	 * Static and holding a WeakReference, so a pending download does not keep a closed activity in
	 * memory. Replies that arrive after the activity is collected are dropped.
	 */
	private static class ImageHandler extends Handler {
		private final WeakReference<ImageViewActivity> mTarget;
		
		ImageHandler(ImageViewActivity target) {
			mTarget = new WeakReference<>(target);
		}
		
		@Override
		public void handleMessage(Message msg) {
			ImageViewActivity activity = mTarget.get();
			
			if(activity != null) {
				switch (msg.arg1) {
					case WORKER_IMAGE_DOWNLOADER:
						// A null obj leaves the view blank and does nothing else.
						if (msg.obj != null) {
							activity.image.setImageBitmap((Bitmap) msg.obj);
						}
						
						break;
				}
			}
		}
	}
}
