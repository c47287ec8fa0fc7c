/*
 * Plays the clip named in the launching intent, with an ad break taken from the VAST tag in the
 * same intent, and reports page views and playback events to three trackers. onCreate reads the
 * extras and builds the IMA ads loader. It then requests ads and sets the clip path, and creates
 * the trackers last. Ad events toggle mIsAdDisplayed and pause or play the player. The lifecycle
 * methods and the content progress provider read that flag to decide whether the ads manager or
 * the player is in charge.
 */
package net.b92.android.brisbane;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import net.b92.android.brisbane.simplevideoplayer.SimpleVideoPlayer;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;

/**
 * Implements both IMA listener interfaces so that the loader and the manager report errors and
 * events back to this activity.
 */
public class NewVideoPlayerActivity extends AppCompatActivity implements AdEvent.AdEventListener, AdErrorEvent.AdErrorListener {

    protected String urlVast;
    protected String urlClip;
    private SimpleVideoPlayer videoPlayer;
    private ViewGroup adUidContainer;
    private ImaSdkFactory sdkFactory;
    private AdsLoader adsLoader;
    private AdsManager adsManager;

    /**
     * True from CONTENT_PAUSE_REQUESTED until CONTENT_RESUME_REQUESTED, and false before any ad
     * arrives.
     */
    private boolean mIsAdDisplayed;
    private static final String SUB_ACTION = "VAST VIDEO";


    private AppTracker appTracker;
    private FirebaseAppTracker firebaseAppTracker;
    private GemiusTracker gemiusTracker;
    protected ImaSdkSettings sdkSettings;
    /**
     * onCreate overwrites this with the "videoTitle" extra, which is null when the intent lacks
     * it.
     */
    private String title = "";

    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.new_video_player);
        urlVast = getIntent().getStringExtra("urlVast");
        urlClip = getIntent().getStringExtra("urlClip");
        String category = getIntent().getStringExtra("videoCategory");
        title = getIntent().getStringExtra("videoTitle");

        // Resume WebView timers in case they were left paused, so ad playback works
        WebView webView=new WebView(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onResume();
            webView.resumeTimers();
        }
        // Only the global timer resume is needed, so the throwaway WebView is destroyed straight
        // away.
        webView.destroy();
        videoPlayer = (SimpleVideoPlayer) findViewById(R.id.video_player);

        adUidContainer = (ViewGroup) findViewById(R.id.video_player_container);

        sdkFactory = ImaSdkFactory.getInstance();
        // getImaSdkSettings uses sdkFactory, so the factory must be assigned on the line above
        // first.
        adsLoader = sdkFactory.createAdsLoader(this, getImaSdkSettings());
        adsLoader.addAdErrorListener(this);
        adsLoader.addAdsLoadedListener(new AdsLoader.AdsLoadedListener() {
            @Override
            public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
                // The manager is kept in a field so onAdEvent and the lifecycle methods can reach
                // it. After init, the SDK sends LOADED, which onAdEvent answers with start().
                adsManager = adsManagerLoadedEvent.getAdsManager();
                adsManager.addAdErrorListener(NewVideoPlayerActivity.this);
                adsManager.addAdEventListener(NewVideoPlayerActivity.this);
                adsManager.init();
            }
        });

        videoPlayer.addVideoCompletedListener(new SimpleVideoPlayer.OnVideoCompletedListener() {
            @Override
            public void onVideoCompleted() {
                Log.i("VideoPlayer", "video completed!");
                firebaseAppTracker.trackEvent("VIDEO_COMPLETED", title, "Completed");
                // Tells the IMA loader that the content has ended, so any ads scheduled after the
                // content can still play.
                if (adsLoader != null)
                    adsLoader.contentComplete();

            }
        });

        // Runs after the loader and its listeners are registered, so the ads-loaded callback has
        // somewhere to land.
        addUrsl();
        appTracker = new AppTracker(Category.VIDEO_PLAYER, this);
        firebaseAppTracker = new FirebaseAppTracker(Category.VIDEO_PLAYER, this);
        gemiusTracker = new GemiusTracker(Category.VIDEO_PLAYER, this);
        // The category must be longer than one character. A null, "" or one-letter value all fall
        // back to the "VideoPlayerActivity" label.
        if (category != null && category.length() > 1) {
            appTracker.track(category, title, SUB_ACTION);
            gemiusTracker.pageViewEvent(category, title, SUB_ACTION);
            firebaseAppTracker.pageViewEvent(category, title, SUB_ACTION);
        } else {
            appTracker.track("VideoPlayerActivity", title, SUB_ACTION);
            gemiusTracker.pageViewEvent("VideoPlayerActivity", title, SUB_ACTION);
            firebaseAppTracker.pageViewEvent("VideoPlayerActivity", title, SUB_ACTION);
        }
        appTracker.dispatch();
    }

    /**
     * The settings object is created once and then reused, but the language is set again on every
     * call.
     */
    protected ImaSdkSettings getImaSdkSettings() {
        if (sdkSettings == null) {
            sdkSettings = sdkFactory.createImaSdkSettings();
        }
        sdkSettings.setLanguage("sr");
        return sdkSettings;
    }

    private void addUrsl() {
        requestAds(urlVast);
        videoPlayer.setVideoPath(urlClip);
    }

    /**
     * Each call builds a new display container that renders the ads inside adUidContainer.
     */
    private void requestAds(String urlVast) {
        AdDisplayContainer adDisplayContainer = sdkFactory.createAdDisplayContainer();
        adDisplayContainer.setAdContainer(adUidContainer);

        AdsRequest request = sdkFactory.createAdsRequest();
        request.setAdTagUrl(urlVast);
        request.setAdDisplayContainer(adDisplayContainer);
        request.setContentProgressProvider(new ContentProgressProvider() {
            @Override
            public VideoProgressUpdate getContentProgress() {
                // Reports "not ready" while an ad covers the video or before the clip length is
                // known. For example, at 12000 ms into a 60000 ms clip, it returns an update of
                // (12000, 60000).
                if (mIsAdDisplayed || videoPlayer == null || videoPlayer.getDuration() <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                return new VideoProgressUpdate(videoPlayer.getCurrentPosition(),
                        videoPlayer.getDuration());
            }
        });
        adsLoader.requestAds(request);
    }


    @Override
    public void onResume() {
        // This also runs right after onCreate, so the first play() and the VIDEO_STARTED event
        // happen here rather than in onCreate.
        if (adsManager != null && mIsAdDisplayed) {
            adsManager.resume();
        } else {
            videoPlayer.play();
            Log.i("VideoPlayer", "video started!");
            firebaseAppTracker.trackEvent("VIDEO_STARTED", title, "Started");

        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Mirrors onResume, pausing whichever of the ad and the clip currently owns the screen.
        // VIDEO_CLOSED is tracked on every pause, even one that happens during an ad.
        if (adsManager != null && mIsAdDisplayed) {
            adsManager.pause();
        } else {
            videoPlayer.pause();
        }
        Log.i("VideoPlayer", "onPause: Video Preview stopped");
        firebaseAppTracker.trackEvent("VIDEO_CLOSED", title, "Closed");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The listeners are removed before destroy(), and the field is cleared so that later null
        // checks skip the manager.
        if (adsManager != null) {
            adsManager.removeAdErrorListener(this);
            adsManager.removeAdEventListener(this);
            adsManager.destroy();
            adsManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAdError(AdErrorEvent event) {
        Log.e("Ads", "Ad Error: " + event.getError().getMessage());
        // After any ad error, playback falls back to the content so the viewer still sees the
        // clip.
        videoPlayer.play();
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        Log.i("Ads", "Event: " + adEvent.getType());

        switch (adEvent.getType()) {
            case LOADED:
                adsManager.start();
                break;
            case CONTENT_PAUSE_REQUESTED:
                mIsAdDisplayed = true;
                videoPlayer.pause();
                break;
            case CONTENT_RESUME_REQUESTED:
                mIsAdDisplayed = false;
                videoPlayer.play();
                break;
            case ALL_ADS_COMPLETED:
                // Once all ads are done, the manager is released and cleared. From then on,
                // onPause and onResume always go to the player.
                if (adsManager != null) {
                    adsManager.destroy();
                    adsManager = null;
                }
                break;
            default:
                break;
        }
    }
}
