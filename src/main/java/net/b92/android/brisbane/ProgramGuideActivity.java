/*
 * Shows a TV program guide in two views held by one ViewFlipper: child 0 is a digest listing every
 * program with its upcoming shows, and child 1 shows one program's schedule by day. Downloads run
 * through JSONDownloader workers, which report back through a single Handler keyed by worker id.
 * The preview download fills the section menu and the digest. Picking a section starts a
 * per-program download that fills the day menu and the show list. Pull-to-refresh and the refresh
 * button both restart the preview download, and the loading dialog and swipe spinners are shown
 * and hidden together.
 */
package net.b92.android.brisbane;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.ArrayList;

import net.b92.android.brisbane.entities.ProgramDay;
import net.b92.android.brisbane.entities.ProgramPreview;
import net.b92.android.brisbane.entities.Show;
import net.b92.android.brisbane.ui.GuideListAdapter;
import net.b92.android.brisbane.ui.HorizontalMenu;
import net.b92.android.brisbane.ui.HorizontalMenuOnItemClickListener;
import net.b92.android.brisbane.utils.ActivityUtil;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.Constants;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.workers.JSONDownloader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the refresh listener of both swipe layouts, so a pull on either view goes through
 * onRefresh.
 */
public class ProgramGuideActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Worker ids sent back as msg.arg1; the handler uses them to route each result to its parser.
	 */
	private final int WORKER_PROGRAMS_PREVIEW_DOWNLOAD = 1;

    private final int WORKER_PROGRAMS_GUIDE_DOWNLOAD = 2;
    
	/**
	 * Source of the digest; its response must hold an "items" array of program previews.
	 */
	private static final String URL_PROGRAMS_PREVIEW_GET = "https://guide.example/http/?n=programguide&m=ProgramsPreviewGet&c=~Android&f=json&q=4";
	/**
	 * Incomplete on purpose: startProgramGuideDownload appends the program's index in the programs
	 * list, e.g. index 2 gives "...&q=2".
	 */
	private static final String URL_PROGRAMS_PREVIEW_BY_DATE = "https://guide.example/http/?n=programguide&m=ProgramsByDayGet&c=~Android&f=json&q=";
    
    // Media entities collections.
    private final ArrayList<ProgramPreview> programs = new ArrayList<>();
    /**
     * Days of the program currently open in the detail view, refilled on every per-program
     * download.
     */
    private final ArrayList<ProgramDay> programDays = new ArrayList<>();


    // Main UI.
	private ViewFlipper viewFliperMain;
	
	private TextView btnPhoto;
	private TextView btnVideo;
	private TextView btnRadio;
	private TextView btnWeather;
	private TextView btnAbout;
	private TextView btnProgramGuide;
	private ImageButton btnExpander;
	private ImageButton btnSettings;
	private ImageButton btnRefresh;

	/**
	 * Item 0 is the digest entry and item k is programs[k - 1], so menu and list indexes always
	 * differ by one.
	 */
	private HorizontalMenu mnuSections;
	private LinearLayout mnuSectionsHolder;
	private HorizontalScrollView mnuSectionsScroll;

	private HorizontalMenu mnuDays;
	private LinearLayout mnuDaysHolder;
	private HorizontalScrollView mnuDaysScroll;

	private ImageButton btnLogo;
	private TextView toolbarCaption;

	/**
	 * Both swipe layouts count as loading indicators, so the dialog is not stacked on top of a
	 * pull-to-refresh spinner.
	 */
	private SwipeRefreshLayout swipeLayout1;
	private SwipeRefreshLayout swipeLayout2;
	

	private ProgressDialog progressDialog;
	/**
	 * Section menu index captured before a refresh and restored by loadSectionsNavigation when the
	 * menu is rebuilt.
	 */
	private int lastSelectedSectionIndex = 0;
	
	

	// Program Guide entities collection current media.
	private int selectedMediaGuideIndex = 0;
	/**
	 * Day menu index restored by loadDaysNavigation; refreshData sets it to the current day only
	 * when the detail view is showing, otherwise to 0.
	 */
	private int selectedDaysIndex = 0;
	
    
	// Inner UI binding.
	private Handler handler;

	// Analytics.
	private AppTracker appTracker;
    private FirebaseAppTracker firebaseAppTracker;
    private GemiusTracker gemiusTracker;

	// Settings.
	private int currentTheme = -1;
	
	
    /**
     * Applies the stored theme, using currentTheme == -1 to mean none applied yet, so the first
     * call from onCreate only sets a style and never restarts.
     */
    @SuppressWarnings("deprecation")
	private void setTheme() {
    	// A missing preference reads as 0 and is treated like any other non-dark value, which
    	// gives the light theme.
    	SharedPreferences sp = getSharedPreferences("themeSettings", Context.MODE_PRIVATE);
    	int theme = 0;
    	theme = sp.getInt("themeSelected", 0);
    	if(theme != currentTheme) {
    		if(theme == Constants.THEME_DARK) {
    			setTheme(R.style.AppThemeBlack);
    		} else {
   				setTheme(R.style.AppThemeLight);
    		}
    	}
    	// A theme change found after the first call, such as on return from Settings, restarts the
    	// activity, because the new style only affects views inflated afterwards.
    	if(currentTheme != -1 && theme != currentTheme) {
			new ActivityUtil(this).restartThisActivity();
    	}
    	currentTheme = theme;
    }
    
	
	/**
	 * Skips the dialog if it is already up or either swipe spinner is running, so a
	 * pull-to-refresh shows only its own spinner.
	 */
	public void showLoading() {
		if(progressDialog.isShowing() || (swipeLayout1.isRefreshing() || swipeLayout2.isRefreshing())) return;
		progressDialog.show();
	}

	/**
	 * Clears every loading indicator whichever one was started, so success and error paths can all
	 * call this one method.
	 */
	public void hideLoading() {
		if(progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if(swipeLayout1.isRefreshing()) {
			swipeLayout1.setRefreshing(false);
		}
		if(swipeLayout2.isRefreshing()) {
			swipeLayout2.setRefreshing(false);
		}
	}


	@Override
    public void onCreate(Bundle savedInstanceState) {
    	// The theme has to be set before super.onCreate and setContentView so the layout inflates
    	// with it.
    	setTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.programguide_view);
        // Created on the UI thread without a Looper argument, so worker results are handled on
        // that thread and may touch views directly.
        handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.arg1) {
				case WORKER_PROGRAMS_PREVIEW_DOWNLOAD:
					// arg2 == 1 marks a successful download; any other value is handled as a
					// failure. Unknown arg1 values are ignored.
					programsPreviewJsonLoaded(msg.arg2 == 1 ? true : false, (JSONObject)msg.obj);
					break;
				case WORKER_PROGRAMS_GUIDE_DOWNLOAD:
					programsGuideJsonLoaded(msg.arg2 == 1 ? true : false, (JSONObject)msg.obj);
					break;
				}
			}
		};
		initUI();
		startJSONProgramPreviewDownload();
        
    }

	/**
	 * Parses the per-program response, builds the day menu and shows the first day; a failed
	 * download or malformed JSON shows an error and closes the activity.
	 */
	protected void programsGuideJsonLoaded(boolean success, JSONObject json) {
		// Cleared before the success check, so after a failure the day list is empty.
		programDays.clear();
		if (!success) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_loading), Toast.LENGTH_LONG).show();
			hideLoading();
			finish();
		} else {
			try {
				JSONArray daysArray = json.getJSONArray("days");
				for(int i = 0; i < daysArray.length(); i++) {
					JSONObject jsonObject = daysArray.getJSONObject(i);
					ProgramDay day = ProgramDay.fromJSONDocument(jsonObject);
					// Days that ProgramDay cannot build from their JSON are skipped rather than
					// failing the whole list.
					if(day == null) continue;
					programDays.add(day);
				}
                // Assumes selectedMediaGuideIndex still points into programs, as set by
                // showGuideDetails before this download began.
                appTracker.track(programs.get(selectedMediaGuideIndex).name);
                gemiusTracker.pageViewEvent(programs.get(selectedMediaGuideIndex).name, "", "");
                firebaseAppTracker.pageViewEvent(programs.get(selectedMediaGuideIndex).name, "", "");
				loadDaysNavigation();
				// A response with no days leaves the day menu empty and the show list unchanged.
				if(programDays.size() > 0) loadProgramDay(0);
				hideLoading();
			} catch (JSONException e) {
	            Toast.makeText(getApplicationContext(), getString(R.string.error_loading), Toast.LENGTH_LONG).show();
				hideLoading();
				finish();
			}
		}
	}

	/**
	 * Parses the preview list, then rebuilds the section menu before the digest so menu positions
	 * match the new programs list.
	 */
	protected void programsPreviewJsonLoaded(boolean success, JSONObject json) {
		programs.clear();
		if (!success) {
            Toast.makeText(getApplicationContext(), getString(R.string.error_loading), Toast.LENGTH_LONG).show();
			hideLoading();
			finish();
		} else {
			try {
				JSONArray programsArray = json.getJSONArray("items");
				for(int i = 0; i < programsArray.length(); i++) {
					JSONObject jsonObject = programsArray.getJSONObject(i);
					ProgramPreview program = ProgramPreview.fromJSONDocument(jsonObject);
					if(program == null) continue;
					programs.add(program);
				}
				loadSectionsNavigation();
				showProgramsGuideDigest();
			} catch (JSONException e) {
	            Toast.makeText(getApplicationContext(), getString(R.string.error_loading), Toast.LENGTH_LONG).show();
				hideLoading();
				finish();
			}
		}
	}
    
	
	/**
	 * Creates the three analytics trackers, all tagged with the program-guide category.
	 */
	private void buildAppTracker() {
		appTracker = new AppTracker(Category.PROGRAM_GUIDE, this);
        firebaseAppTracker = new FirebaseAppTracker(Category.PROGRAM_GUIDE, this);
        gemiusTracker = new GemiusTracker(Category.PROGRAM_GUIDE, this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		appTracker.dispatch();
	}
    
	@Override
	protected void onResume() {
    	setTheme();
		super.onResume();
		// Trackers are created here rather than in onCreate, so they exist only once the activity
		// has resumed, and each resume replaces them.
		buildAppTracker();
		// Reports the view currently on screen: the digest label for child 0, otherwise the open
		// program's name.
		if(viewFliperMain.getDisplayedChild() == 0) {
			appTracker.track("-DIGEST-");
            gemiusTracker.pageViewEvent("-DIGEST-", "", "");
            firebaseAppTracker.pageViewEvent("-DIGEST-", "", "");
		} else {
			appTracker.track(programs.get(selectedMediaGuideIndex).name);
            gemiusTracker.pageViewEvent(programs.get(selectedMediaGuideIndex).name, "", "");
            firebaseAppTracker.pageViewEvent(programs.get(selectedMediaGuideIndex).name, "", "");
		}
	}

	
	/**
	 * Finds the views and wires click and refresh listeners; the toolbar caption and the back
	 * arrow both close the activity.
	 */
	private void initUI() {
		btnLogo = (ImageButton)findViewById(R.id.btnLogo);
		btnLogo.setVisibility(View.GONE);
		toolbarCaption = (TextView)findViewById(R.id.toolbarCaption);
		toolbarCaption.setText(R.string.etb_tv);
		toolbarCaption.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		ImageView toolbarBack = (ImageView)findViewById(R.id.btnBack);
		
		toolbarBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		mnuDaysHolder = (LinearLayout)findViewById(R.id.mnuDays);
		mnuDaysScroll = (HorizontalScrollView)findViewById(R.id.mnuDaysScroll);
		mnuDays = new HorizontalMenu(getApplicationContext(), true, mnuDaysScroll, mnuDaysHolder, true);
		mnuDays.setHorizontalMenuItemClickListener(new HorizontalMenuOnItemClickListener() {
			@Override
			public void onHorizontalMenuItemClick(int selectedItem) {
				loadProgramDay(selectedItem);
			}
		});

		mnuSectionsHolder = (LinearLayout)findViewById(R.id.mnuSections);
		mnuSectionsScroll = (HorizontalScrollView)findViewById(R.id.mnuSectionsScroll);
		mnuSections = new HorizontalMenu(getApplicationContext(), true, mnuSectionsScroll, mnuSectionsHolder);
		mnuSections.setHorizontalMenuItemClickListener(new HorizontalMenuOnItemClickListener() {
			@Override
			public void onHorizontalMenuItemClick(int selectedItem) {
				changeGuideSection(selectedItem);
			}
		});
		
		viewFliperMain = (ViewFlipper)findViewById(R.id.viewFliperMain);
		
		btnExpander = (ImageButton)findViewById(R.id.btnExpander);
		btnExpander.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btnExpander_onClick(v);
			}
		});
		
		btnRefresh = (ImageButton)findViewById(R.id.btnRefresh);
		btnRefresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btnRefresh_onClick(v);
			}
		});
		
		btnVideo = (TextView)findViewById(R.id.btnVideo);
		btnVideo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startVideoActivity();
			}
		});
		
		btnWeather = (TextView)findViewById(R.id.btnWeather);
		btnWeather.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startWeatherActivity();
			}
		});
		
		btnAbout = (TextView)findViewById(R.id.btnAbout);
		btnAbout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startAboutActivity();
			}
		});
		
		btnSettings = (ImageButton)findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startSettingsActivity();
			}
		});
		
		// Swipe layout listeners.
		swipeLayout1 = (SwipeRefreshLayout)findViewById(R.id.swipe_container1);
		swipeLayout1.setOnRefreshListener(this);
		swipeLayout2 = (SwipeRefreshLayout)findViewById(R.id.swipe_container2);
		swipeLayout2.setOnRefreshListener(this);
		
		// The dialog cannot be dismissed by the user, so only hideLoading closes it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(false);
		progressDialog.setMessage(getString(R.string.please_wait));
		
	}
	
	/**
	 * Settings and About keep this activity on the stack, so coming back goes through onResume and
	 * its theme check.
	 */
	protected void startSettingsActivity() {
    	Intent newAct = new Intent();
		newAct.setClass(this, SettingsActivity.class);
		startActivityForResult(newAct, 0);
	}

	/**
	 * Menu item 0 returns to the digest and tracks it only if the digest was not already showing;
	 * item k opens programs[k - 1].
	 */
	protected void changeGuideSection(int selectedItem) {
		if(selectedItem == 0) {
			if(viewFliperMain.getDisplayedChild() != 0) {
				viewFliperMain.setDisplayedChild(0);
				appTracker.track("-DIGEST-");
                gemiusTracker.pageViewEvent("-DIGEST-", "", "");
                firebaseAppTracker.pageViewEvent("-DIGEST-", "", "");
			}
		} else {
			showGuideDetails(selectedItem - 1);
		}
	}

	protected void startAboutActivity() {
    	Intent newAct = new Intent();
		newAct.setClass(this, AboutActivity.class);
		startActivityForResult(newAct, 0);
	}
	/**
	 * Video and Weather replace this activity instead of stacking on it.
	 */
	protected void startVideoActivity() {
    	Intent newAct = new Intent();
		newAct.setClass(this, VideoActivity.class);
		startActivity(newAct);
		finish();
	}
	
	protected void startWeatherActivity() {
    	Intent newAct = new Intent();
		newAct.setClass(this, WeatherActivity.class);
		startActivity(newAct);
		finish();
	}

	/**
	 * Records the current section before refreshing so the rebuilt menu reselects it; the swipe
	 * refresh passes null here.
	 */
	protected void btnRefresh_onClick(View v) {
		lastSelectedSectionIndex = mnuSections.getSelectedItemIndex();
		refreshData();
	}
	
	
	private void refreshData() {
		
		// e.g. detail view open on the third day gives 2; digest showing gives 0.
		selectedDaysIndex = viewFliperMain.getDisplayedChild() == 1 ? mnuDays.getSelectedItemIndex() : 0;
		startJSONProgramPreviewDownload();
	}
	
	/**
	 * Toggles the extra toolbar row and swaps the expander's icon and background to match its
	 * state.
	 */
	protected void btnExpander_onClick(View v) {
		View tbrExpanded = findViewById(R.id.tbrExpandedTest);
		if(tbrExpanded.getVisibility() == View.GONE) {
			tbrExpanded.setVisibility(View.VISIBLE);
			btnExpander.setImageResource(R.drawable.navigation_collapse);
			btnExpander.setBackgroundResource(R.drawable.btn_toolbar_expanded);
		} else {
			btnExpander.setBackgroundResource(R.drawable.btn_toolbar);
			btnExpander.setImageResource(R.drawable.navigation_expand);
			tbrExpanded.setVisibility(View.GONE);
		}
	}

	
	/**
	 * The dialog is shown before the worker starts, so the handler's callbacks always have a
	 * loading state to clear.
	 */
	private void startJSONProgramPreviewDownload() {
		showLoading();
		JSONDownloader worker = new JSONDownloader(URL_PROGRAMS_PREVIEW_GET, WORKER_PROGRAMS_PREVIEW_DOWNLOAD, handler);
		worker.start();		
	}
	
	
	/**
	 * Rebuilds the section menu as the digest entry followed by one item per program, then selects
	 * lastSelectedSectionIndex.
	 */
	private void loadSectionsNavigation() {
		mnuSections.clear();
		mnuSections.addItem(getString(R.string.program_guide_currently), false);
		for(int i = 0; i < programs.size(); i++) {
			mnuSections.addItem(programs.get(i).name, false);
		}
		mnuSections.bind(lastSelectedSectionIndex);
	}

	/**
	 * Leaves the day menu empty when no days were parsed; otherwise adds one item per day and
	 * selects selectedDaysIndex.
	 */
	private void loadDaysNavigation() {
		mnuDays.clear();
		if(programDays.size() == 0) return;
		for(int i = 0; i < programDays.size(); i++) {
			mnuDays.addItem(programDays.get(i).name, i == 0);
		}
		mnuDays.bind(selectedDaysIndex);		
	}
	
	/**
	 * index must be valid for programDays; callers pass 0 only when the list is non-empty, or a
	 * day menu position.
	 */
	private void loadProgramDay(int index) {
		ProgramDay programDay = programDays.get(index);
		ListView lstShows = (ListView)findViewById(R.id.lstShows);
		Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);  
		lstShows.setAnimation(animation);
		// The list background follows MainActivity.selectedTheme, which is separate from the theme
		// stored in this activity's preferences.
		int bgColor = MainActivity.selectedTheme == Constants.THEME_DARK ? R.color.list_view_item_dark_background : R.color.list_view_item_background;
		// The adapter is rebuilt for every day switch instead of updating the existing one.
		lstShows.setAdapter(new GuideListAdapter(this, programDay.shows, getResources().getColor(bgColor)));
	}

	
	/**
	 * Back from the detail view returns to the digest and resets the section menu to item 0
	 * instead of leaving; from the digest it closes the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware key listener.
        if((event.getAction() == KeyEvent.ACTION_DOWN)) {
            switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            	if(viewFliperMain.getDisplayedChild() == 1) {
            		viewFliperMain.setDisplayedChild(0);
            		mnuSections.setSelectedItem(0);
            		return true;
            	} else {
            		finish();
            	}
            	return true;
            }
        }
        
		return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * Rebuilds the digest from scratch, one inflated block per program, each with its shows and a
	 * "more" link that opens that program's details.
	 */
	private void showProgramsGuideDigest() {

		LinearLayout container = (LinearLayout)findViewById(R.id.layoutShows);
		container.removeAllViews();
		
		LinearLayout holder;
		TextView txtProgramTitle;
		TextView txtProgramGuideMore;
		
		for(int i = 0; i < programs.size(); i++) {
			ProgramPreview program = programs.get(i);
			// Inflated with no parent; the block is attached by container.addView below.
			holder = (LinearLayout)getLayoutInflater().inflate(R.layout.programguide_digest, null);
			txtProgramTitle = (TextView)holder.findViewById(R.id.txtProgramGuideTitle);
			txtProgramTitle.setText(program.name);
			txtProgramGuideMore = (TextView)holder.findViewById(R.id.txtProgramGuideMore);
			hookUpProgramGuideShowsDigest(i, holder, program.shows);
			container.addView(holder);
			// A final copy of the loop index, so each listener opens its own program rather than
			// reading the changing loop variable.
			final int fIndex = i;
			txtProgramGuideMore.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showGuideDetails(fIndex);
				}
			});
		}
		// The digest is the last step of the preview path, so loading ends here rather than in the
		// JSON callback.
		hideLoading();
	}
	
	/**
	 * Takes an index into programs, not a menu index: it selects menu item index + 1, switches to
	 * the detail view, resets the day menu to its first item and downloads that program's days.
	 */
	protected void showGuideDetails(int index) {
		// Skips reselecting when the call came from the section menu itself, where the item is
		// already selected.
		if(index + 1 != mnuSections.getSelectedItemIndex()) {
			mnuSections.setSelectedItem(index + 1);
		}
		if(viewFliperMain.getDisplayedChild() != 1) {
			viewFliperMain.setDisplayedChild(1);
		}
		selectedMediaGuideIndex = index;
		mnuDays.setSelectedItem(0);
		startProgramGuideDownload(selectedMediaGuideIndex);
	}

	/**
	 * ordinal is the program's position in programs, appended to the by-day URL.
	 */
	protected void startProgramGuideDownload(int ordinal) {
		showLoading();
		JSONDownloader worker = new JSONDownloader(URL_PROGRAMS_PREVIEW_BY_DATE + ordinal, WORKER_PROGRAMS_GUIDE_DOWNLOAD, handler);
		worker.start();		
	}

	/**
	 * Adds one row per show under the program's block; the first show is taken as the current one.
	 */
	private void hookUpProgramGuideShowsDigest(int programIndex, LinearLayout holder, ArrayList<Show> shows) {
		LinearLayout showsDigestHolder = (LinearLayout)holder.findViewById(R.id.layProgramGuideItemsHolder);
		Show show;
		LinearLayout showDigest;
		TextView txtProgramGuideDigestTitle;
		TextView txtProgramGuideDigestTime;
		View imgProgramGuideCurrentIndicator;
		for(int i = 0; i < shows.size(); i++) {
			show = shows.get(i);
			showDigest = (LinearLayout)getLayoutInflater().inflate(R.layout.programguide_digest_item, null);
			txtProgramGuideDigestTitle = (TextView)showDigest.findViewById(R.id.txtProgramGuideDigestTitle);
			txtProgramGuideDigestTitle.setText(show.title);
			txtProgramGuideDigestTime = (TextView)showDigest.findViewById(R.id.txtProgramGuideDigestTime);
			txtProgramGuideDigestTime.setText(show.startTime);
			
			imgProgramGuideCurrentIndicator = showDigest.findViewById(R.id.imgProgramGuideCurrentIndicator);
			// Other rows use INVISIBLE rather than GONE so they keep the indicator's space and
			// titles stay aligned.
			imgProgramGuideCurrentIndicator.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);

			if(i == 0) {
				txtProgramGuideDigestTitle.setTextAppearance(this, R.style.txt_program_guide_selected);
				txtProgramGuideDigestTime.setTextAppearance(this, R.style.txt_program_guide_selected);
			} else {
				txtProgramGuideDigestTitle.setTextAppearance(this, R.style.txt_program_guide);
				txtProgramGuideDigestTime.setTextAppearance(this, R.style.txt_program_guide);
			}
			
			showsDigestHolder.addView(showDigest);
		}
	}

	
	/**
	 * A swipe on either layout follows the refresh-button path, so the section and day are kept
	 * the same way.
	 */
	@Override
	public void onRefresh() {
		btnRefresh_onClick(null);
	}
}
