/*
 * Shows news sections as swipeable pager pages with a matching horizontal category menu. onCreate
 * applies the saved theme before inflating the layout, wires the toolbar buttons, builds the pager
 * adapter and menu, then fetches the section list with Volley through the Downloader. The JSON
 * reply is parsed with Gson, and each section becomes one pager page and one menu item in the same
 * order, so a pager position and a menu index refer to the same section. currentPage and the
 * visible fragment survive recreation through the saved-state bundle and are reapplied once
 * sections load. EventBus events reach the activity only between onStart and onStop.
 */
package net.b92.android.brisbane;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import net.b92.android.brisbane.NewsSection.FragmentNewsSection;
import net.b92.android.brisbane.NewsSections.AdapterNewsSections;
import net.b92.android.brisbane.NewsSections.NewsSections;
import net.b92.android.brisbane.NewsSections.NewsSectionsSection;
import net.b92.android.brisbane.eventbus.SpecialsPreviewListMoreButtonClick;
import net.b92.android.brisbane.ui.HorizontalMenu;
import net.b92.android.brisbane.ui.HorizontalMenuOnItemClickListener;
import net.b92.android.brisbane.utils.ActivityUtil;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.Constants;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.utils.Screen;
import net.b92.android.brisbane.workers.Downloader;
import net.b92.android.brisbane.workers.Gcm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppCompatActivity implements FragmentNewsSection.OnFragmentInteractionListener,
        SwipeRefreshLayout.OnRefreshListener {
	public static final int APP_LANGUAGE = 1;
	public static final int HAVANA_PLATFORM = 1;
    /**
     * Upper bound for the pager's offscreen page limit: it starts at 1, and onPageSelected raises
     * it by one per selection until it reaches this value.
     */
    private static final int CACHE_PAGE_LIMIT = 2;
	public static final int REFRESH_HOMEPAGE_TIME = 60 * 60;
	private static final String TAG = "MainActivity";
    /**
     * Static, so its value is shared across instances; onCreate sets it from the "themeSelected"
     * preference and setTheme() reads it.
     */
    public static int selectedTheme;
    private static final String SECTION_ID = "sectionId";
	private long pauseTime = 0;
	private ViewPager pager = null;
	private AdapterNewsSections pageAdapter = null;
	private ProgressBar progressBar;
	private TextView message;
	private ImageButton btnRefresh;
	private ImageButton btnExpander;
	private ImageButton btnLogo;
	public LinearLayout newsLists;
	private ImageButton btnSettings;
	private ImageView btnBack;
	private TextView btnVideo;
	private TextView btnWeather;
	private TextView btnAbout;
	private TextView toolbarCaption;
	private LinearLayout toolbarExpandedHolder;
	private LinearLayout mnuCategoriesHolder;
	private HorizontalMenu mnuCategories;
	private NewsSections newsSections;
	/**
	 * Pager position of the visible section, kept by onPageSelected, saved under SECTION_ID and
	 * applied by setSections after a load.
	 */
	private int currentPage = 0;
    private AppTracker appTracker;
    private FirebaseAppTracker firebaseAppTracker;
    private GemiusTracker gemiusTracker;
	private Downloader downloader;
	/**
	 * Theme value this instance was built with; onResume compares it with the stored preference to
	 * decide whether to restart.
	 */
	private int currentTheme;
    /**
     * Fragment read back in onRestoreInstanceState; the sections request is asynchronous, so its
     * reply reaches setSections after this field is set, and setSections then places the fragment
     * at currentPage.
     */
    private FragmentNewsSection restoredFragment = null;

	@SuppressWarnings("unused")
	public static Intent createSimpleIntent(Context from) {
		return new Intent(from, MainActivity.class);
	}

	/**
	 * Dark style when selectedTheme equals THEME_DARK, light style for any other value; it must
	 * run before setContentView so the inflated views pick up the theme.
	 */
	private void setTheme() {
        if (MainActivity.selectedTheme == Constants.THEME_DARK) {
            setTheme(R.style.AppThemeBlack);
        } else { // white
            setTheme(R.style.AppThemeLight);
        }
    }
	
	/**
	 * Sends screen size in pixels and in dp to both trackers. The dp size is pixels divided by
	 * density, e.g. 1080 px at density 3.0 gives 360.0. The layout bucket is tested from XLARGE
	 * downward, so the first match is the largest bucket that applies. It stays "unknown" below
	 * Honeycomb or when no bucket matches. Any exception is swallowed so analytics cannot stop
	 * onCreate.
	 */
	private void screenAnalytics(){
		try{
		      DisplayMetrics dm = getResources().getDisplayMetrics();
	          int screenWidthPx = dm.widthPixels;
	          int screenHeightPx = dm.heightPixels;
	          float screenWidthDp = screenWidthPx / dm.density;
	          float screenHeightDp = screenHeightPx / dm.density;
	          appTracker.trackEvent("SCREEN", "screen px", screenWidthPx+"x"+screenHeightPx, 0);
	          appTracker.trackEvent("SCREEN", "screen dp", screenWidthDp+"x"+screenHeightDp, 0);
			  firebaseAppTracker.trackEvent("SCREEN px", screenWidthPx+"x"+screenHeightPx, "0");
			  firebaseAppTracker.trackEvent("SCREEN dp", screenWidthDp+"x"+screenHeightDp, "0");
		      String layoutSize="unknown";
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		            if ((getResources().getConfiguration().isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_XLARGE))){
		            	layoutSize="XLARGE";
		            }else if ((getResources().getConfiguration().isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE))){
		            	layoutSize="LARGE";
		            }else if ((getResources().getConfiguration().isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_NORMAL))){
		            	layoutSize="NORMAL";
		            }else if ((getResources().getConfiguration().isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_SMALL))){
		            	layoutSize="SMALL";
		            }
		        }
		        appTracker.trackEvent("SCREEN", "screen layout size", layoutSize, 0);
				firebaseAppTracker.trackEvent("SCREEN layout size", layoutSize,"0");
			}catch(Exception e){}	
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("MAIN ACTIVITY", "-------------------------------------------------------");
        Log.e("DENSITY ", Screen.getScreenDensity() + " dpi");
        // Trackers and downloader come first because screenAnalytics and getSections use them.
        buildAppTrackerAndDownloader();
        SharedPreferences sharedPrefsSettings = getSharedPreferences("themeSettings", Context.MODE_PRIVATE);
        // 0 is used when no theme has been stored yet.
        int themeSelected = sharedPrefsSettings.getInt("themeSelected", 0);
        MainActivity.selectedTheme = currentTheme = themeSelected;
        setTheme();
        setContentView(R.layout.main);
        initUI();
        // Needs pageAdapter and pager, so it must follow initUI.
        initNews();
		Gcm gcm = new Gcm(this);
		gcm.initPlayServices();
        screenAnalytics();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stored boxed as a Serializable Integer; onRestoreInstanceState casts it back.
        savedInstanceState.putSerializable(SECTION_ID, currentPage);
        // save fragments' active section
        Fragment fragment = pageAdapter.getItem(currentPage);
        // Only an attached fragment is put into the bundle, through the FragmentManager, so the
        // same instance can be looked up again on restore.
        if (fragment != null && fragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.putFragment(savedInstanceState, "savedFragment", fragment);
        }
        // end save fragments' active section
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentPage = (Integer) savedInstanceState.getSerializable(SECTION_ID);
        // restore fragments' active section - news list
        FragmentManager fragmentManager = getSupportFragmentManager();
        restoredFragment = (FragmentNewsSection) fragmentManager.getFragment(savedInstanceState, "savedFragment");
    }



    /**
     * An empty adapter means no sections are loaded yet, so they are fetched. Otherwise the
     * current pager position is re-signalled to the adapter with the flag set to true.
     */
    private void initNews() {
		if (pageAdapter.getCount() == 0) {
			getSections();
		} else {
		    int currentPagerPosition = pager.getCurrentItem();
			pageAdapter.pageSelected(currentPagerPosition, true);
		}
	}
	
	@Override
	public void onRefresh() {
		btnRefresh_onClick();
	}
	
	/**
	 * Also run from onRestart, so trackers are rebuilt when the activity returns from being
	 * stopped.
	 */
	private void buildAppTrackerAndDownloader(){
		appTracker = new AppTracker(Category.NEWS, this);
        firebaseAppTracker = new FirebaseAppTracker(Category.NEWS, this);
		gemiusTracker = new GemiusTracker(Category.NEWS, this);
        downloader = Downloader.getInstance(this);
	}
	
    @Override
    protected void onPause() {
        super.onPause();
        appTracker.dispatch();
        // Wall-clock milliseconds at the moment of pausing.
        pauseTime = System.currentTimeMillis();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        buildAppTrackerAndDownloader();
    }

	private void recreateActivity(){
		new ActivityUtil(this).restartThisActivity();
	}
	
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPrefsSettings = getSharedPreferences("themeSettings", Context.MODE_PRIVATE);
        int themeSelected = sharedPrefsSettings.getInt("themeSelected", 0);
        // The theme is applied only in onCreate, so a changed preference (e.g. from the settings
        // screen) takes effect only by restarting the activity.
        if (currentTheme != themeSelected) {
            recreateActivity();
        }
		// Any expanded toolbar is collapsed whenever the activity comes back into view.
		toolbarExpanderClose();
    }

	private void loadHomeData() {
		setTheme();
		getSections();
	}

	private void initUI() {
	    btnBack = (ImageView) findViewById(R.id.btnBack);
	    // Back is hidden on this screen and the progress bar shows until the sections request
	    // answers.
	    btnBack.setVisibility(View.INVISIBLE);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
		btnLogo = (ImageButton) findViewById(R.id.btnLogo);
		btnLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnLogo_onClick(v);
			}
		});
		btnVideo = (TextView) findViewById(R.id.btnVideo);
		btnVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startVideoActivity();
			}
		});
		toolbarCaption = (TextView) findViewById(R.id.toolbarCaption);
		toolbarCaption.setTextSize(8);
		btnWeather = (TextView) findViewById(R.id.btnWeather);
		btnWeather.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startWeatherActivity();
			}
		});
		btnAbout = (TextView) findViewById(R.id.btnAbout);
		btnAbout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startAboutActivity();
			}
		});
		btnRefresh = (ImageButton) findViewById(R.id.btnRefresh);
		btnRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnRefresh_onClick();
			}
		});
		btnExpander = (ImageButton) findViewById(R.id.btnExpander);
		btnExpander.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnExpander_onClick(v);
			}
		});
		btnSettings = (ImageButton) findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startSettingsActivity();
			}
		});
		toolbarExpandedHolder = (LinearLayout) findViewById(R.id.tbrExpandedHolder);
		message = (TextView) findViewById(R.id.message);
		mnuCategoriesHolder = (LinearLayout) findViewById(R.id.mnuCategories);
		mnuCategories = new HorizontalMenu(this, true, (HorizontalScrollView) findViewById(R.id.mnuCategoriesScroll), mnuCategoriesHolder);
		pager = (ViewPager) findViewById(R.id.newsListPager);
        pager.setOffscreenPageLimit(1);
		// initPager and initCategories run only while the pager has no child views; otherwise the
		// state is just logged.
		if (pager == null || pager.getChildCount() == 0) {
			initPager();
			initCategories();
		} else {
			Log.e(TAG, "pager exists");
		}
	}

	/**
	 * Any previous adapter is cleared before a new one is made on the support FragmentManager.
	 */
	private void initPager() { // check should be really recreated
		if (pageAdapter == null) {
			pageAdapter = new AdapterNewsSections(getSupportFragmentManager());
		} else {
			pageAdapter.clear();
			pageAdapter = null;
			pageAdapter = new AdapterNewsSections(getSupportFragmentManager());
		}
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(final int position) {
                currentPage = position;
			    pageAdapter.pageSelected(position, false);
                // keep reposting until the menu has items to select
                final Handler codeToExecuteMainThread = new Handler(Looper.getMainLooper());
                // When a page is selected the menu may still be empty, so the runnable reposts
                // itself on the main looper until items exist and then selects the same index.
                codeToExecuteMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mnuCategories.getItemsNumber() > 0) {
                            mnuCategories.setSelectedItem(position);
                        } else {
                            codeToExecuteMainThread.post(this);
                        }
                    }
                });
                // Grows the offscreen limit one step per selection, from 1 to CACHE_PAGE_LIMIT,
                // and leaves it there.
                int offscreenPageLimit = pager.getOffscreenPageLimit();
                if (offscreenPageLimit < CACHE_PAGE_LIMIT) {
                    pager.setOffscreenPageLimit(++offscreenPageLimit);
                }
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			    // On every scroll state change the fragment at currentPage saves its scroll
			    // position; the cast expects adapter items to be FragmentNewsSection.
			    FragmentNewsSection fragment = (FragmentNewsSection) pageAdapter.getItem(currentPage);
			    fragment.saveScrollState();
			}
		});
		newsLists = (LinearLayout) findViewById(R.id.newsLists);
		pager.setAdapter(pageAdapter);
	}
	
	private void initCategories() {
		// A special section opens SpecialsActivity with the section as the "special" extra. Any
		// other item moves the pager to the same index without animation, which works because menu
		// and pager were filled in the same order.
		mnuCategories.setHorizontalMenuItemClickListener(new HorizontalMenuOnItemClickListener() {
			@Override
			public void onHorizontalMenuItemClick(int position) {
			    NewsSectionsSection special = mnuCategories.getSpecial(position);
			    if (special != null) {
                    Log.d(TAG, "We have special");
                    Intent specialsIntent = new Intent();
                    specialsIntent.setClass(MainActivity.this, SpecialsActivity.class);
                    specialsIntent.putExtra("special", special);
                    startActivity(specialsIntent);
                } else {
                    pager.setCurrentItem(position, false);
                }
			}
		});
	}
	
	/**
	 * Clears the menu, the adapter and the offscreen limit, and hides the list, so a reload starts
	 * from an empty state. The list becomes visible again only in setSections.
	 */
	public void getSections() {
		mnuCategories.clear();
		Log.w(TAG, "Menu categories number: " + mnuCategories.getItemsNumber());
		pageAdapter.clear();
		pageAdapter.notifyDataSetChanged();
		pager.setOffscreenPageLimit(1);
		message.setText("");
		newsLists.setVisibility(View.GONE);
		String url = "https://api.news.example/http/index.php?n=news&m=SectionsListAll3&c=~WORLD&f=json&q=";
        StringRequest strRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String result) {
				message.setText("");
				// Parsing runs before the progress bar is hidden, so the pages are in place when
				// it disappears.
				parseSections(result);
                progressBar.setVisibility(View.GONE);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e(TAG, "error downloading section");
				try {
					message.setVisibility(View.VISIBLE);
					// The error text is shown while the list stays hidden, so the next refresh
					// takes the full reload path in btnRefresh_onClick.
					message.setText(getText(R.string.error_loading));
				} catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e(TAG, "getNews error");
                progressBar.setVisibility(View.GONE);
			}
		});
		// 3000 ms timeout, one retry, backoff multiplier 1: Volley adds timeout × multiplier
		// before retrying, so the retry waits 6000 ms.
		DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(3000, 1, 1);
		strRequest.setRetryPolicy(retryPolicy);
		downloader.addString(strRequest);
	}

	private void parseSections(String json) {
		try {
			// A parse failure leaves newsSections null and is logged, so nothing is added.
			newsSections = new Gson().fromJson(json, NewsSections.class);
		} catch (Exception e) {
			newsSections = null;
			Log.e(TAG, "json error: "+e.toString());
		}
		if(newsSections != null) {
		    // Sections are added only into an empty menu, so a second reply does not duplicate
		    // pages and items.
		    if (mnuCategories.getItemsNumber() == 0) {
                setSections();
            } else {
                Log.w(TAG, "parseSections: Sections already exists!!!");
            }
		} else {
			Log.e(TAG, "data IS NULL !");
		}
	}

	private void setSections() {
	    int offscreenpagelimit = 0;
		// Each section adds one page and one menu item in list order; this keeps pager positions,
		// menu indices and findPageBySectionId in step.
		for (NewsSectionsSection oneSection: newsSections.sections) {
            pageAdapter.addPage(oneSection.id, offscreenpagelimit, oneSection.name, true, oneSection.special);
            mnuCategories.addSection(oneSection);
		}
		pageAdapter.notifyDataSetChanged();
        mnuCategories.scrollLeft();
		mnuCategories.bind(-1);
        if (restoredFragment != null) {
            // The fragment saved before recreation replaces the adapter's fresh item at the
            // restored position.
            pageAdapter.setItem(currentPage, restoredFragment);
        }
        pager.setCurrentItem(currentPage, false);
        // The pager already sits at 0, so setCurrentItem(0) reports no page change and
        // onPageSelected does not run; the menu selection is set here directly.
        if (currentPage == 0) {
            mnuCategories.setSelectedItem(0);
        }
		newsLists.setVisibility(View.VISIBLE);
	}
	
	public void changeSection(int sectionId) {
	    // An unknown id, or sections not yet loaded, gives -1, which is only logged.
	    int newPage = findPageBySectionId(sectionId);
	    if (newPage != -1) {
            pager.setCurrentItem(newPage, false);
        } else {
            Log.e(TAG, "Can't find section " + sectionId);
        }
	}
	
	/**
	 * Returns the index of the matching section in newsSections.sections, which equals its pager
	 * page. For example, ids [5, 9, 12] and sectionId 12 give 2. It returns -1 when nothing
	 * matches or no sections are parsed.
	 */
	private int findPageBySectionId(int sectionId) {
        int page = 0;
        if (newsSections != null) {
            for (NewsSectionsSection oneSection : newsSections.sections) {
                if (oneSection.id == sectionId) return page;
                ++page;
            }
        }
        return -1;
    }

	private void refreshSection() {
		// Only the page at the pager's current position is reloaded.
		pageAdapter.refreshPage(pager.getCurrentItem());
	}

	private void startMediaProgramGuideActivity() {
		Intent intent = new Intent();
		intent.setClass(this, ProgramGuideActivity.class);
		startActivityForResult(intent, 0);
	}
	
	private void startSettingsActivity() {
		Intent intent = new Intent();
		intent.setClass(this, SettingsActivity.class);
		startActivityForResult(intent, 0);
	}
	
	private void toolbarExpanderOpen(){
		toolbarExpandedHolder.setVisibility(View.VISIBLE);
		btnExpander.setImageResource(R.drawable.navigation_collapse);
		btnExpander.setBackgroundResource(R.drawable.btn_toolbar_expanded);
	}

	private void toolbarExpanderClose(){
        // Runs only when the panel is showing, so closing an already closed panel changes nothing.
        if(toolbarExpandedHolder.getVisibility()!= View.GONE){
        	btnExpander.setBackgroundResource(R.drawable.btn_toolbar);
    		btnExpander.setImageResource(R.drawable.navigation_expand);
    		toolbarExpandedHolder.setVisibility(View.GONE);
        }
	}
	
	private void btnExpander_onClick(View v){
		if(toolbarExpandedHolder.getVisibility() == View.GONE){
			toolbarExpanderOpen();
		}else{
			toolbarExpanderClose();
		}
	}
	
	private void startVideoActivity(){
		Intent intent = new Intent();
		intent.setClass(this, VideoActivity.class);
		startActivityForResult(intent, 0);	
	}

	private void startWeatherActivity(){
		Intent intent = new Intent();
		intent.setClass(this, WeatherActivity.class);
		startActivityForResult(intent, 0);	
	}

	private void startAboutActivity(){
		Intent intent = new Intent();
		intent.setClass(this, AboutActivity.class);
		startActivityForResult(intent, 0);
	}

	private void btnRefresh_onClick() {
        // A hidden list means sections never loaded or the load failed, so everything is fetched
        // again; otherwise only the visible section is refreshed.
        if(newsLists.getVisibility() == View.GONE){
			getSections();
		} else {
            refreshSection();
        }
	}

	private void btnLogo_onClick(View v){
		// Restarting the activity reloads the theme, the UI and the sections.
		recreateActivity();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onSectionClick(int category, int pagerSection) {
	    // The category value is looked up as a section id; pagerSection is not used here.
	    changeSection(category);
	}

    @Subscribe
    public void onSpecialsPreviewListMoreButtonClick(SpecialsPreviewListMoreButtonClick event) {
        // Uses the menu's currently selected item and opens SpecialsActivity only when that item
        // is a special.
        NewsSectionsSection special = mnuCategories.getSpecial(mnuCategories.getSelectedItemIndex());
        if (special != null) {
            Log.d(TAG, "We have special");
            Intent specialsIntent = new Intent();
            specialsIntent.setClass(MainActivity.this, SpecialsActivity.class);
            specialsIntent.putExtra("special", special);
            startActivity(specialsIntent);
        }
        Log.d(TAG,"TEst");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so @Subscribe handlers fire only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
