/*
 * Plays a VAST ad for a clip with the IMA SDK, drawing it in videoHolder. It also logs a page view
 * for the clip. onCreate reads the ad and clip URLs from the intent, then creates an AdsLoader and
 * requests the ad. Loaded ads get a manager, which is initialised and started on LOADED. Ad events
 * update the isAdStarted and isAdPlaying flags. An ad error, or a content-resume request before
 * content has begun, calls playVideo, which sets contentStarted. onDestroy removes the listeners
 * and destroys the manager.
 */
package net.b92.android.brisbane;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import net.b92.android.brisbane.ui.VideoTrackingView;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;

public class VideoPlayerActivity extends AppCompatActivity implements
        AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener,
        AdEvent.AdEventListener, VideoTrackingView.CompleteCallback {

    /**
     * Sub-action string passed to every tracker call from this screen.
     */
    private static final String SUB_ACTION="VAST VIDEO";

    protected String urlVast;
    protected String urlClip;
    protected FrameLayout videoHolder;
    protected ImaSdkFactory sdkFactory;
    protected ImaSdkSettings sdkSettings;
    protected AdDisplayContainer container;
    protected AdsLoader adsLoader;
    protected AdsManager adsManager;
    protected boolean isAdStarted;
    protected boolean isAdPlaying;
    /**
     * Set to true once playVideo runs, so a later CONTENT_RESUME_REQUESTED does not call it again.
     */
    protected boolean contentStarted=false;

    private AppTracker appTracker;
    private FirebaseAppTracker firebaseAppTracker;
    private GemiusTracker gemiusTracker;

    @Override
    public void onCreate(Bundle intent) {

        super.onCreate(intent);
        setContentView(R.layout.video_player);
        // Must come before requestAd, because buildAdsRequest attaches videoHolder as the ad
        // container.
        initUi();
        urlVast=this.getIntent().getStringExtra("urlVast");
        urlClip=this.getIntent().getStringExtra("urlClip");
        String srcVideoCategory=this.getIntent().getStringExtra("videoCategory");
        String srcVideoTitle=this.getIntent().getStringExtra("videoTitle");
        sdkFactory = ImaSdkFactory.getInstance();

        appTracker=new AppTracker(Category.VIDEO_PLAYER,this);
        firebaseAppTracker=new FirebaseAppTracker(Category.VIDEO_PLAYER,this);
        gemiusTracker=new GemiusTracker(Category.VIDEO_PLAYER,this);

        // The loader and its listeners must exist before requestAd, or the loaded event and error
        // events would have no receiver.
        createAdsLoader();
        requestAd();
        // A category shorter than two characters, or a missing one, falls back to the activity
        // name as the tracked page.
        if (srcVideoCategory!=null && srcVideoCategory.length()>1){
            appTracker.track(srcVideoCategory,srcVideoTitle,SUB_ACTION);
            gemiusTracker.pageViewEvent(srcVideoCategory, srcVideoTitle, SUB_ACTION);
            firebaseAppTracker.pageViewEvent(srcVideoCategory, srcVideoTitle, SUB_ACTION);
        } else {
            appTracker.track("VideoPlayerActivity",srcVideoTitle,SUB_ACTION);
            gemiusTracker.pageViewEvent("VideoPlayerActivity", srcVideoTitle, SUB_ACTION);
            firebaseAppTracker.pageViewEvent("VideoPlayerActivity",srcVideoTitle,SUB_ACTION);
        }
        // Sends the queued hits at once rather than waiting for onPause.
        appTracker.dispatch();
    }

    protected void initUi(){
        videoHolder =(FrameLayout)findViewById(R.id.videoHolder);
    }

    protected void createAdsLoader() {
        adsLoader = sdkFactory.createAdsLoader(this, getImaSdkSettings());
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(this);
    }

    /**
     * Creates the settings once and reuses them; the language is set to "sr" on every call.
     */
    protected ImaSdkSettings getImaSdkSettings() {
        if (sdkSettings == null) {
            sdkSettings = sdkFactory.createImaSdkSettings();
        }
        sdkSettings.setLanguage("sr");
        return sdkSettings;
    }

    /**
     * Only marks content as started; it is the single place that sets contentStarted.
     */
    protected void playVideo(){
        try {
            contentStarted = true;
        } catch (Exception e){
            Log.e("VPA","error playing video");
        }
    }

    protected void pauseResumeAd(){
        if (isAdStarted) {
        }
    }

    /**
     * Builds a fresh display container on each call, points it at videoHolder, and uses urlVast as
     * the ad tag.
     */
    protected AdsRequest buildAdsRequest() {
        container = sdkFactory.createAdDisplayContainer();
        container.setAdContainer(videoHolder);
        AdsRequest request = sdkFactory.createAdsRequest();
        request.setAdTagUrl(urlVast);
        request.setAdDisplayContainer(container);

        return request;
    }

    protected void requestAd() {
        adsLoader.requestAds(buildAdsRequest());
    }

    /**
     * If the ad fails, at the loader or the manager, the activity goes straight to content.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        playVideo();
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // The manager reports its errors and events back to this activity. After init it fires
        // LOADED, which starts playback in onAdEvent.
        adsManager=adsManagerLoadedEvent.getAdsManager();
        adsManager.addAdErrorListener(this);
        adsManager.addAdEventListener(this);
        adsManager.init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        appTracker.dispatch();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed and the manager is destroyed before super.onDestroy, so the SDK
        // does not call back into a finishing activity.
        if (adsManager != null) {
            adsManager.removeAdErrorListener(this);
            adsManager.removeAdEventListener(this);
            adsManager.destroy();
            adsManager = null;
        }
        if (adsLoader != null) {
            adsLoader.removeAdErrorListener(this);
            adsLoader.removeAdsLoadedListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        switch (adEvent.getType()){
            case CONTENT_PAUSE_REQUESTED:
                if (contentStarted){
                } break;
            case CONTENT_RESUME_REQUESTED:
                if (contentStarted){
                } else {
                    playVideo();
                } break;
            case LOADED:
                // The ad is started only after LOADED, which follows adsManager.init.
                adsManager.start();
                break;
            case STARTED:
                isAdStarted=true;
                isAdPlaying=true;
                break;
            case COMPLETED:
                isAdStarted=false;
                isAdPlaying=false;
                break;
            case ALL_ADS_COMPLETED:
                isAdStarted=false;
                isAdPlaying=false;
                // Frees the manager once the last ad has finished.
                adsManager.destroy();
                break;
            case PAUSED:
                isAdPlaying=false;
                break;
            case RESUMED:
                isAdPlaying=true;
                break;
        }
    }

    @Override
    public void onComplete() {
    }
}
