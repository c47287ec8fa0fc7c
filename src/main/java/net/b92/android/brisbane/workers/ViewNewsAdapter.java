/*
 * Pages through three views that already sit in the layout: the news preview, the comments and the
 * comment form. instantiateItem looks each view up by id instead of creating one, and destroyItem
 * leaves it in place. getCount starts at 1, so only the preview is reachable until unlockComments
 * raises the count.
 */
package net.b92.android.brisbane.workers;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import net.b92.android.brisbane.R;

public class ViewNewsAdapter extends PagerAdapter{

	private int pageCount = 1;

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View ret = null;
		switch(position){
		case 0: ret = container.findViewById(R.id.webNewsPreviewHolder); break;
		case 1: ret = container.findViewById(R.id.webNewsCommentsHolder); break;
		case 2: ret = container.findViewById(R.id.news_view_comment); break;
		}
	    return ret;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// pages are views from the layout and stay attached
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
	    // Identity comparison works because instantiateItem returns the page view itself as the
	    // key.
	    return view == object;
	}	
	
	@Override
	public int getCount() {
		return this.pageCount;
	}
	
	public void unlockComments(){
		// Raising the count to 3 and calling notifyDataSetChanged lets the pager reach positions 1
		// and 2.
		this.pageCount = 3;
		notifyDataSetChanged();
	}
}
