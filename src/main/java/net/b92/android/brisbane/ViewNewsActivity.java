/*
 * Shows one article on a pager with three pages: the article at page 0, comments at page 1, and a
 * page 2 reached by the comment-edit button and tracked as SUBMIT. The article JSON and the
 * comment HTML are fetched with Volley requests queued on the shared Downloader, and both are
 * rendered in web views. onCreate applies the stored theme, builds the article URL from the intent
 * id and the screen-size bucket, wires the views in initUI and initNewsData, then queues the
 * request. parseNewsStringData turns the reply into newsDoc, and updateUI fills the header, the
 * web views and every ad slot. Later paging, pull-to-refresh and touches reload comments, send
 * page views to three trackers, and load or hide the banner, sticky and interstitial ads on
 * timers.
 */
package net.b92.android.brisbane;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.b92.android.brisbane.entities.Comments;
import net.b92.android.brisbane.entities.DfpAd;
import net.b92.android.brisbane.entities.NewsDocument;
import net.b92.android.brisbane.utils.ActivityUtil;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.Connectivity;
import net.b92.android.brisbane.utils.Constants;
import net.b92.android.brisbane.utils.DfpAdUtils;
import net.b92.android.brisbane.utils.DocNavigatable;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.utils.Screen;
import net.b92.android.brisbane.utils.Web;
import net.b92.android.brisbane.utils.WebAppInterface;
import net.b92.android.brisbane.workers.CommentVoter;
import net.b92.android.brisbane.workers.Downloader;
import net.b92.android.brisbane.workers.ViewNewsAdapter;

/**
 * Acts as the DocNavigatable target for the link, media, vote and share callbacks below, and as
 * the refresh listener shared by both swipe layouts.
 */
public class ViewNewsActivity extends AppCompatActivity implements DocNavigatable, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "ViewNewsActivity";
    /**
     * Base URL given to every loadDataWithBaseURL call, so relative links and resources in the
     * generated HTML resolve against it.
     */
    private static final String BASE_URL = "https://www.news-portal.example";

    /**
     * Handed to each CommentVoter so the worker has a handler to post its result to.
     */
    private final hHandler mHandler = new hHandler(this);

    /**
     * Static, and holding the activity only through a WeakReference, so a message still queued
     * from a worker thread does not keep a finished activity reachable.
     */
    private static class hHandler extends Handler {
        private final WeakReference<ViewNewsActivity> mTarget;

        hHandler(ViewNewsActivity target) {
            mTarget = new WeakReference<ViewNewsActivity>(target);
        }

        @Override
        public void handleMessage(Message msg) {
            // get() returns null once the activity has been collected, and the null check then
            // skips the message.
            final ViewNewsActivity target = mTarget.get();
            if (target != null) {
                int what = msg.arg1;
            }
        }
    }

    private Downloader downloader;
    private Button btnCmtHrono;
    private Button btnCmtPos;
    private Button btnCmtNeg;

    private static final int WORKER_CMT_VOTER           = 4;
    private static final int WORKER_AD_INFO_LOADER      = 5;
    private static final int WORKER_AD_IMAGE_LOADER     = 6;
    private static final int WORKER_AD_IMPRESSION_PING_LOADER = 7;
    /**
     * Request code for the image viewer. onActivityResult matches it to set isBackFromImage.
     */
    private static final int OPEN_IMAGE                 = 1;
    private ProgressBar progressBar;
    private ImageButton buttonComments;
    private ImageButton buttonCommentsEdit;
    private TextView txtSectionName;


    private ViewNewsAdapter viewNewsAdapter;
    private ViewPager pager;

    private ScrollView webNewsScrollContainer;

    private ViewGroup webNewsAdHolder;
    private ViewGroup webNewsCommentsAdHolder;
    private ViewGroup fbAdTopHolder;
    private ViewGroup webAdTopHolder;
    private ViewGroup fbAdMiddleHolder;
    private ViewGroup webAdMiddleHolder;
    private ViewGroup fbAdBottomHolder;
    private ViewGroup webAdBottomHolder;
    private FrameLayout floatingBanner;
    private View bannerClose;
    private AdView fbTopAdView;
    private AdView fbMiddleAdView;
    private AdView fbBottomAdView;

    private WebView webNewsPreviewLead;


    private WebView webNewsPreview;
    private WebView webNewsComments;
    private String commentsCSS;

    /**
     * Stays null until the first parse succeeds. A later parse that throws leaves the previous
     * document in place, because the assignment never completes.
     */
    NewsDocument newsDoc = null;
    Comments comments = null;

    private Animation outToBottom;
    private Animation inFromBottom;

    private SwipeRefreshLayout swipeLayoutPreview;
    private SwipeRefreshLayout swipeLayoutComments;

    private TextView category;
    private TextView title;
    private TextView dateTime;

    private ProgressDialog progressDialog;
    /**
     * Set true or false by updateUI, depending on whether loading the lead and body HTML threw.
     */
    boolean scrollEnabled = false;

    private FirebaseAppTracker firebaseAppTracker;
    private AppTracker appTracker;
    /**
     * Holds "SECTION/CATEGORY" in upper case once the article is parsed. It stays empty before
     * that, so tracker calls made earlier send an empty category.
     */
    private String appTrackCat = "";
    /**
     * Gate that stops repeated comment downloads. It is set by the drag prefetch and by a
     * successful render, cleared when a render throws, and reset by resizeText and goToComments so
     * the next visit fetches again.
     */
    private boolean commentsLoaded = false;

    /**
     * Read from the intent. When true, setDocumentTitle shows the home-page label and headerBack
     * opens MainActivity before finishing.
     */
    private boolean startedByTheWidget = false;

    private GemiusTracker gemiusTracker;

    /**
     * -1 means no theme has been applied yet. setTheme uses this to skip the restart on its first
     * call.
     */
    private int currentTheme = -1;
    /**
     * Comment order sent to the server as the second query value: 0, 1 or 2, matching the
     * btnCmtHrono, btnCmtPos and btnCmtNeg buttons.
     */
    private int commentSort = 0;
    /**
     * Set when the image viewer returns, so the next onResume records a lighter set of page views,
     * then cleared there.
     */
    private boolean isBackFromImage = false;
    private String newsUrlToLoad;

    private LinearLayout toolbarContainerLayout;
    /**
     * Font size last pushed to the web views. onResume compares it with the stored preference to
     * detect a change made elsewhere.
     */
    private int textSize;
    /**
     * The same string serves as both the preferences file name and the key inside it.
     */
    public final String PREFERENCES_TEXT_SIZE = "defTextSize";

    /**
     * Created while the activity is constructed on the main thread, so the delayed hide runnables
     * posted to it run on the UI thread.
     */
    final Handler handler = new Handler();

    private ViewGroup holderStickyAd;
    private ViewGroup holderStickyAdContainer;
    private ImageView stickyAdCloseButton;

    /**
     * Reads "themeSelected" from the "themeSettings" preferences, defaulting to 0. It applies a
     * style only when the value differs from currentTheme, and restarts the activity only when a
     * theme had already been applied, so freshly inflated views pick up the new style.
     */
    private void setTheme() {
        SharedPreferences themeSettings = getSharedPreferences("themeSettings", Context.MODE_PRIVATE);
        int theme = themeSettings.getInt("themeSelected",0);

        if(theme != currentTheme){
            if(theme == Constants.THEME_DARK){
                setTheme(R.style.AppThemeBlack);
            }else{
                setTheme(R.style.AppThemeLight);
            }
        }

        // In onCreate currentTheme is still -1, so there is no restart. In onResume, a change such
        // as 0 to THEME_DARK restarts, and an unchanged value does nothing.
        if(currentTheme != -1 && theme != currentTheme){
            new ActivityUtil(this).restartThisActivity();
        }
        currentTheme = theme;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, because a style must be set before the
        // layout is inflated to take effect.
        setTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_view);
        // Records the size the web views will start with, for the comparison in onResume.
        textSize = getTextSizePref();

        appTracker = new AppTracker(Category.NEWS, this);
        firebaseAppTracker = new FirebaseAppTracker(Category.NEWS, this);
        gemiusTracker = new GemiusTracker(Category.NEWS, this);

        // Defaults to 0 when the extra is missing. The same id is used for both the article
        // request and the comment request.
        id = getIntent().getIntExtra("id", 0);
        boolean isSlowConnection = Connectivity.isConnectedSlow(this);
        startedByTheWidget = getIntent().getBooleanExtra("startedByTheWidget", false);


        // Maps the screen bucket to the sw and sh values placed into the article query. For
        // example, SCREEN_1080 gives 720 and 1280, SCREEN_MEDIUM gives 320 and 480, and any bucket
        // not listed falls to 480 and 800.
        Screen s = new Screen(getApplicationContext());
        int sw;
        int sh;
        switch (s.getScreenSize()) {
            case SCREEN_LOW:
                sw=240;
                sh=320;
                break;
            case SCREEN_MEDIUM:
                sw=320;
                sh=480;
                break;
            case SCREEN_720:
            case SCREEN_1080:
            case SCREEN_1440:
                sw=720;
                sh=1280;
                break;
            default:
                sw=480;
                sh=800;
                break;
        }
        // slow connections get smaller images
        if(isSlowConnection){
            // With a slow link, the 720 case drops to 320 and 480, and every smaller case drops to
            // 240 and 320. A slow SCREEN_1080 device therefore asks for 320 and 480.
            if(sw >= 720){
                sw=320;
                sh=480;
            }else{
                sw=240;
                sh=320;
            }
        }


        // Enables remote inspection of the web views only on API 19 and up, and only when the
        // app's debuggable flag is set.
        if (Build.VERSION.SDK_INT >= 19) {
            ApplicationInfo applicationInfo = getApplicationInfo();
            int buildFlags = applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE;
            if (0 != buildFlags) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }

        // id, sw and sh go into the q parameter, separated by percent-encoded characters, and the
        // reply is requested as JSON.
        newsUrlToLoad = "https://api.news-portal.example/http/index.php?c=~Android&n=news&m=DocumentGet4&q=" +
                id +
                "%2C0%2C1%2C" +
                sw +
                "%2C" +
                sh +
                "&f=json";

        Log.e(TAG, "" + newsUrlToLoad);

        // Shared request queue; both the article and the comment requests go through it.
        downloader = Downloader.getInstance(this);

        // The views must exist before any response is delivered, because the response handlers
        // write to them straight away.
        initUI();
        loadNewsData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the image viewer's request code sets the flag. The VAST player is started with
        // request code 0, so returning from it counts as a normal resume.
        if (requestCode == OPEN_IMAGE) {
            isBackFromImage = true;
        }


    }

    @Override
    protected void onResume() {


        super.onResume();
        // A theme changed on another screen takes effect here by restarting the activity.
        setTheme();
        if (newsDoc != null) {
            // Returning from the image viewer tracks only appTracker and skips the Gemius page
            // view. Every other resume with a loaded article sends both.
            if (isBackFromImage) {
                appTracker.track(appTrackCat, newsDoc.title, "");
                isBackFromImage = false;
            } else {

                appTracker.track(appTrackCat, newsDoc.title, "");
                gemiusTracker.pageViewEvent(appTrackCat, newsDoc.title, "");
            }

        }else{
            Log.d("NewsActivityEventTest", "newsDoc.title == null");

        }

        // Pairs with the pause calls in onPause. WebView timers are process-wide, so resumeTimers
        // restarts them for every web view in the app.
        if (Build.VERSION.SDK_INT >= 11) {
            webNewsPreviewLead.onResume();
            webNewsPreviewLead.resumeTimers();
            webNewsPreview.onResume();
            webNewsPreview.resumeTimers();
        }

        // Re-applies font sizes if the stored preference differs from the value last applied.
        // The preference can be changed on another screen while this one is paused.
        if( getTextSizePref() != textSize){
            // Stores the new value first, so the next resume sees them equal and does not resize
            // again.
            textSize = getTextSizePref();
            resizeText(textSize);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps the pager down one page at a time, from 2 to 1 to 0, and only on page 0
        // finishes the activity. Returning true consumes the key, so the default back handling
        // never runs.
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                if(pager.getCurrentItem() == 2){
                    pager.setCurrentItem(1);
                }else if(pager.getCurrentItem() == 1){
                    pager.setCurrentItem(0);
                }else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initUI() {
        // Wires the pager, toolbar buttons, comment-order buttons, swipe layouts and sticky-ad
        // holder. initNewsData sets up the article and comment web views in the middle of this.
        viewNewsAdapter = new ViewNewsAdapter();
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(viewNewsAdapter);

        // Keeps pages up to three positions away alive, so the web views of all pages survive
        // swipes and keep their loaded HTML.
        pager.setOffscreenPageLimit(3);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                try{
                    // Hides the soft keyboard on every scroll callback. Any exception is only
                    // logged.
                    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(pager.getApplicationWindowToken(), 0);
                }catch (Exception e){
                    Log.e("VNA", "hide soft keyboard error");
                }

                // Prefetch: once the reader drags page 0 more than 10 pixels toward the comments,
                // the download starts and the flag stops it from starting again on each later
                // callback.
                if (!commentsLoaded) {
                    if (position == 0) {
                        if (positionOffsetPixels > 10) {
                            DownloadComments();
                            commentsLoaded = true;
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 loads comments and schedules the comments ad to hide before requesting a
                // new one. Page 0 reloads the article ads, and any other page only tracks SUBMIT.
                if(position == 1) {
                    scrollToComments();
                    hideCommentsAd();
                    loadCommentsAd();
                } else if(position == 0) {
                    scrollToNews();
                }
                else{
                    scrollToSubmit();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });




        // Runs before the toolbar wiring below. It finds the web views and ad holders that later
        // methods use.
        initNewsData();

        progressBar = (ProgressBar) findViewById(R.id.ProgressBar01);
        buttonComments = (ImageButton) findViewById(R.id.btnComments);
        buttonComments.setOnClickListener(buttonClickListener);
        buttonCommentsEdit = (ImageButton) findViewById(R.id.btnCommentsEdit);
        buttonCommentsEdit.setOnClickListener(buttonClickListener);

        ImageButton buttonShare = (ImageButton) findViewById(R.id.btnShare);
        buttonShare.setOnClickListener(buttonClickListener);
        txtSectionName = (TextView) findViewById(R.id.txtSectionName);
        // Shows the section title passed by the caller until setDocumentTitle replaces it with the
        // parsed one.
        String sectionName = getIntent().getStringExtra("title");
        if (sectionName != null && !sectionName.equals("")) {
            txtSectionName.setText(sectionName.toUpperCase());
        }

        txtSectionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerBack();
            }
        });

        ImageView headerBackIcon = (ImageView) findViewById(R.id.imgBack);
        headerBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                headerBack();
            }
        });


        btnCmtHrono = (Button) findViewById(R.id.btnCmtOrderHrono);
        btnCmtPos = (Button) findViewById(R.id.btnCmtOrderPos);
        btnCmtNeg = (Button) findViewById(R.id.btnCmtOrderNeg);

        btnCmtHrono.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each order button stores its order, then downloads again. cmtDownload
                        // highlights the matching button.
                        commentSort = 0;
                        DownloadComments();
                    }
                });

        btnCmtPos.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commentSort = 1;
                        DownloadComments();
                    }
                });

        btnCmtNeg.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commentSort = 2;
                        DownloadComments();
                    }
                });

        //PULL TO REFRESH
        swipeLayoutPreview = (SwipeRefreshLayout) findViewById(R.id.swipe_container_preview);
        // Both layouts share this activity as listener, and onRefresh tells them apart by which
        // one is refreshing.
        swipeLayoutPreview.setOnRefreshListener(this);

        swipeLayoutComments = (SwipeRefreshLayout) findViewById(R.id.swipe_container_comments);
        swipeLayoutComments.setOnRefreshListener(this);

        // Configured as not cancelable by back or an outside touch.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));


        holderStickyAd = (ViewGroup) findViewById(R.id.holderStickyAd);
        holderStickyAdContainer = (ViewGroup) findViewById(R.id.holderStickyAdContainer);

        // The sticky-ad background follows the theme chosen in setTheme, which ran before this.
        if(currentTheme == Constants.THEME_DARK){
            holderStickyAdContainer.setBackgroundResource(R.color.ads_background_transparent_dark);
        }else{
            holderStickyAdContainer.setBackgroundResource(R.color.ads_background_transparent);
        }

        stickyAdCloseButton = (ImageView)findViewById(R.id.stickyAdCloseBtn);
        // The close button hides the sticky ad at once, with no delay.
        stickyAdCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideStickyAd();
            }
        });

        toolbarContainerLayout = (LinearLayout) findViewById(R.id.toolbarContainer);

    }

    private void initNewsData(){
        // Looks up the article and comment views, installs the touch listeners that drive the
        // timed ad hiding, and configures the three web views.
        webNewsScrollContainer = (ScrollView) findViewById(R.id.web_news_scroll_container);

        category = (TextView) findViewById(R.id.web_news_category);
        title = (TextView) findViewById(R.id.web_news_title);
        dateTime = (TextView) findViewById(R.id.web_news_date_time);

        webNewsAdHolder = (ViewGroup) findViewById(R.id.webNewsAdHolder);

        if(currentTheme == Constants.THEME_DARK){
            webNewsAdHolder.setBackgroundResource(R.color.ads_background_transparent_dark);
        }else{
            webNewsAdHolder.setBackgroundResource(R.color.ads_background_transparent);
        }
        webNewsCommentsAdHolder = (ViewGroup) findViewById(R.id.web_news_comments_ad);
        webAdTopHolder = (ViewGroup)findViewById(R.id.web_news_ad_top);
        webAdMiddleHolder = (ViewGroup)findViewById(R.id.web_news_ad_middle);
        webAdBottomHolder = (ViewGroup)findViewById(R.id.web_news_ad_bottom);

        fbAdTopHolder = (ViewGroup)findViewById(R.id.fb_ad_top);
        fbAdMiddleHolder = (ViewGroup)findViewById(R.id.fb_ad_middle);
        fbAdBottomHolder = (ViewGroup)findViewById(R.id.fb_ad_bottom);

        webNewsPreview = (WebView) findViewById(R.id.webNewsPreview);
        webNewsPreviewLead = (WebView) findViewById(R.id.webNewsPreview_lead);
        webNewsComments = (WebView) findViewById(R.id.webNewsComments);
        outToBottom = AnimationUtils.loadAnimation(this, R.anim.out_to_bottom);
        inFromBottom = AnimationUtils.loadAnimation(this, R.anim.in_from_bottom);


        // When a finger lifts on page 0 with an article loaded, each ad whose delay is not -1 is
        // scheduled to hide. A delay of -1 keeps that ad on screen.
        webNewsScrollContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    if(pager.getCurrentItem() == 0 && newsDoc != null){
                        if(newsDoc.getDfpAd() != null && newsDoc.getDfpAd().getDelay() != -1) {
                            hideAdWithDelay();
                        }
                        if(newsDoc.getDfpStickyAd() != null && newsDoc.getDfpStickyAd().getDelay() != -1) {
                            hideStickyAdWithDelay();
                        }

                    }
                }
                // Returning false leaves the event to the view, so scrolling and taps still work.
                return false;
            }
        });



        // Same rule as the scroll container, for touches that land on the web view itself.
        webNewsPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    if(pager.getCurrentItem() == 0 && newsDoc != null){
                        if(newsDoc.getDfpAd() != null && newsDoc.getDfpAd().getDelay() != -1) {
                            hideAdWithDelay();
                        }
                        if(newsDoc.getDfpStickyAd() != null && newsDoc.getDfpStickyAd().getDelay() != -1) {
                            hideStickyAdWithDelay();
                        }
                    }
                }
                return false;
            }
        });

        // A lift on page 1 schedules the comments ad to hide after one second.
        webNewsComments.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    if(pager.getCurrentItem() == 1) {
                        hideCommentsAd();
                    }
                }

                return false;
            }
        });


        // Each web view starts at the stored font size, default 16. JavaScript is on because the
        // generated pages carry scripts.
        WebSettings webSettings = webNewsPreview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultFontSize(getTextSizePref());

        webSettings = webNewsPreviewLead.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultFontSize(getTextSizePref());

        if(currentTheme == Constants.THEME_DARK){
            webNewsScrollContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.list_view_item_dark_background));
            webNewsPreview.setBackgroundColor(ContextCompat.getColor(this, R.color.list_view_item_dark_background));
            webNewsPreviewLead.setBackgroundColor(ContextCompat.getColor(this, R.color.list_view_item_dark_background));
            webNewsComments.setBackgroundColor(ContextCompat.getColor(this, R.color.list_view_item_dark_background));
        }else{
            webNewsScrollContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.list_view_item_background));
            webNewsPreview.setBackgroundColor(ContextCompat.getColor(this, R.color.list_view_item_background));
            webNewsPreviewLead.setBackgroundColor(ContextCompat.getColor(this, R.color.list_view_item_background));
            webNewsComments.setBackgroundColor(ContextCompat.getColor(this, R.color.list_view_item_background));
        }

        // Exposes WebAppInterface to page scripts under the global name "Brisbane". The comments
        // view gets its own instance below.
        webNewsPreview.addJavascriptInterface(new WebAppInterface(this), "Brisbane");
        // Clears the cache and history, then shows an empty page at BASE_URL, so the view is blank
        // until updateUI loads the article.
        webNewsPreview.clearCache(true);
        webNewsPreview.clearHistory();
        webNewsPreview.loadDataWithBaseURL(BASE_URL, "", "text/html", "UTF-8", null);

        webNewsPreviewLead.addJavascriptInterface(new WebAppInterface(this), "Brisbane");
        webNewsPreviewLead.clearCache(true);
        webNewsPreviewLead.clearHistory();
        webNewsPreviewLead.loadDataWithBaseURL(BASE_URL, "", "text/html", "UTF-8", null);

        //COMMENTS
        webSettings = webNewsComments.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultFontSize(getTextSizePref());
        webNewsComments.addJavascriptInterface(new WebAppInterface(this), "Brisbane");

        // Turns off caching and storage for both article views. The user agent is set to the
        // http.agent system property.
        webNewsPreview.getSettings().setAppCacheEnabled(false);
        webNewsPreview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webNewsPreview.getSettings().setDatabaseEnabled(false);
        webNewsPreview.getSettings().setDomStorageEnabled(false);
        webNewsPreview.getSettings().setGeolocationEnabled(false);
        webNewsPreview.getSettings().setSaveFormData(false);
        webNewsPreview.getSettings().setUserAgentString(System.getProperty("http.agent"));

        webNewsPreviewLead.getSettings().setAppCacheEnabled(false);
        webNewsPreviewLead.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webNewsPreviewLead.getSettings().setDatabaseEnabled(false);
        webNewsPreviewLead.getSettings().setDomStorageEnabled(false);
        webNewsPreviewLead.getSettings().setGeolocationEnabled(false);
        webNewsPreviewLead.getSettings().setSaveFormData(false);
        webNewsPreviewLead.getSettings().setUserAgentString(System.getProperty("http.agent"));


        webNewsComments.getSettings().setAppCacheEnabled(false);
        webNewsComments.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webNewsComments.getSettings().setDatabaseEnabled(false);
        webNewsComments.getSettings().setDomStorageEnabled(false);
        webNewsComments.getSettings().setGeolocationEnabled(false);
        webNewsComments.getSettings().setSaveFormData(false);
    }

    /**
     * Opened from the widget, the reader goes back to MainActivity instead of whatever was below.
     * In both cases this screen finishes.
     */
    private void headerBack() {
        if (startedByTheWidget) {
            startMainActivity();
        }
        finish();
    }

    public void startMainActivity(){
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * One listener for the three toolbar buttons, dispatched by view id. The comments button
     * changes the page only when page 1 is not already showing.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.btnComments) {
                if (pager.getCurrentItem() != 1) {
                    pager.setCurrentItem(1);
                }
            }
            if (v.getId() == R.id.btnCommentsEdit) {
                pager.setCurrentItem(2);
            }
            if (v.getId() == R.id.btnShare) {
                loadShare();
            }
        }

    };

    public int id;

    /**
     * Needs newsDoc unless started by the widget. Titles shorter than six characters get three
     * trailing spaces, so "SPORT" becomes "SPORT   ".
     */
    private void setDocumentTitle(){
        String section;
        if (startedByTheWidget) {
            section = getString(R.string.home_page_large);
        } else {
            section = newsDoc.sectionName.toUpperCase();
        }
        if (section.length() < 6) {
            section += "   ";
        }
        Log.d("DocumentTitle", "section name: " + section);
        txtSectionName.setText(section);
    }

    /**
     * Reads the pixel width of the default display through the WindowManager's metrics.
     */
    private int getScreenWidth(){
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Downloads comments if they are not loaded yet, clears the article banners and schedules the
     * floating and sticky ads to hide. It then tracks COMMENTS on all three trackers, which needs
     * newsDoc.
     */
    private void scrollToComments() {
        if (!commentsLoaded) {
            DownloadComments();
        }
        hideAdWithDelay();
        hideStickyAdWithDelay();
        removeBannersFromNews();
        removeFbBanners();
        appTracker.track(appTrackCat, newsDoc.title, "COMMENTS");
        gemiusTracker.pageViewEvent(appTrackCat, newsDoc.title, "COMMENTS");
        firebaseAppTracker.pageViewEvent(appTrackCat, newsDoc.title, "COMMENTS");

    }

    /**
     * Leaving page 0 removed the article ads, so coming back requests each slot again before
     * tracking the page view.
     */
    private void scrollToNews() {
        loadAd();
        loadTopAd();
        loadMiddleAd();
        loadBottomAd();
        loadFbArticleAds();
        loadStickyAd();


        appTracker.track(appTrackCat, newsDoc.title, "");
        gemiusTracker.pageViewEvent(appTrackCat, newsDoc.title, "");
        firebaseAppTracker.pageViewEvent(appTrackCat, newsDoc.title, "");


    }

    /**
     * Tracking only, and it needs newsDoc for the title.
     */
    private void scrollToSubmit() {
        appTracker.track(appTrackCat, newsDoc.title, "SUBMIT");
        gemiusTracker.pageViewEvent(appTrackCat, newsDoc.title, "SUBMIT");
        firebaseAppTracker.pageViewEvent(appTrackCat, newsDoc.title, "SUBMIT");
    }


    /**
     * On a reload, such as a re-sort or refresh, the placeholder page is shown first. On the first
     * load it is skipped, since updateUI already showed one when comments are enabled.
     */
    private void DownloadComments() {
        if (commentsLoaded) {
            loadCmtPleaseWait();
        }
        cmtDownload(id, this.commentSort);
    }

    /**
     * Marks the order button before the request goes out. The query carries the article id, the
     * order and then two fixed values.
     */
    private void cmtDownload(int commentId, int cmtOrder){
        selectCmtOrderButton(cmtOrder);

        StringRequest sr;
        try {
            String url =    "https://api.news-portal.example/http/index.php?" +
                    "n=comments&m=CommentGet&c=~Android&f=json" +
                    "&q=" +
                    commentId +
                    "," +
                    cmtOrder +
                    ",0,1";
            sr = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Gson gson = new Gson();

                            // A null result, as Gson returns for an empty body, falls through to
                            // an empty string, so only the header is rendered.
                            comments = gson.fromJson(response, Comments.class);

                            if (comments != null) {
                                cmtLoaded(comments.comments);
                            } else {
                                cmtLoaded("");
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or server error the page is still redrawn with the header and
                    // no comments, replacing the placeholder.
                    Log.e("VNA - response", error.toString());
                    cmtLoaded("");
                }
            });
            // Queued on the shared Downloader, and the listeners above run when it completes.
            downloader.addString(sr);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the comments page: the header HTML cached in commentsCSS, the section label, the
     * article header, the comment HTML and a voting script, then the footer. commentsCSS is filled
     * by loadCmtPleaseWait, so that must have run first.
     */
    protected void cmtLoaded(String comments){
        StringBuilder sb = new StringBuilder(4096);
        sb.append(commentsCSS);
        sb.append("<div class='category'>")
                .append(getString(R.string.square_dot))
                .append(" ")
                .append(getString(R.string.comments).toUpperCase())
                .append("</div>");
        sb.append(newsDoc.getArticleHeaderHTML(getString(R.string.old_source)));

        // Bodies of ten characters or fewer are dropped, so "" or a short stub shows just the
        // header.
        if(comments != null && comments.length() > 10){
            sb.append(comments);
        }

        // Defines hideComment(id) for the page, which replaces the element "comment-<id>" with a
        // gray thank-you message for a cast vote.
        sb.append("<script type=\"text/javascript\">").append("function hideComment(commentId){").append("document.getElementById('comment-' + commentId).innerHTML='<span style=\"color: gray;\">").append(getString(R.string.msg_thanks_for_a_vote)).append("</span>';").append("}").append("</script>");

        // A 70-pixel spacer at the end keeps the last comment from sitting against the bottom
        // edge.
        sb.append("<div style=\"clear:both;height:70px;\">&nbsp;</div>");
        sb.append(Web.getHtmlFooter());

        final StringBuilder sbFinal = sb;

        // Posts the load to the UI thread, because WebView calls must be made there. The flag
        // records whether the load went through.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    webNewsComments.loadDataWithBaseURL(BASE_URL, sbFinal.toString(), "text/html", "UTF-8", null);
                    commentsLoaded = true;
                } catch (Exception e) {
                    commentsLoaded = false;
                }
            }
        });
    }

    /**
     * Shrinks the counter text for large numbers: 1500 gets size 12, 150 gets size 14, and 15
     * keeps the layout size.
     */
    private void setCommentCount(int comments){
        TextView tvcmtCount = (TextView) findViewById(R.id.txtComments);
        if (comments > 999) {
            tvcmtCount.setTextSize(12);
        } else if (comments > 99) {
            tvcmtCount.setTextSize(14);
        }
        tvcmtCount.setText("" + comments);
    }


    /**
     * Draws a parsed article. It reloads every ad slot, including the interstitial, hides the
     * spinner, unlocks comments if allowed, fills the header texts and loads the lead and body
     * HTML. It dereferences newsDoc throughout, so it needs a loaded document.
     */
    private void updateUI() {

        // Clears the inline banners from a previous render before the slots are requested again.
        removeBannersFromNews();
        loadAd();
        loadTopAd();
        loadMiddleAd();
        loadBottomAd();
        loadFbArticleAds();
        loadInterstitialAd();
        loadStickyAd();

        Screen s = new Screen(getApplicationContext());

        //remove progressBar
        progressBar.setVisibility(View.INVISIBLE);

        // Unlocks the comments page in the adapter and shows the count. The placeholder page goes
        // up now, so commentsCSS is set before any comment reply arrives.
        if (newsDoc.commentsEnabled) {
            viewNewsAdapter.unlockComments();
            buttonCommentsEdit.setVisibility(View.VISIBLE);
            setCommentCount(newsDoc.comments);
            if (!commentsLoaded) loadCmtPleaseWait();
        } else {
            buttonComments.setVisibility(View.INVISIBLE);
        }

        // The title view is shown only for a non-empty title.
        if(!TextUtils.isEmpty(newsDoc.title)) {
            title.setVisibility(View.VISIBLE);
            title.setText(newsDoc.title);
        }
        category.setVisibility(View.VISIBLE);
        // Prefixes the category with a black square character and uppercases it in the device
        // locale.
        category.setText("\u25A0 " + newsDoc.categoryName.toUpperCase(Locale.getDefault()));

        // With date D, time T1, update time T2 and source S, the line reads "D | T1  → T2 |
        // <source label>: S". The arrow part appears only when the two times differ, and the
        // source part only when a source is present.
        StringBuilder datetime = new StringBuilder();
        datetime.append(newsDoc.dateText);
        datetime.append(" ");
        datetime.append("| ");
        datetime.append(newsDoc.time);

        if(!newsDoc.time.equals(newsDoc.timeUpdated)){
            datetime.append(android.text.Html.fromHtml("  \u2192 <b>" + newsDoc.timeUpdated + "</b>"));
        }

        if(newsDoc.source.length() > 0){
            datetime.append(" | ");
            datetime.append(getString(R.string.old_source));
            datetime.append(": ");
            datetime.append(newsDoc.source);
        }

        // The whole line is shown only when the date text is non-empty.
        if(!TextUtils.isEmpty(newsDoc.dateText)){
            dateTime.setVisibility(View.VISIBLE);
            dateTime.setText(datetime.toString());
        }

        if(currentTheme == Constants.THEME_DARK){
            category.setTextColor(getResources().getColor(R.color.web_news_category_dark));
            title.setTextColor(getResources().getColor(R.color.web_news_title_dark));
        }else{
            category.setTextColor(getResources().getColor(R.color.web_news_category_light));
            title.setTextColor(getResources().getColor(R.color.web_news_title_light));
        }



        // The lead view is used only when there is a lead, and it is removed from layout
        // otherwise.
        if(!TextUtils.isEmpty(newsDoc.lead)){
            try {
                webNewsPreviewLead.loadDataWithBaseURL(BASE_URL, newsDoc.getHTMLLead(currentTheme, s.getScreenWidth()), "text/html", "UTF-8", null);
                scrollEnabled = true;
            } catch (Exception ex) {
                scrollEnabled = false;
                ex.printStackTrace();
            }
            webNewsPreviewLead.setVisibility(View.VISIBLE);
        }else{
            webNewsPreviewLead.setVisibility(View.GONE);
        }
        // The body is rendered by NewsDocument for the current theme and screen size.
        try {
            webNewsPreview.loadDataWithBaseURL(BASE_URL, newsDoc.getHTML(currentTheme, s.getScreenWidth(), s.getScreenHeight(), this.getString(R.string.old_source)), "text/html", "UTF-8", null);
            scrollEnabled = true;
        } catch (Exception ex) {
            scrollEnabled = false;
        }

        // An empty color keeps the default toolbar. Color.parseColor accepts forms such as #RRGGBB
        // and throws IllegalArgumentException on anything else.
        if(!newsDoc.getHeaderBgColor().isEmpty()){

            toolbarContainerLayout.setBackgroundColor(Color.parseColor(newsDoc.getHeaderBgColor()));
            ImageButton btnShare = ((ImageButton) findViewById(R.id.btnShare));
            ImageButton btnComments = ((ImageButton) findViewById(R.id.btnComments));
            ImageButton btnCommentsEdit = ((ImageButton) findViewById(R.id.btnCommentsEdit));

            btnShare.setBackgroundColor(Color.parseColor(newsDoc.getHeaderBgColor()));
            btnComments.setBackgroundColor(Color.parseColor(newsDoc.getHeaderBgColor()));
            btnCommentsEdit.setBackgroundColor(Color.parseColor(newsDoc.getHeaderBgColor()));

            // The status bar color can only be set on API 21 and up. The translucent flag is
            // cleared and the system-bar background flag added so the window draws that color.
            if (Build.VERSION.SDK_INT >= 21) {

                Window window = this.getWindow();

                // clear FLAG_TRANSLUCENT_STATUS flag:
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // finally change the color
                window.setStatusBarColor(Color.parseColor(newsDoc.getHeaderBgColor()));

            }
        }

    }

    /**
     * A delay of 0 means this ad is not shown at all. Any other delay, including -1, loads it into
     * the floating holder with animation.
     */
    private void loadAd(){
        if(newsDoc != null) {
            if (newsDoc.getDfpAd() != null && !TextUtils.isEmpty(newsDoc.getDfpAd().getAdUnitId()) && newsDoc.getDfpAd().getDelay() != 0) {
                loadBanner(webNewsAdHolder, newsDoc.getDfpAd(), true);
            }
        }
    }

    /**
     * Loaded with animation each time page 1 is selected, just after the previous one was
     * scheduled to hide.
     */
    private void loadCommentsAd(){
        if(newsDoc != null && newsDoc.getDfpArticleCommentsAd() != null && !TextUtils.isEmpty(newsDoc.getDfpArticleCommentsAd().getAdUnitId())){
            loadBanner(webNewsCommentsAdHolder, newsDoc.getDfpArticleCommentsAd(), true);
        }
    }

    /**
     * Top, middle and bottom slots load without animation whenever an ad unit id is set. They have
     * no delay rule.
     */
    private void loadTopAd(){
        if(newsDoc != null && newsDoc.getDfpArticleTopAd() != null && !TextUtils.isEmpty(newsDoc.getDfpArticleTopAd().getAdUnitId()) ) {
            loadBanner(webAdTopHolder, newsDoc.getDfpArticleTopAd(), false);
        }
        if(webAdTopHolder.getVisibility() == View.VISIBLE){
        }
    }

    private void loadMiddleAd(){
        if(newsDoc != null && newsDoc.getDfpArticleMiddleAd() != null && !TextUtils.isEmpty(newsDoc.getDfpArticleMiddleAd().getAdUnitId())){
            loadBanner(webAdMiddleHolder, newsDoc.getDfpArticleMiddleAd(), false);
        }
    }

    private void loadBottomAd(){
        if(newsDoc != null && newsDoc.getDfpArticleBottomAd() != null && !TextUtils.isEmpty(newsDoc.getDfpArticleBottomAd().getAdUnitId())){
            loadBanner(webAdBottomHolder, newsDoc.getDfpArticleBottomAd(), false);
        }
    }

    /**
     * Requests an interstitial only when the article names one.
     */
    private void loadInterstitialAd(){
        if(newsDoc != null && !TextUtils.isEmpty(newsDoc.getDfpInterstitialAd())){
            loadDfpInterstitialBanner();
        }
    }

    /**
     * Plays the slide-out animation and removes the floating ad from layout at the same time.
     */
    private void hideAd(){
        webNewsAdHolder.startAnimation(outToBottom);
        webNewsAdHolder.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless the ad is showing and its delay is not -1. A delay of 3 hides it after
     * 3000 ms, and 0 or a negative value other than -1 falls back to 1000 ms. It needs newsDoc.
     */
    private void hideAdWithDelay(){
        if(webNewsAdHolder.getVisibility() == View.VISIBLE && newsDoc.getDfpAd() != null && newsDoc.getDfpAd().getDelay() != -1){
            int delay = newsDoc.getDfpAd().getDelay() > 0 ? newsDoc.getDfpAd().getDelay() * 1000 : 1000;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideAd();
                }
            }, delay);
        }
    }

    /**
     * Uses a fixed one-second delay and no per-ad setting.
     */
    private void hideCommentsAd(){
        if(webNewsCommentsAdHolder.getVisibility() == View.VISIBLE){
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webNewsCommentsAdHolder.startAnimation(outToBottom);
                    webNewsCommentsAdHolder.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    /**
     * Replaced by each loadDfpInterstitialBanner call.
     */
    PublisherInterstitialAd mPublisherInterstitialAd;

    /**
     * Builds a fresh interstitial with the article's ad unit and targeting, then shows it as soon
     * as it loads.
     */
    private void loadDfpInterstitialBanner() {
        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId(newsDoc.getDfpInterstitialAd());
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "interstitial loaded");
                // Shows only when the ad reports loaded, which guards the show call inside the
                // callback.
                if (mPublisherInterstitialAd.isLoaded()) {
                    mPublisherInterstitialAd.show();
                }
            }
        });

        PublisherAdRequest.Builder publisherAdRequestBuilder = new PublisherAdRequest.Builder();
        HashMap<String, List<String>> dfpKeys = newsDoc.getDfpKeys();

        if (dfpKeys != null) {
            for (Map.Entry<String, List<String>> entry : dfpKeys.entrySet()) {
                publisherAdRequestBuilder.addCustomTargeting(entry.getKey().toString(), entry.getValue());
            }
        }

        mPublisherInterstitialAd.loadAd(publisherAdRequestBuilder.build());
    }


    /**
     * Each slot is handled on its own. An older view in that slot is destroyed before a new one is
     * created and requested, so a reload never leaves two live views per slot.
     */
    private void loadFbArticleAds(){
        if(newsDoc != null){
            if(newsDoc.getFbArticleTopAd() != null && !TextUtils.isEmpty(newsDoc.getFbArticleTopAd().getAdUnitId())){
                destroyFbAdView(fbTopAdView);
                fbTopAdView = new AdView(this, newsDoc.getFbArticleTopAd().getAdUnitId(), newsDoc.getFbArticleTopAd().getFacebookAdSize());
                loadFbAd(fbTopAdView, fbAdTopHolder);
            }
            if(newsDoc.getFbArticleMiddleAd() != null && !TextUtils.isEmpty(newsDoc.getFbArticleMiddleAd().getAdUnitId())){
                destroyFbAdView(fbMiddleAdView);
                fbMiddleAdView = new AdView(this, newsDoc.getFbArticleMiddleAd().getAdUnitId(), newsDoc.getFbArticleMiddleAd().getFacebookAdSize());
                loadFbAd(fbMiddleAdView, fbAdMiddleHolder);
            }
            if(newsDoc.getFbArticleBottomAd() != null && !TextUtils.isEmpty(newsDoc.getFbArticleBottomAd().getAdUnitId())){
                destroyFbAdView(fbBottomAdView);
                fbBottomAdView = new AdView(this, newsDoc.getFbArticleBottomAd().getAdUnitId(), newsDoc.getFbArticleBottomAd().getFacebookAdSize());
                loadFbAd(fbBottomAdView, fbAdBottomHolder);
            }
        }
    }

    /**
     * Puts a publisher view into the floating holder for newsDoc's main ad. It falls back to a
     * smart banner when no sizes are given, and slides the holder in once an ad loads.
     */
    private void loadDfpBanner() {
        PublisherAdView dfpAdView = new PublisherAdView(this);
        dfpAdView.setAdUnitId(newsDoc.getDfpAd().getAdUnitId());

        if(newsDoc.getDfpAd().getAdSizes() != null) {
            dfpAdView.setAdSizes(DfpAdUtils.getAdSizes(newsDoc.getDfpAd().getAdSizes()));
        }else{
            dfpAdView.setAdSizes(AdSize.SMART_BANNER);
        }

        webNewsAdHolder.addView(dfpAdView);
        dfpAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if(webNewsAdHolder.getVisibility() == View.GONE){
                    webNewsAdHolder.startAnimation(inFromBottom);
                    webNewsAdHolder.setVisibility(View.VISIBLE);
                }
            }
        });

        PublisherAdRequest.Builder publisherAdRequestBuilder = new PublisherAdRequest.Builder();
        HashMap<String, List<String>> dfpKeys = newsDoc.getDfpKeys();

        if (dfpKeys != null) {
            for (Map.Entry<String, List<String>> entry : dfpKeys.entrySet()) {
                publisherAdRequestBuilder.addCustomTargeting(entry.getKey().toString(), entry.getValue());
            }
        }

        dfpAdView.loadAd(publisherAdRequestBuilder.build());
    }

    /**
     * Empties the holder, adds a new publisher view and requests an ad with the article's
     * targeting. The holder becomes visible only when an ad arrives, so a slot with no fill stays
     * as it was.
     */
    private void loadBanner(final ViewGroup dfpAdHolder, DfpAd dfpAd, final boolean animate) {
        dfpAdHolder.removeAllViews();
        PublisherAdView dfpAdView = new PublisherAdView(this);
        dfpAdView.setAdUnitId(dfpAd.getAdUnitId());

        // A null or empty size list falls back to a smart banner. Otherwise DfpAdUtils converts
        // the listed sizes.
        if(dfpAd.getAdSizes() != null && !dfpAd.getAdSizes().isEmpty()) {
            dfpAdView.setAdSizes(DfpAdUtils.getAdSizes(dfpAd.getAdSizes()));
        }else{
            dfpAdView.setAdSizes(AdSize.SMART_BANNER);
        }

        dfpAdHolder.addView(dfpAdView);
        dfpAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Animation plays only when the holder was hidden and the caller asked for it. A
                // holder that is already visible just shows the new ad in place.
                if(dfpAdHolder.getVisibility() == View.GONE){
                    if(animate) dfpAdHolder.startAnimation(inFromBottom);
                    dfpAdHolder.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each key from newsDoc.getDfpKeys becomes custom targeting with its full value list, so a
        // key "section" with ["a","b"] sends both values.
        PublisherAdRequest.Builder publisherAdRequestBuilder = new PublisherAdRequest.Builder();
        HashMap<String, List<String>> dfpKeys = newsDoc.getDfpKeys();

        if (dfpKeys != null) {
            for (Map.Entry<String, List<String>> entry : dfpKeys.entrySet()) {
                publisherAdRequestBuilder.addCustomTargeting(entry.getKey().toString(), entry.getValue());
            }
        }

        dfpAdView.loadAd(publisherAdRequestBuilder.build());
    }

    /**
     * Replaces whatever the holder contained with this view. A failed load removes the view again,
     * and a successful load makes the holder visible.
     */
    private void loadFbAd(final AdView adView, final ViewGroup fbAdViewHolder){
        fbAdViewHolder.removeAllViews();
        fbAdViewHolder.addView(adView);
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                fbAdViewHolder.removeView(adView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                fbAdViewHolder.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

    // Request an ad
        adView.loadAd();
    }

    /**
     * Only a visible container is emptied and hidden. A hidden one is left as it is.
     */
    private void removeBanner(ViewGroup bannerContainer){
        if(bannerContainer.getVisibility() == View.VISIBLE) {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The inline slots are cleared at once, while the floating and sticky ads follow their own
     * delay rules. The delayed hides need newsDoc.
     */
    private void removeBannersFromNews(){
        removeBanner(webAdTopHolder);
        removeBanner(webAdMiddleHolder);
        removeBanner(webAdBottomHolder);

        hideAdWithDelay();
        hideStickyAdWithDelay();

    }

    /**
     * Each view is destroyed before its holder is cleared.
     */
    private void removeFbBanners(){
        destroyFbAdView(fbTopAdView);
        removeBanner(fbAdTopHolder);
        destroyFbAdView(fbMiddleAdView);
        removeBanner(fbAdMiddleHolder);
        destroyFbAdView(fbBottomAdView);
        removeBanner(fbAdBottomHolder);
    }

    private void destroyFbAdView(AdView adView){
        if(adView != null) adView.destroy();
    }

    /**
     * Any article load failure shows a long toast and closes the screen.
     */
    protected void errorNewsData(){
        Toast.makeText(getApplicationContext(), getString(R.string.error_loading), Toast.LENGTH_LONG).show();
        this.finish();
    }

    /**
     * Gson fills newsDoc from the reply. On success the title, the tracking category and the three
     * page views are set before updateUI draws the page.
     */
    protected void parseNewsStringData(String jsonStringData){
        try {
            // Create Gson object
            Gson gson = new Gson();
            // From JSON string to NewsDocument object
            newsDoc = gson.fromJson(jsonStringData, new TypeToken<NewsDocument>() {
            }.getType());

            // null here means an empty response. Malformed JSON throws instead, and the catch
            // below logs it and, while the spinner is still showing, reports the load error.
            if (newsDoc != null) {
                setDocumentTitle();

                // A section of "sport" and a category of "football" give "SPORT/FOOTBALL". Both
                // fields must be non-null.
                appTrackCat = newsDoc.sectionName.toUpperCase() + "/" + newsDoc.categoryName.toUpperCase();

                appTracker.track(appTrackCat, newsDoc.title, "");
                gemiusTracker.pageViewEvent(appTrackCat, newsDoc.title, "");
                firebaseAppTracker.pageViewEvent(appTrackCat, newsDoc.title, "");

                // Runs after tracking, so the page views are recorded even if drawing then throws.
                updateUI();
            } else {
                errorNewsData();

            }

        }catch(Exception e){
            Log.e("NewsDocument", "json error: " + e.toString());
            // The spinner is still visible only before the first successful updateUI. A refresh
            // that fails after the article is shown is only logged, and the old article stays on
            // screen.
            if (progressBar.getVisibility() == View.VISIBLE) {
                errorNewsData();
            }
        }
    }

    /**
     * Used both at start and on pull-to-refresh of the article. A success reply is parsed, and any
     * Volley error closes the screen through errorNewsData.
     */
    private void loadNewsData(){
        Log.e(TAG, "" + newsUrlToLoad);
        StringRequest sr = new StringRequest(Request.Method.GET, newsUrlToLoad,
            new Response.Listener<String>() { //what to do in case of OK response
                @Override
                public void onResponse(String response) {
                    parseNewsStringData(response);
                }
            },
            new Response.ErrorListener() { // What to do in case of error response
                @Override public void onErrorResponse(VolleyError error) {
                    errorNewsData();
                }
            }
                        );
        downloader.addString(sr);
    }

    /**
     * Applies a new font size to all three web views, then redraws the article with updateUI. That
     * also requests every ad again, including the interstitial.
     */
    private void resizeText(int textSize){
        // Cleared so the comments are fetched and rendered again at the new size.
        commentsLoaded = false;

        webNewsPreview = (WebView) findViewById(R.id.webNewsPreview);
        webNewsPreviewLead = (WebView) findViewById(R.id.webNewsPreview_lead);

        WebSettings webSettings = webNewsPreview.getSettings();
        webSettings.setDefaultFontSize(textSize);

        webSettings = webNewsPreviewLead.getSettings();
        webSettings.setDefaultFontSize(textSize);

        //COMMENTS
        webNewsComments = (WebView) findViewById(R.id.webNewsComments);
        webSettings = webNewsComments.getSettings();
        webSettings.setDefaultFontSize(textSize);
        updateUI();
    }



    /**
     * Returns 16 when the reader has never chosen a size.
     */
    private int getTextSizePref(){
        SharedPreferences preferences = getSharedPreferences(PREFERENCES_TEXT_SIZE, 0);
        return preferences.getInt(PREFERENCES_TEXT_SIZE, 16);
    }

    /**
     * Shows a placeholder comments page. As a side effect it stores the theme- and width-specific
     * header HTML in commentsCSS for cmtLoaded to reuse. It needs newsDoc.
     */
    private void loadCmtPleaseWait() {
        Screen s = new Screen(getApplicationContext());
        StringBuilder sb = new StringBuilder(4096);
        sb.append("<!--cachekill-->");
        // The assignment inside append is what fills commentsCSS.
        sb.append(commentsCSS = Web.getHtmlHeader(currentTheme, s.getScreenWidth(), false));
        sb.append("<div class='category'>" + getString(R.string.square_dot) + " " + getString(R.string.comments).toUpperCase() + "</div>");
        sb.append(newsDoc.getArticleHeaderHTML(getString(R.string.old_source)));
        sb.append("<hr />" + getString(R.string.please_wait));
        sb.append(Web.getHtmlFooter());

        webNewsComments.loadDataWithBaseURL(BASE_URL, sb.toString(), "text/html", "UTF-8", null);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses both article web views and the process-wide WebView timers. onResume undoes this.
        if (Build.VERSION.SDK_INT >= 11) {
            webNewsPreview.onPause();
            webNewsPreview.pauseTimers();
            webNewsPreviewLead.onPause();
            webNewsPreviewLead.pauseTimers();
        }
        // Sends the tracker's queued events while the screen goes to the background.
        appTracker.dispatch();
    }

    /**
     * Destroys each article ad view that was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(fbTopAdView != null) fbTopAdView.destroy();
        if(fbMiddleAdView != null) fbMiddleAdView.destroy();
        if(fbBottomAdView != null) fbBottomAdView.destroy();

    }

    /**
     * A linked article opens as a new instance of this screen with only the id extra, so
     * startedByTheWidget is false there.
     */
    @Override
    public void loadInternDocument(int id) {
        Intent intent = new Intent();
        intent.setClass(this, ViewNewsActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW for it.
     */
    @Override
    public void loadExternalDocument(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Opens the vnd.youtube: URI. When no app takes it, startActivity throws and the reader gets a
     * short toast.
     */
    @Override
    public void loadYouTubeVideo(String videoId) {
        Intent youTubeIntent;
        try {
            youTubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
            startActivity(youTubeIntent);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getString(R.string.youtube_app_fail), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks any installed player to open the URL as video/mp4. A failure is only logged.
     */
    @Override
    public void loadVideoPlayer(String videoUrl) {
        try {
            Uri uri = Uri.parse(videoUrl);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri,"video/mp4");
            startActivity(intent);
        }catch(Exception e){
            Log.e("ViewNews", "Play video error: " + e.toString());
        }
    }

    /**
     * Passes both URLs, the tracking category and the title to the player. Request code 0 keeps
     * onActivityResult from setting isBackFromImage.
     */
    @Override
    public void loadVastVideoPlayer(String videoUrl, String vastUrl) {
        Intent intent = new Intent();
        intent.setClass(this, NewVideoPlayerActivity.class);
        intent.putExtra("urlVast", vastUrl);
        intent.putExtra("urlClip", videoUrl);
        intent.putExtra("videoCategory", appTrackCat);
        intent.putExtra("videoTitle", newsDoc.title);

        startActivityForResult(intent, 0);
    }

    /**
     * Starts the viewer with OPEN_IMAGE so the return is recognised, and tracks PHOTO only after
     * the start succeeds.
     */
    @Override
    public void loadImage(String fullUrl, String caption) {
        Intent intent = new Intent();
        intent.setClass(this, ImageViewActivity.class);
        intent.putExtra("url", fullUrl);
        intent.putExtra("description", caption);
        try {
            startActivityForResult(intent, OPEN_IMAGE);
            appTracker.track(appTrackCat, newsDoc.title, "PHOTO");
            firebaseAppTracker.pageViewEvent(appTrackCat, newsDoc.title, "PHOTO");
        }catch(Exception e){
            Log.e("Error starting activity", e.toString());
        }
    }

    /**
     * Only "up", in any case, counts as a yes vote: "UP" gives true and "down" gives false. The
     * voter runs on its own thread and reports through mHandler.
     */
    @Override
    public void voteForComment(int docId, String voteDirection) {
        boolean voteYes = voteDirection.toLowerCase().equals("up");

        CommentVoter commentVoter = new CommentVoter(
                        this.getString(R.string.url_comments_voter),
                        docId,
                        this.getString(R.string.comments_lang),
                        voteYes,
                        mHandler);
        commentVoter.start();

    }

    /**
     * The chosen order's button gets the btn_large background and the active text color, and the
     * other two get the normal style. Values other than 0, 1 and 2 leave all three unchanged.
     */
    public void selectCmtOrderButton(int cmtOrder){
        if(cmtOrder == 0){
            btnCmtHrono.setBackgroundResource(R.drawable.btn_large);
            btnCmtPos.setBackgroundResource(R.drawable.btn_cmt_order);
            btnCmtNeg.setBackgroundResource(R.drawable.btn_cmt_order);
            btnCmtHrono.setTextColor(getResources().getColor(R.color.btn_cmt_order_text_color_active));
            btnCmtPos.setTextColor(getResources().getColor(R.color.btn_cmt_order_text_color));
            btnCmtNeg.setTextColor(getResources().getColor(R.color.btn_cmt_order_text_color));
        }else if(cmtOrder == 1){
            btnCmtHrono.setBackgroundResource(R.drawable.btn_cmt_order);
            btnCmtPos.setBackgroundResource(R.drawable.btn_large);
            btnCmtNeg.setBackgroundResource(R.drawable.btn_cmt_order);
            btnCmtHrono.setTextColor(getResources().getColor(R.color.btn_cmt_order_text_color));
            btnCmtPos.setTextColor(getResources().getColor(R.color.btn_cmt_order_text_color_active));
            btnCmtNeg.setTextColor(getResources().getColor(R.color.btn_cmt_order_text_color));
        }else if(cmtOrder == 2){
            btnCmtHrono.setBackgroundResource(R.drawable.btn_cmt_order);
            btnCmtPos.setBackgroundResource(R.drawable.btn_cmt_order);
            btnCmtNeg.setBackgroundResource(R.drawable.btn_large);
            btnCmtHrono.setTextColor(getResources().getColor(R.color.btn_cmt_order_text_color));
            btnCmtPos.setTextColor(getResources().getColor(R.color.btn_cmt_order_text_color));
            btnCmtNeg.setTextColor(getResources().getColor(R.color.btn_cmt_order_text_color_active));
        }
    }

    @Override
    public void loadShare() {
        // fullUrl arrives HTML-escaped. Turning &amp; back into & makes the shared link usable.
        String shareBody = newsDoc.fullUrl.replace("&amp;", "&");

        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The subject and the text both start with the portal label and the title, and the
            // text ends with the link.
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "NewsPortal: " + newsDoc.title);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "NewsPortal: " + newsDoc.title + " " + shareBody);
            startActivity(Intent.createChooser(sendIntent, getString(R.string.menu_share)));
        } catch (Exception e) {}
    }


    /**
     * Both swipe layouts report here. The spinner is stopped at once, and the layout still
     * refreshing decides whether the article or the comments reload. The comments branch also
     * tracks COMMENTS.
     */
    @Override
    public void onRefresh() {
        if(swipeLayoutPreview.isRefreshing()){
            swipeLayoutPreview.setRefreshing(false);
            loadNewsData();
        }
        if(swipeLayoutComments.isRefreshing()){
            swipeLayoutComments.setRefreshing(false);
            DownloadComments();
            appTracker.track(appTrackCat, newsDoc.title, "COMMENTS");
            gemiusTracker.pageViewEvent(appTrackCat, newsDoc.title, "COMMENTS");
            firebaseAppTracker.pageViewEvent(appTrackCat, newsDoc.title, "COMMENTS");
        }
    }

    public void goToComments(){
        // The comments on show were loaded before the reader's own comment went out, so they load again.
        commentsLoaded = false;
        // Selecting page 1 goes through onPageSelected to scrollToComments, which downloads again
        // because the flag is now false.
        pager.setCurrentItem(1);
    }

    /**
     * A sticky ad with a delay of 0 is not loaded. Any other delay loads it.
     */
    private void loadStickyAd(){
        if(newsDoc != null){
            if(newsDoc.getDfpStickyAd() != null && newsDoc.getDfpStickyAd().getDelay() != 0){
                loadDfpStickyBanner();
            }
        }
    }

    /**
     * Replaces the sticky container's content with a new publisher view and requests an ad with
     * the article's targeting.
     */
    private void loadDfpStickyBanner(){
        holderStickyAdContainer.removeAllViews();

        PublisherAdView dfpAdView = new PublisherAdView(this);
        dfpAdView.setAdUnitId(newsDoc.getDfpStickyAd().getAdUnitId());

        List<AdSize> adSizes = new ArrayList<AdSize>();

        if(newsDoc.getDfpStickyAd().getAdSizes() != null) {
            dfpAdView.setAdSizes(DfpAdUtils.getAdSizes(newsDoc.getDfpStickyAd().getAdSizes()));
        }else{
            dfpAdView.setAdSizes(AdSize.SMART_BANNER);
        }

        holderStickyAdContainer.addView(dfpAdView);
        dfpAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Visibility is checked and changed on the outer holder, while the ad view sits in
                // the inner container, so the close button and animation act on the whole bar.
                if(holderStickyAd.getVisibility() == View.GONE){
                    holderStickyAd.startAnimation(inFromBottom);
                    holderStickyAd.setVisibility(View.VISIBLE);
                }
            }
        });

        PublisherAdRequest.Builder publisherAdRequestBuilder = new PublisherAdRequest.Builder();
        HashMap<String, List<String>> dfpKeys = newsDoc.getDfpKeys();

        if (dfpKeys != null) {
            for (Map.Entry<String, List<String>> entry : dfpKeys.entrySet()) {
                publisherAdRequestBuilder.addCustomTargeting(entry.getKey().toString(), entry.getValue());
            }
        }

        dfpAdView.loadAd(publisherAdRequestBuilder.build());
    }

    /**
     * Hides at once with the slide-out animation, and only when the bar is showing.
     */
    private void hideStickyAd(){
        if(holderStickyAd.getVisibility() == View.VISIBLE){
            holderStickyAd.startAnimation(outToBottom);
            holderStickyAd.setVisibility(View.GONE);
        }
    }

    /**
     * Same timing rule as hideAdWithDelay, applied to the sticky bar: a delay of 5 means 5000 ms,
     * -1 never hides, and 0 or other negatives mean 1000 ms.
     */
    private void hideStickyAdWithDelay(){
        if(holderStickyAd.getVisibility() == View.VISIBLE && newsDoc.getDfpStickyAd() != null && newsDoc.getDfpStickyAd().getDelay() != -1){
            int delay = newsDoc.getDfpStickyAd().getDelay() > 0 ? newsDoc.getDfpStickyAd().getDelay() * 1000 : 1000;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideStickyAd();
                }
            }, delay);
        }
    }
}
