package net.b92.android.brisbane.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for zoomable pages. A page that is zoomed in keeps its drags (TouchImageView asks
 * its parents not to intercept them), so paging is locked until it zooms out. ViewPager can throw
 * "pointerIndex out of range" when a pinch lifts fingers in an unexpected order; such an event is
 * dropped instead of crashing the screen.
 */
public class PagingLockViewPager extends ViewPager {

	public PagingLockViewPager(Context context) {
		super(context);
	}

	public PagingLockViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
