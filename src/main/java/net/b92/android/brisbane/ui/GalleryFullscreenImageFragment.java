package net.b92.android.brisbane.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import net.b92.android.brisbane.R;
import net.b92.android.brisbane.workers.ImageDownloader2;

/**
 * One page of the full-screen gallery: the photo from the "imageUrl" argument in a zoomable
 * TouchImageView, with a spinner until it has downloaded. A tap on the photo is passed to the
 * activity, which must be a GalleryClickListener. The photo is kept while the fragment lives, so a
 * page that comes back into view does not download it again.
 */
public class GalleryFullscreenImageFragment extends Fragment {
	private static final String ARG_IMAGE_URL = "imageUrl";
	private static final int WORKER_IMAGE_DOWNLOADER = 1;

	public interface GalleryClickListener {
		void galleryClick();
	}

	private TouchImageView image;
	private ProgressBar progressBar;
	private Bitmap bitmap;
	private boolean downloading = false;

	public static Fragment newInstance(String imageUrl) {
		GalleryFullscreenImageFragment fragment = new GalleryFullscreenImageFragment();
		Bundle args = new Bundle();
		args.putString(ARG_IMAGE_URL, imageUrl);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout root = new FrameLayout(getActivity());
		root.setBackgroundColor(Color.BLACK);

		image = new TouchImageView(getActivity());
		root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getActivity() instanceof GalleryClickListener) {
					((GalleryClickListener) getActivity()).galleryClick();
				}
			}
		});

		progressBar = new ProgressBar(getActivity());
		root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		if (bitmap != null) {
			showImage();
		} else if (!downloading) {
			downloading = true;
			new ImageDownloader2(new ImageHandler(this), WORKER_IMAGE_DOWNLOADER, getArguments().getString(ARG_IMAGE_URL)).start();
		}
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		image = null;
		progressBar = null;
	}

	private void imageLoaded(Bitmap loaded) {
		downloading = false;
		if (loaded == null) {
			if (progressBar != null) progressBar.setVisibility(View.GONE);
			if (getActivity() != null) {
				Toast.makeText(getActivity().getApplicationContext(), R.string.error_loading_image, Toast.LENGTH_SHORT).show();
			}
			return;
		}
		bitmap = loaded;
		showImage();
	}

	private void showImage() {
		if (image == null) return;
		image.setImageBitmap(bitmap);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Holds the fragment weakly, so a download that ends after the gallery closed keeps nothing
	 * alive.
	 */
	private static class ImageHandler extends Handler {
		private final WeakReference<GalleryFullscreenImageFragment> mTarget;

		ImageHandler(GalleryFullscreenImageFragment target) {
			mTarget = new WeakReference<>(target);
		}

		@Override
		public void handleMessage(Message msg) {
			GalleryFullscreenImageFragment fragment = mTarget.get();
			if (fragment != null && msg.arg1 == WORKER_IMAGE_DOWNLOADER) {
				fragment.imageLoaded((Bitmap) msg.obj);
			}
		}
	}
}
