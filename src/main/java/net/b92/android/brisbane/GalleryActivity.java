/*
 * Shows photo categories in a horizontal menu and the selected category's photos as a thumbnail
 * grid, with navigation to the other app screens. onCreate builds the UI and trackers and requests
 * the category list. setCategories fills gallerySections and the menu, then changeGallery(0)
 * starts loadGallery, whose response setImages turns into photos and a grid adapter. Menu indices
 * match gallerySections indices, and loadedGallery, set from each gallery response, drives
 * page-view tracking and the full-screen screen. Camera captures and system-gallery picks come
 * back through onActivityResult and go to GalleryShareActivity.
 */
package net.b92.android.brisbane;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import net.b92.android.brisbane.entities.GalleryPhoto;
import net.b92.android.brisbane.entities.GallerySection;
import net.b92.android.brisbane.ui.GalleryGridAdapter;
import net.b92.android.brisbane.ui.HorizontalMenu;
import net.b92.android.brisbane.ui.HorizontalMenuOnItemClickListener;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.utils.Screen;
import net.b92.android.brisbane.workers.Downloader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so that the swipe gesture on swipeLayout reaches onRefresh.
 */
public class GalleryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    //Controls
    private LinearLayout mnuGalleryCategoriesHolder;
    private GridView gridGallery;
    private HorizontalMenu mnuCategories;
    private ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeLayout;
    private TextView toolbarCaption;
    private TextView btnVideo;
	private TextView btnWeather;
	private TextView btnAbout;
	private ImageButton btnLogo;
    private ImageButton btnSettings;
    private ImageButton btnRefresh;
    private ImageButton btnExpander;
	/**
	 * onActivityResult only singles out ACTIVITY_FULL_SCREEN_REQUEST_ID. A RESULT_OK result for
	 * any other request code is treated as an image pick or capture.
	 */
	private final static int CAMERA_REQUEST = 1337; 
	private final static int GALLERY_REQUEST = 42; 
    private static final int ACTIVITY_FULL_SCREEN_REQUEST_ID = 1234;
    /**
     * 216 is only the starting value. onCreate replaces both sizes with values from Screen before
     * any gallery request is built.
     */
    private Integer thumbDisplaySize = 216;
    /**
     * Copies thumbDisplaySize at field initialisation, so it also starts at 216.
     */
    private Integer thumbDownloadSize = this.thumbDisplaySize;
    /**
     * Set by reserveImageFileName before the camera starts, so onActivityResult can rebuild the
     * same file path when the result carries no URI.
     */
    private String reservedImageFileName = "";

    //Gallery items
    private final ArrayList<GalleryPhoto> photos = new ArrayList<>();
    /**
     * Stays null until a gallery response supplies galleryName, so onResume tracks nothing before
     * the first load.
     */
    private String loadedGallery = null;

    //Internal storage
    private final ArrayList<GallerySection> gallerySections = new ArrayList<>();

    //Network
    private Downloader downloader;
    /**
     * Both requests are kept so onDestroy can cancel them, and so loadGallery can cancel the
     * previous gallery request.
     */
    private JsonObjectRequest categoriesRequest;
    private JsonObjectRequest galleryRequest;

    //Trackers
    private AppTracker appTracker;
    private GemiusTracker gemiusTracker;
    private FirebaseAppTracker firebaseAppTracker;

    /**
     * The order matters. initUI must run before setColumnWidth and before any response touches
     * mnuCategories. downloader must be set before DownloadCategories queues its request.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildAppTracker();
        setContentView(R.layout.gallery);
        
        //Init UI
        initUI();
    	thumbDisplaySize = Screen.getPreferedGridIconViewSize(getApplicationContext());
        thumbDownloadSize = Screen.getPreferedGridIconDownloadSize(getApplicationContext());
        gridGallery.setColumnWidth(thumbDisplaySize);
        
        //Add Downloader
        downloader = Downloader.getInstance(this);
        
        //Load categories
        DownloadCategories();
    }

    /**
     * The dialog is skipped while the swipe spinner is showing, so only one loading indicator
     * appears at a time.
     */
    private void showLoading(){
        if(!progressDialog.isShowing() && !swipeLayout.isRefreshing()){
            progressDialog.show();
        }
    }

    /**
     * Clears whichever indicator is up, and does nothing when neither is showing.
     */
    private void hideLoading(){
        if(progressDialog.isShowing())
            progressDialog.dismiss();

        if(swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }

    /**
     * Requests JSON object from server
     */
    private void DownloadCategories() {
        String url;
            // The category URL is fixed and carries no section id.
            url = "https://gallery-api.example/http/index.php?n=gallery&m=CategoriesListAll&c=~Android&f=json&q=144%2C144";

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null,
        new Response.Listener<JSONObject>() {
            // A response without "items" throws JSONException here. The exception is caught, and
            // the menu and gallerySections keep their previous contents.
            @Override public void onResponse(final JSONObject response) {
                hideLoading();
                if(response!=null){
                    try {	
						JSONArray sections = response.getJSONArray("items");
						setCategories(sections);
						
					} catch (final JSONException e) { 
					}
                }
            }
        }, new Response.ErrorListener() {
            // On a network or parse error only the indicator is hidden, and the current menu
            // stays.
            @Override public void onErrorResponse(final VolleyError error) {
                Log.e("Gallery", "JSON error response: " + error);
                hideLoading();
            }
        });
        
        // Sets a 5000 ms initial timeout, one retry and a backoff multiplier of 1, so the retry
        // gets a longer timeout than the first attempt.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f)); 
        categoriesRequest = jsObjRequest;

        downloader.addJSONobject(jsObjRequest);
    }

    /**
     * Runs from both onCreate and onResume, so every resume replaces all three trackers with new
     * instances.
     */
    private void buildAppTracker() {
        appTracker = new AppTracker(Category.IMAGES, this);
        firebaseAppTracker = new FirebaseAppTracker(Category.IMAGES, this);
        gemiusTracker = new GemiusTracker(Category.IMAGES, this);
    }

    @Override protected void onPause() {
        super.onPause();
        appTracker.dispatch();
    }

    /**
     * Cancelling the queued requests keeps their listeners from running after the activity is
     * gone. The dialog is dismissed only if it exists and is showing.
     */
    @Override protected void onDestroy() {
        if(categoriesRequest!=null)
            categoriesRequest.cancel();
        if(galleryRequest!=null)
            galleryRequest.cancel();
        if(progressDialog!=null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Repeats the page view for the loaded gallery on every resume, for example after returning
     * from the full-screen screen.
     */
    @Override protected void onResume() {
        super.onResume();
        buildAppTracker();
        if(loadedGallery!=null) {
            appTracker.track(loadedGallery, "", "");
            gemiusTracker.pageViewEvent(loadedGallery,"","");
            firebaseAppTracker.pageViewEvent(loadedGallery,"","");
        }
    }

    /**
     * Entries that throw or parse to null are skipped, and the menu is built from gallerySections
     * only. That keeps menu indices equal to gallerySections indices, which changeGallery relies
     * on. If nothing parses, the list is empty and no gallery is loaded.
     */
    private void setCategories(final JSONArray categories){
    	gallerySections.clear();

    	for(int i=0;i<categories.length(); i++){
    		try{    			
    			JSONObject jsonItem = categories.getJSONObject(i);
    			GallerySection item = GallerySection.fromJSONDocument(jsonItem);
    			if(item!=null)
    				gallerySections.add(item);
    			
    		} catch (final JSONException e) { 
            } 
    	}
    	mnuCategories.clear();
    	for(int i=0;i<gallerySections.size(); i++){
    		mnuCategories.addItem(gallerySections.get(i).name, false);
    	}
    	
    	// The menu is bound with -1, and changeGallery sets the selection afterwards.
    	mnuCategories.bind(-1);
    	
    	if(!gallerySections.isEmpty())
    		changeGallery(0);
    }
    
    /**
     * photos is reused across loads, so it is cleared first to keep the previous category's
     * entries out. Entries that throw or parse to null are skipped, so grid positions match photos
     * indices.
     */
    private void setImages(final JSONArray images){
    	photos.clear();

    	for(int i=0;i<images.length(); i++){
    		try{    			
    			JSONObject jsonItem = images.getJSONObject(i);
    			GalleryPhoto item = GalleryPhoto.fromJSONDocument(jsonItem);
    			if(item!=null)
					photos.add(item);
    			
    		} catch (final JSONException e) { 
            } 
    	}
    	
    	GalleryGridAdapter gGrid = new GalleryGridAdapter(getApplicationContext(), photos, thumbDisplaySize);
    	gridGallery.setAdapter(gGrid);
    }
    
    /**
     * Builds the image URL from the section id and thumbDownloadSize, which appears twice. For
     * example, id 7 with size 216 gives q=7%2C216%2C216%2C640%2C640%2C30, where %2C is an encoded
     * comma.
     */
    private void loadGallery(Integer sectionId){
        showLoading();

        String url;
            url = "https://gallery-api.example/http/index.php?n=gallery&m=ImagesListAll2&c=~Android&f=json&q="+sectionId.toString()+
                    "%2C"+thumbDownloadSize+"%2C"+thumbDownloadSize+"%2C640%2C640%2C30";

		JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override public void onResponse(final JSONObject response) {
                // If "items" is missing, the grid stays empty because changeGallery already
                // cleared its adapter, and loadedGallery keeps its old value.
                if (response != null && response.has("items")){
                    try {
						JSONArray images = response.getJSONArray("items");
						setImages(images);
						
					} catch (final JSONException e) { 
						e.printStackTrace();
					}
                    
                    // galleryName is read in its own try, so a missing name does not throw away
                    // images that already parsed. Tracking happens only when the name is present.
                    try {
						loadedGallery = response.getString("galleryName");
						appTracker.track(loadedGallery,"","");
                        gemiusTracker.pageViewEvent(loadedGallery,"","");
                        firebaseAppTracker.pageViewEvent(loadedGallery,"","");
					} catch (final JSONException e) { 
						e.printStackTrace();
					}
                }

                hideLoading();
            }
        }, new Response.ErrorListener() {
            @Override public void onErrorResponse(final VolleyError error) {
                Log.e("Gallery", "JSON error response (gallery): " + error);
                hideLoading();
            }
        });
        
        // Cancelling the earlier request stops an older response from replacing the grid after a
        // quicker menu tap on another category.
        if(galleryRequest!=null)
            galleryRequest.cancel();
        galleryRequest = jsObjRequest;
        downloader.addJSONobject(jsObjRequest);
    }
    
    /**
     * Must run before showLoading or hideLoading, which use progressDialog and swipeLayout without
     * null checks.
     */
    private void initUI(){
    	//Add header
    	btnLogo = (ImageButton) findViewById(R.id.btnLogo);
    	btnLogo.setVisibility(View.GONE);
    	toolbarCaption = (TextView)findViewById(R.id.toolbarCaption);
    	toolbarCaption.setText(R.string.etb_pictures);
        toolbarCaption.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
            	closeGalleryАctivity();
            }
        });
        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
            	closeGalleryАctivity();
            }
        });
        
        //Add Menu categories
        mnuGalleryCategoriesHolder = (LinearLayout)findViewById(R.id.mnuGalleryCategories);
    	mnuCategories = new HorizontalMenu(getApplicationContext(), true, (HorizontalScrollView)findViewById(R.id.mnuGalleryCategoriesScroll), mnuGalleryCategoriesHolder);
        // The menu passes a clicked index straight to changeGallery, so it must stay in step with
        // gallerySections.
        mnuCategories.setHorizontalMenuItemClickListener(new HorizontalMenuOnItemClickListener() {
            @Override public void onHorizontalMenuItemClick(final int index) {
            	changeGallery(index);
            }
        });
        
        //Add gallery grid
        gridGallery = (GridView) findViewById(R.id.gridGallery);
        // The grid position is passed on as the photos index that the full-screen screen opens at.
        gridGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
                startGalleryFullScreenBrowse(position);
            }
        });
        
        //Add REPEATING Menu
        btnVideo = (TextView) findViewById(R.id.btnVideo);
        btnVideo.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v){
            	startVideoActivity();
            }
        });
        
        btnWeather = (TextView) findViewById(R.id.btnWeather);
        btnWeather.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v){
            	startWeatherActivity();
            }
        });
        
        btnAbout = (TextView) findViewById(R.id.btnAbout);
        btnAbout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v){
            	startAboutActivity();
            }
        });
        
        btnRefresh = (ImageButton) findViewById(R.id.btnRefresh);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v){
            	btnRefresh_onClick();
            }
        });
        
        btnExpander = (ImageButton) findViewById(R.id.btnExpander);
        btnExpander.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v){
            	btnExpander_onClick();
            }
        });
        
        btnSettings = (ImageButton) findViewById(R.id.btnSettings);
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v){
            	startSettingsActivity();
            }
        });

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);

        // Touches outside the dialog and the back key cannot dismiss it, so only hideLoading
        // closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
    }
    
    private void startSettingsActivity(){
    	Intent gallery = new Intent();
        gallery.setClass(this, SettingsActivity.class);
        startActivityForResult(gallery, 0);
    }
    
    /**
     * Any visibility other than GONE, including INVISIBLE, is treated as expanded and collapses to
     * GONE.
     */
    private void btnExpander_onClick(){
    	View btnExpanderHolder = findViewById(R.id.tbrExpandedHolder);
    	if(btnExpanderHolder.getVisibility()==View.GONE) {
    		btnExpanderHolder.setVisibility(View.VISIBLE);
    		btnExpander.setImageResource(R.drawable.navigation_collapse);
    		btnExpander.setBackgroundResource(R.drawable.btn_toolbar_expanded);
    	} else {
    		btnExpander.setBackgroundResource(R.drawable.btn_toolbar);
    		btnExpander.setImageResource(R.drawable.navigation_expand);
    		btnExpanderHolder.setVisibility(View.GONE);
    	 }
    }
    
    private void btnRefresh_onClick(){
    	// Reloads whichever category the menu reports as selected. The swipe gesture goes through
    	// this path too. Without a loaded category list, the categories are requested again.
    	final int index = mnuCategories.getSelectedItemIndex();
    	if(gallerySections.isEmpty() || index < 0){
    		DownloadCategories();
    		return;
    	}
    	changeGallery(index);
    }
    
    /**
     * Calls finish after starting the video screen, so Back from there does not come back here.
     * startWeatherActivity follows the same pattern.
     */
    private void startVideoActivity(){
    	Intent news = new Intent();
        news.setClass(this, VideoActivity.class);
        startActivity(news);
        finish();
    }
    
    private void startWeatherActivity(){
    	Intent news = new Intent();
        news.setClass(this, WeatherActivity.class);
        startActivity(news);
        finish();
    }
    
    /**
     * Settings and About use request code 0 and keep this activity on the stack.
     */
    private void startAboutActivity(){
    	Intent gallery = new Intent();
        gallery.setClass(this, AboutActivity.class);
        startActivityForResult(gallery, 0);
    }
    
    @SuppressWarnings("unused")
    private void startMediaProgramGuideActivity(){
    	Intent gallery = new Intent();
        gallery.setClass(this, ProgramGuideActivity.class);
        startActivityForResult(gallery, 0);
        finish();
    }
    
    /**
     * The ArrayList goes in as a Serializable extra, so every GalleryPhoto must be serializable.
     * GalleryFullscreenActivity reads it back with getSerializable.
     */
    private void startGalleryFullScreenBrowse(final int imageViewPosition){
    	Intent galleryFullscreen = new Intent();   	
        galleryFullscreen.setClass(this, GalleryFullscreenActivity.class);        
        galleryFullscreen.putExtra("galleryPhotos", photos);
        galleryFullscreen.putExtra("selectedImage", imageViewPosition);       
        galleryFullscreen.putExtra("galleryName", loadedGallery);
        startActivityForResult(galleryFullscreen, ACTIVITY_FULL_SCREEN_REQUEST_ID);
	}
    
    /**
     * position must be a valid index into gallerySections. The adapter is cleared first so the
     * previous category's thumbnails are not shown while the new ones load.
     */
    private void changeGallery(final int position){
    	mnuCategories.setSelectedItem(position);
    	gridGallery.setAdapter(null);
    	loadGallery(gallerySections.get(position).id);
    }
    
    private void closeGalleryАctivity() {
        finish();
	}
    
    /**
     * @param view control on which method is called
     */
    public void loadSystemGallery(@SuppressWarnings("unused") final View view){
		// The picked image comes back under GALLERY_REQUEST, with its URI in data.getData().
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI), GALLERY_REQUEST);
	}
    
    private void reserveImageFileName(){
    	// The generator is unseeded, so successive calls produce different names. The names
    	// have the form photocapture<0..99998>-<0..998>.jpg.
    	Random rGen = new Random();
        this.reservedImageFileName = "photocapture" +rGen.nextInt(99999)+"-"+rGen.nextInt(999)+".jpg";
    }

    /**
     * @param view control on which method is called
     */
    public void loadCamera(@SuppressWarnings("unused") final View view){
    	try { 
			Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			reserveImageFileName();
	        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), this.reservedImageFileName)));
	        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
    	} catch (final Exception e) { 
			Toast.makeText(this, getResources().getString(R.string.error_init_camera), Toast.LENGTH_SHORT).show(); 
		} 
	}
    
    /**
     * When the result has no intent or no URI, getData or toString throws, and the catch sends the
     * reserved capture file instead. Both branches pass the URI as a string in selectedImagePath.
     */
    @Override protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if(requestCode!=ACTIVITY_FULL_SCREEN_REQUEST_ID){
        	if (resultCode == RESULT_OK) {  
        		Uri imageUri = null;                 
        		try { 
        			imageUri = data.getData();
        			Intent gallery = new Intent();
        	        gallery.setClass(this, GalleryShareActivity.class);
        	        gallery.putExtra("selectedImagePath", imageUri.toString());
        	        startActivity(gallery);
        		} catch (final Exception e) { 
        			imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), this.reservedImageFileName));
        			Intent gallery = new Intent();
        	        gallery.setClass(this, GalleryShareActivity.class);
        	        gallery.putExtra("selectedImagePath", imageUri.toString());
        	        startActivity(gallery);
        		}
        	} 
        }                
    }

    /**
     * Swipe-to-refresh takes the same path as the refresh button.
     */
    @Override public void onRefresh() {
        btnRefresh_onClick();
    }
}
