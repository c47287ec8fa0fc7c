/*
 * Shows a gallery's photos one per page in a swipeable pager, opening at the tapped index, with a
 * caption, sub-caption and counter updated for each page. Every page shown and every share is sent
 * to three trackers. The photo list, gallery name, text views and trackers are static, so the
 * static PageListener and setPhotoData reach them without an activity reference. onCreate must
 * fill all of them before the first page change.
 */
package net.b92.android.brisbane;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.b92.android.brisbane.entities.GalleryPhoto;
import net.b92.android.brisbane.ui.GalleryFullscreenImageFragment;
import net.b92.android.brisbane.ui.PagingLockViewPager;
import net.b92.android.brisbane.ui.UniversalFragmentPagerAdapter;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;

public class GalleryFullscreenActivity extends FragmentActivity implements GalleryFullscreenImageFragment.GalleryClickListener{
	private PagingLockViewPager pager;
	private UniversalFragmentPagerAdapter pageAdapter;
	/**
	 * Each onCreate overwrites these views through initUI. onDestroy clears them only while they
	 * still belong to the instance being destroyed.
	 */
	private static TextView txtPhotoCaption;
	private static TextView txtPhotoSubCaption;
	private static TextView txtPhotoCounter;

    private static ArrayList<GalleryPhoto> photos = new ArrayList<>();
    private static String galleryName;

    private static AppTracker appTracker;

    private static FirebaseAppTracker firebaseAppTracker;

    private static GemiusTracker gemiusTracker;
	
	/**
	 * Reset in onCreate, so each new instance starts with the sub-caption shown, matching the
	 * freshly inflated view.
	 */
	private static Boolean txtPhotoSubCaptionVisible = true;
	/**
	 * The order matters: the trackers must exist before setPhotoData calls trackImage, and photos
	 * must be filled before getFragments and initUI. For example, selectedImage 0 with 12 photos
	 * shows "1/12".
	 */
	@Override public void onCreate(final Bundle savedInstanceState) {		
	   	super.onCreate(savedInstanceState);
	   	txtPhotoSubCaptionVisible = true;
        appTracker = new AppTracker(Category.IMAGES, this);
        firebaseAppTracker = new FirebaseAppTracker(Category.IMAGES, this);
        gemiusTracker = new GemiusTracker(Category.IMAGES, this);
		setContentView(R.layout.gallery_fullscreen);

		// Expects the extras set by GalleryActivity.startGalleryFullScreenBrowse: galleryPhotos,
		// selectedImage and galleryName.
		photos = (ArrayList<GalleryPhoto>)getIntent().getExtras().getSerializable("galleryPhotos");

		initUI();
		galleryName = getIntent().getExtras().getString("galleryName");
		List<Fragment> fragments = getFragments();
        pageAdapter = new UniversalFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pager = (PagingLockViewPager)findViewById(R.id.fullscreenGallery);
        pager.setAdapter(pageAdapter);
        // Keeps up to five pages on each side of the current one alive.
        pager.setOffscreenPageLimit(5); //5 pre and next
        int position = getIntent().getExtras().getInt("selectedImage");
        // The listener is attached only after setCurrentItem, so the first page's data comes from
        // the explicit setPhotoData call below.
        pager.setCurrentItem(position);
        PageListener pageListener = new PageListener();
        pager.setOnPageChangeListener(pageListener);
        setPhotoData(position);
	}
	
	/**
	 * Flips the flag and the view visibility together, so they stay in step.
	 */
	@Override public void galleryClick() { 
		txtPhotoSubCaptionVisible = !txtPhotoSubCaptionVisible;
		if(txtPhotoSubCaptionVisible){
			txtPhotoSubCaption.setVisibility(View.VISIBLE);
		}else {
			txtPhotoSubCaption.setVisibility(View.GONE);
		}
	}
	
	/**
	 * position must be a valid photos index. For example, position 2 of 10 gives "3/10", a caption
	 * of "location, dateText" and a sub-caption of "description (source)".
	 */
	private static void setPhotoData(final int position){
		txtPhotoCounter.setText((position+1)+"/"+photos.size());		
		txtPhotoCaption.setText(photos.get(position).location+", "+photos.get(position).dateText);
		txtPhotoSubCaption.setText(photos.get(position).description+" ("+photos.get(position).source+")");
		trackImage(position);
	}
	
	private List<Fragment> getFragments(){
		List<Fragment> fList = new ArrayList<>();
		for(int i=0;i<photos.size(); i++){
			fList.add(GalleryFullscreenImageFragment.newInstance(photos.get(i).fullImage));
		}
	    return fList;
	}
	
	private static void trackImage(final int position){
		// The tracked label is 1-based, so position 2 is sent as "image 3".
		appTracker.track(galleryName, "image "+(position+1), "");
        gemiusTracker.pageViewEvent(galleryName, "image "+(position+1), "");
        firebaseAppTracker.pageViewEvent(galleryName, "image "+(position+1), "");
	}

    /**
     * Being static, it holds no activity reference and works only through the static fields.
     */
    private static class PageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override public void onPageSelected(final int position) {            
            setPhotoData(position);
        }
    }        
		
	private void initUI(){
		//Init Text
		txtPhotoCaption = (TextView)findViewById(R.id.txtPhotoCaption);
		txtPhotoSubCaption = (TextView)findViewById(R.id.txtPhotoSubCaption);
		txtPhotoCounter = (TextView)findViewById(R.id.txtPhotoCounter);
		
		//share button
		ImageView imgPhotoShare = (ImageView) findViewById(R.id.imgPhotoShare);
		imgPhotoShare.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {				
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);  
		        intent.setType("text/plain");
		        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.b92_gallery));
		        // Shares the url of the photo on the pager's current page.
		        String sharedBody = getString(R.string.b92_gallery)+": "+photos.get(pager.getCurrentItem()).url;
		        intent.putExtra(android.content.Intent.EXTRA_TEXT, sharedBody);
		        
		        startActivity(Intent.createChooser(intent, getString(R.string.menu_share)));
		        appTracker.track(galleryName, "SHARE", "");
                gemiusTracker.pageViewEvent(galleryName, "SHARE", "");
                firebaseAppTracker.pageViewEvent(galleryName, "SHARE", "");
			} 
		}); 
	}

    @Override protected void onPause() {
        super.onPause();
        appTracker.dispatch();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The context check stops an older instance, destroyed after a newer one was created, from
        // clearing the newer one's views.
        if (txtPhotoCaption != null && txtPhotoCaption.getContext() == this) {
            txtPhotoCaption = null;
            txtPhotoSubCaption = null;
            txtPhotoCounter = null;
        }
    }
}
