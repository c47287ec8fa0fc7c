package net.b92.android.brisbane.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * An ImageView for a full-screen photo: the image is fitted to the view and centred, a pinch zooms
 * it up to MAX_ZOOM times, a drag moves a zoomed image without leaving gaps at its edges, and a
 * double tap zooms in or back out. A single tap is a click. While zoomed in it keeps its drags from
 * the parents, so a pager around it does not turn the page.
 */
public class TouchImageView extends ImageView {

	private static final float MAX_ZOOM = 4f;
	private static final float DOUBLE_TAP_ZOOM = 2f;

	private final Matrix matrix = new Matrix();
	private float zoom = 1f;
	private float lastX;
	private float lastY;
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return performClick();
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				if (zoom > 1f) {
					fitImage();
				} else {
					zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
				}
				return true;
			}
		});
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);

		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				keepDrags(zoom > 1f);
				break;
			case MotionEvent.ACTION_MOVE:
				if (!scaleDetector.isInProgress() && zoom > 1f) {
					matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					fixTranslation();
					setImageMatrix(matrix);
				}
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// the remaining finger goes on from where it is
				int remaining = event.getActionIndex() == 0 ? 1 : 0;
				lastX = event.getX(remaining);
				lastY = event.getY(remaining);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				keepDrags(false);
				break;
		}
		return true;
	}

	/**
	 * Fits the whole image in the view, centred, at zoom 1.
	 */
	private void fitImage() {
		Drawable drawable = getDrawable();
		int viewWidth = getWidth(), viewHeight = getHeight();
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0) {
			return;
		}
		float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(), (float) viewHeight / drawable.getIntrinsicHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) / 2f, (viewHeight - drawable.getIntrinsicHeight() * scale) / 2f);
		zoom = 1f;
		setImageMatrix(matrix);
		keepDrags(false);
	}

	private void zoomBy(float factor, float focusX, float focusY) {
		if (getDrawable() == null) return;
		float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
		factor = newZoom / zoom;
		zoom = newZoom;
		matrix.postScale(factor, factor, focusX, focusY);
		fixTranslation();
		setImageMatrix(matrix);
		keepDrags(zoom > 1f);
	}

	/**
	 * An image narrower (or lower) than the view is centred; a larger one is moved back so none of
	 * the view is left empty at its edges.
	 */
	private void fixTranslation() {
		Drawable drawable = getDrawable();
		if (drawable == null) return;
		RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(bounds);
		matrix.postTranslate(correction(bounds.left, bounds.right, getWidth()), correction(bounds.top, bounds.bottom, getHeight()));
	}

	private static float correction(float start, float end, float viewSize) {
		float size = end - start;
		if (size <= viewSize) return (viewSize - size) / 2f - start;
		if (start > 0) return -start;
		if (end < viewSize) return viewSize - end;
		return 0;
	}

	private void keepDrags(boolean keep) {
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(keep);
		}
	}
}
