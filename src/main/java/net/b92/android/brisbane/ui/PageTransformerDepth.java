package net.b92.android.brisbane.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Depth effect: a page moving right fades and shrinks in place while the next page slides over it.
 */
public class PageTransformerDepth implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.75f;
	
	@Override
	public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();
		
		if (position < -1){ // [-Infinity,-1)
			// This view is off-screen to the left.
			view.setAlpha(0);
		} else if (position <= 0) { // [-1,0]
			// Use the default sliding transformations.
			view.setAlpha(1);
			// Reset because pages keep earlier transforms when they come back into view.
			view.setTranslationX(0);
			view.setScaleX(1);
			view.setScaleY(1);
		} else if (position <= 1) { // (0,1]
			// Fade the page out.
			view.setAlpha(1 - position);
			
			// Counteract the default sliding transformation.
			view.setTranslationX(pageWidth * -position);
			
			// Scale the page down (between MIN_SCALE and 1).
			float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
		} else { // (1,+Infinity]
			// This view is off-screen to the right.
			view.setAlpha(0);
		}
	}
}
