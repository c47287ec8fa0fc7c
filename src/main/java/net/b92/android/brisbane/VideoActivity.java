/*
 * Runs the video screen: it downloads the list of video sections, shows them in a horizontal
 * category menu, and fills a list with the clips of the selected section. onCreate fetches the
 * sections, updateGallerySections builds the menu, and changeVideoGallery then loadVideoGallery
 * and setVideos load and show one section's clips. The videoSections list and the menu's selected
 * index are shared by tracking, refresh and playback, so they must stay in step. Every network
 * request is tagged with the activity, which lets section switches and onDestroy cancel replies
 * still pending.
 */
package net.b92.android.brisbane;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import net.b92.android.brisbane.entities.Video;
import net.b92.android.brisbane.entities.VideoSection;
import net.b92.android.brisbane.ui.HorizontalMenu;
import net.b92.android.brisbane.ui.HorizontalMenuOnItemClickListener;
import net.b92.android.brisbane.ui.VideoGalleryAdapter;
import net.b92.android.brisbane.utils.ActivityUtil;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.Constants;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.workers.Downloader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivity  extends FragmentActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request codes for the system video picker and the camera; onActivityResult does not check
     * them.
     */
    private static final int VIDEO_CAMERA_REQUEST = 3;
    private static final int VIDEO_GALLERY_REQUEST = 4;

    /**
     * Returns every video section in one JSON object, with the sections under its "items" array.
     */
    private final String URL_CATEGORIES_LIST_ALL = "https://video-api.example/http/?n=video&m=CategoriesListAll4&c=~Android&f=json&q=1%2C0%2C0";
    /**
     * Ends open after "q=1," so loadVideoGallery can append the section id and the fixed paging
     * values.
     */
    private final String URL_VIDEO_LIST_ALL = "https://video-api.example/http/?n=video&m=VideosListAll4&c=~Android&f=json&q=1,";

    private ImageButton btnLogo;
    private TextView toolbarCaption;
    private RequestQueue mRequestQueue;
    private ListView lstListVideo;
    private TextView btnVideo;
    private TextView btnRadio;
    private TextView btnPhoto;
    private TextView btnWeather;
    private TextView btnAbout;
    private TextView btnProgramGuide;
    private ImageButton btnRefresh;
    private ImageButton btnExpander;
    private ImageButton btnSettings;
    private int currentTheme;
    private Downloader downloader;
    private HorizontalMenu mnuCategories;
    /**
     * Filled once from the sections reply; an index into it is the same as an index in
     * mnuCategories.
     */
    private final ArrayList<VideoSection> videoSections = new ArrayList<VideoSection>();
    /**
     * Holds the clips of the current section only; cleared at the start of each gallery reply and
     * handed to the list adapter.
     */
    private final ArrayList<Video> videos = new ArrayList<Video>();
    private ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeLayout;
    private AppTracker appTracker;
    private FirebaseAppTracker firebaseAppTracker;
    private GemiusTracker gemiusTracker;

    public VideoActivity() {
        // The value -1 means no theme has been applied yet, so the first setTheme call applies a
        // theme but does not restart.
        currentTheme=-1;
    }

    /**
     * Reads the saved theme and applies the matching style when it differs from the current one.
     * On the first call from onCreate it only sets the style, which must happen before
     * super.onCreate and inflation. On later calls from onResume a changed choice restarts the
     * activity, so it is redrawn with the new style. Example: currentTheme is 0 and the stored
     * value is now THEME_DARK, so the dark style is set, then the activity restarts.
     */
    private void setTheme(){
        SharedPreferences preferences=getSharedPreferences("themeSettings", Context.MODE_PRIVATE);
        int theme=preferences.getInt("themeSelected",0);

        if (theme!=currentTheme){
            if (theme==Constants.THEME_DARK)
                setTheme(R.style.AppThemeBlack);
            else
                setTheme(R.style.AppThemeLight);
        }
        if (currentTheme != -1 && theme != currentTheme) {
            ActivityUtil util=new ActivityUtil(this);
            util.restartThisActivity();
        }
        currentTheme=theme;
    }

    /**
     * Skips the dialog while a swipe-refresh is running, so only one loading indicator is visible.
     * It needs initUI to have run first, because progressDialog and swipeLayout are created there.
     */
    public void showLoading(){
        if (!progressDialog.isShowing() && !swipeLayout.isRefreshing())
            progressDialog.show();
    }

    /**
     * Clears both kinds of indicator, so it works whether the load came from a swipe, a button or
     * onCreate.
     */
    public void hideLoading(){
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        if (swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle intent) {

        // Must run before super.onCreate, because a theme set after the view is inflated has no
        // effect on it.
        setTheme();
        super.onCreate(intent);
        buildAppTracker();
        setContentView(R.layout.video);
        downloader= Downloader.getInstance(this);
        mRequestQueue= Downloader.getInstance(this).getRequestQueue();
        // initUI has to come before loadVideoSections, since showLoading uses the dialog and swipe
        // layout that it creates.
        initUI();
        loadVideoSections();
    }

    /**
     * Fetches all sections and adds each one that parses to videoSections, then builds the menu
     * from them. Entries for which VideoSection.fromJSONDocument returns null are skipped. A JSON
     * error or a network error shows a toast and closes the activity, because the screen cannot
     * work without sections.
     */
    private void loadVideoSections(){
        showLoading();

        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (URL_CATEGORIES_LIST_ALL, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response!=null){
                            try {

                                JSONArray array = response.getJSONArray("items");
                                JSONObject jo;
                                for (int i = 0; i < array.length(); i++) {
                                    jo=array.getJSONObject(i);
                                    VideoSection videoSection =VideoSection.fromJSONDocument(jo);
                                    if (videoSection!=null)
                                        videoSections.add(videoSection);
                                }
                                updateGallerySections();
                            }catch(JSONException e) {
                                Toast.makeText(getApplicationContext(),  getResources().getString(R.string.error_loading_video_data), Toast.LENGTH_LONG).show();
                                hideLoading();
                                finish();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(),  getResources().getString(R.string.error_loading_video_data), Toast.LENGTH_LONG).show();
                        Log.e("Gallery", "JSON error response: " + error);
                        hideLoading();
                        finish();
                    }
                });

        int socketTimeout = 3500;
        // The socket timeout is 3500 ms, with the default retry count and backoff multiplier from
        // Volley.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        // The activity is the tag, so mRequestQueue.cancelAll(this) can cancel this request later.
        jsObjRequest.setTag(this);
        downloader.addJSONobject(jsObjRequest);
    }

    private void buildAppTracker(){
        appTracker=new AppTracker(Category.VIDEO,this);
        firebaseAppTracker=new FirebaseAppTracker(Category.VIDEO,this);
        gemiusTracker=new GemiusTracker(Category.VIDEO,this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending requests tagged with this activity, so their listeners do not act on a
        // destroyed activity.
        mRequestQueue.cancelAll(this);
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        appTracker.dispatch();
    }

    /**
     * Re-checks the theme, in case it was changed in SettingsActivity, and logs a page view for
     * the selected section. The size check stops the lookup before the sections have arrived.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setTheme();
        int index=mnuCategories.getSelectedItemIndex();
        if (videoSections.size()>0) {
            appTracker.track(videoSections.get(index).name, "", "");
            gemiusTracker.pageViewEvent(videoSections.get(index).name, "", "");
            firebaseAppTracker.pageViewEvent(videoSections.get(index).name, "", "");
        }
    }

    /**
     * With no sections the activity closes. Otherwise it fills the menu with one item per section,
     * hides the menu when there is only one, binds it, and opens section 0. Example: two sections
     * give two menu items, both shown, and the first one is loaded.
     */
    private void updateGallerySections(){
        if (videoSections.size() == 0) {
            this.finish();
            return;
        } else {
            mnuCategories.clear();
            for (int i=0;i<videoSections.size();i++)
                mnuCategories.addItem(videoSections.get(i).name,false);
            if (videoSections.size()==1){
                mnuCategories.hide();
            }
            mnuCategories.bind(-1);
            changeVideoGallery(0);
        }
    }

    /**
     * Cancels requests still pending for the previous section, so a late reply cannot overwrite
     * the new list. It then logs the page view on all three trackers, marks the menu item, and
     * empties the list until the new data arrives. The category must be a valid index into
     * videoSections.
     */
    protected void changeVideoGallery(int category){
        mRequestQueue.cancelAll(this);
        appTracker.track(videoSections.get(category).name,"","");
        gemiusTracker.pageViewEvent(videoSections.get(category).name, "", "");
        firebaseAppTracker.pageViewEvent(videoSections.get(category).name, "", "");
        mnuCategories.setSelectedItem(category);
        lstListVideo.setAdapter(null);
        loadVideoGallery(videoSections.get(category).id);
    }

    /**
     * Parses the clips in order and skips any that Video.fromJSONDocument returns as null. A
     * JSONException stops the loop but keeps the clips parsed so far, and the adapter is still
     * built and the loading indicator hidden.
     */
    public void setVideos(JSONArray jsoVideoList){

        try{
            Video video;
            for (int i = 0; i < jsoVideoList.length(); i++) {
                video=Video.fromJSONDocument(jsoVideoList.getJSONObject(i));
                if (video!=null)
                    videos.add(video);
            }
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        VideoGalleryAdapter adapter = new VideoGalleryAdapter(this,videos,R.layout.video_list_digest_item,R.id.imgVideoItemImage,R.id.txtVideoItemTitle,R.drawable.video_digest_loading);
        lstListVideo.setAdapter(adapter);
        hideLoading();
    }

    /**
     * Requests the clips of one section by its id. Example: id 12 produces URL_VIDEO_LIST_ALL
     * followed by "12,144,144,0,30".
     */
    private void loadVideoGallery(int id_section){
        showLoading();

        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (URL_VIDEO_LIST_ALL + id_section+ "," + (144) + "," + (144) + ",0,30", null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Clears the list before parsing, so clips from an earlier reply never mix
                        // with the new ones.
                        videos.clear();

                        if (response!=null){
                            try {

                                if (response.has("videos")) {
                                    JSONArray jsoVideoList = response.getJSONArray("videos");
                                    setVideos(jsoVideoList);
                                } else {
                                    // A reply with no "videos" key leaves the list empty and only
                                    // hides the indicator. The adapter was already set to null in
                                    // changeVideoGallery.
                                    hideLoading();
                                }


                            }catch(JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(),  getResources().getString(R.string.error_loading_video_data), Toast.LENGTH_LONG).show();
                                hideLoading();
                                finish();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(),  getResources().getString(R.string.error_loading_video_data), Toast.LENGTH_LONG).show();
                        hideLoading();
                        finish();
                    }
                });

        int socketTimeout = 3500;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsObjRequest.setRetryPolicy(policy);
        jsObjRequest.setTag(this);
        downloader.addJSONobject(jsObjRequest);
    }

    private void initUI() {
        btnLogo=(ImageButton)findViewById(R.id.btnLogo);
        btnLogo.setVisibility(View.GONE);
        toolbarCaption=(TextView)findViewById(R.id.toolbarCaption);
        toolbarCaption.setText(R.string.etb_video);
        toolbarCaption.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                closeVideoАctivity();
            }
        });
        ImageView btnBack=(ImageView)findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                closeVideoАctivity();
            }
        });

        LinearLayout container = (LinearLayout) findViewById(R.id.mnuVideoCategories);
        HorizontalScrollView scrollView = (HorizontalScrollView) findViewById(R.id.mnuVideoCategoriesScroll);
        // The menu reports clicks by index, and that index maps straight into videoSections.
        mnuCategories =new HorizontalMenu(getApplicationContext(),true,scrollView,container);
        mnuCategories.setHorizontalMenuItemClickListener(new HorizontalMenuOnItemClickListener() {
            @Override
            public void onHorizontalMenuItemClick(int index) {
                changeVideoGallery(index);
            }
        });

        btnVideo=(TextView)findViewById(R.id.btnVideo);
        btnVideo.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Tapping the Video item while on this screen reloads the current section instead
                // of opening a new activity.
                btnRefresh_onClick(v);
            }
        });
        btnWeather=(TextView)findViewById(R.id.btnWeather);
        btnWeather.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startWeatherActivity();
            }
        });
        btnAbout=(TextView)findViewById(R.id.btnAbout);
        btnAbout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startAboutActivity();
            }
        });
        btnRefresh=(ImageButton)findViewById(R.id.btnRefresh);
        btnRefresh.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                btnRefresh_onClick(v);
            }
        });
        btnExpander=(ImageButton)findViewById(R.id.btnExpander);
        btnExpander.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                btnExpander_onClick(v);
            }
        });
        btnSettings=(ImageButton)findViewById(R.id.btnSettings);
        btnSettings.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startSettingsActivity();
            }
        });
        lstListVideo =(ListView) findViewById(R.id.lstListVideo);
        lstListVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long arg3) {
                // The adapter's items are Video objects, so the cast is on the adapter's item
                // type.
                playVideoClip((Video) parent.getItemAtPosition(position));
            }
        });

        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
    }

    protected void startSettingsActivity() {
        Intent i=new Intent();
        i.setClass(this,SettingsActivity.class);
        startActivityForResult(i,0);
    }

    /**
     * Passes the ad tag URL, the clip URL, the section name and the title to the player. The
     * section name comes from the menu's selected index, so sections must be loaded before a clip
     * can be tapped.
     */
    protected void playVideoClip(Video video){
        Log.e("VA",video.url);
        Log.e("VA",video.ad);
        Intent i=new Intent();
        i.setClass(this,NewVideoPlayerActivity.class);
        i.putExtra("urlVast",video.ad);
        i.putExtra("urlClip",video.url);
        i.putExtra("videoCategory",videoSections.get(mnuCategories.getSelectedItemIndex()).name);
        i.putExtra("videoTitle",video.title);
        startActivityForResult(i,0);
    }

    /**
     * Reloads the section that is selected now. The swipe refresh also comes here with a null
     * view, which the method does not use.
     */
    protected void btnRefresh_onClick(View view) {
        changeVideoGallery(mnuCategories.getSelectedItemIndex());
    }

    private void closeVideoАctivity(){
        this.finish();
    }

    /**
     * Unlike the other navigation targets, this one finishes the video screen, so Back does not
     * return to it.
     */
    protected void startWeatherActivity() {
        Intent i=new Intent();
        i.setClass(this,WeatherActivity.class);
        startActivity(i);
        finish();
    }

    protected void startAboutActivity() {
        Intent i=new Intent();
        i.setClass(this,AboutActivity.class);
        startActivityForResult(i,0);
    }



    public void loadSystemVideoGallery(View view)
    {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("video/*");
        startActivityForResult(pickIntent, VIDEO_GALLERY_REQUEST);
    }

    public void loadVideoCamera(View view)
    {
        try {
            Intent cameraVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            startActivityForResult(cameraVideoIntent, VIDEO_CAMERA_REQUEST);
        } catch (Exception ex) {
            Toast.makeText(this, getResources().getString(R.string.error_init_camera), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every successful result, whatever its request code, takes the returned data URI and opens
     * VideoShareActivity with it as a string.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        if (resultCode == RESULT_OK)
        {
            Uri path = data.getData();
            Intent intent =(new Intent());
            intent.setClass(this, VideoShareActivity.class);
            intent.putExtra("selectedVideoPath",path.toString());
            startActivity(intent);
        }
    }

    /**
     * Switches the extra toolbar row between shown and hidden, and swaps the expander's icon and
     * background to match.
     */
    protected void btnExpander_onClick(View view){
        View holder=findViewById(R.id.tbrExpandedHolder);
        if (holder.getVisibility()==View.GONE){
            holder.setVisibility(View.VISIBLE);
            btnExpander.setImageResource(R.drawable.navigation_collapse);
            btnExpander.setBackgroundResource(R.drawable.btn_toolbar_expanded);
        } else {
            btnExpander.setBackgroundResource(R.drawable.btn_toolbar);
            btnExpander.setImageResource(R.drawable.navigation_expand);
            holder.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRefresh() {
        // Because swipeLayout is refreshing at this point, showLoading skips the dialog and only
        // the swipe spinner is shown.
        btnRefresh_onClick(null);
    }

}
