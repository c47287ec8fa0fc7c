/*
 * Plays a live radio stream through a bound StreamPlayerService and shows a downloaded radio
 * program guide under the player controls. onCreate applies the stored theme, builds the trackers,
 * inflates the layout, shows a loading dialog, binds to the service (starting it first if needed)
 * and starts a JSONDownloader whose handler feeds jsonLoaded. mService stays null until the
 * connection callback fires; after that, the service connection and onStateChange both call
 * playerCheckState, which syncs the status text, the loading dialog and the play/stop icon with
 * the service state. The play/stop and refresh buttons act on the same service reference.
 * Navigation buttons open other screens, and some of them finish this one.
 */
package net.b92.android.brisbane;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import net.b92.android.brisbane.ui.LoadingDialog;
import net.b92.android.brisbane.utils.ActivityUtil;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.Constants;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.workers.JSONDownloader;

import org.json.JSONArray;
import org.json.JSONObject;

public class RadioStreamActivity extends AppCompatActivity
		implements
		StreamPlayerServiceClient
{
	private static final String URL_RADIO_GUIDE = "https://havana.b92.net/http/index.php?n=programguide&m=ProgramsPreviewGet&c=~Android&f=json&q=15";

	/**
	 * Passed to JSONDownloader as its second argument alongside the handler, identifying this
	 * download.
	 */
	public static final int WORKER_GUIDE_DOWNLOADER = 1;
    
	// vars here
	private LoadingDialog loading;

	// --------------------------------TOOLBAR----------------------------------------//
	private ImageButton btnRefresh;
	private ImageButton btnExpander;
	private ImageButton btnSettings;
	private ImageButton btnLogo;
	private TextView btnProgramGuide;
	private TextView btnRadio;
	private TextView btnAbout;
	private TextView btnVideo;
	private TextView btnPhoto;
	private TextView btnWeather;
	private TextView toolbarCaption;
	// --------------------------------END TOOLBAR----------------------------------------//

	// vars used by media player
	private StreamPlayerService mService;
	/**
	 * Filled only by playerCheckState and left empty while the service is stopped.
	 */
	private TextView mediaPlayerStatus;
	private ImageView btnPlayStop;

	private AppTracker appTracker;
	private FirebaseAppTracker firebaseAppTracker;
	private GemiusTracker gemiusTracker;

	// declare service connection
	private final ServiceConnection mConnection = new ServiceConnection()
	{
		// The cast assumes StreamPlayerService hands back its own StreamPlayerBinder from onBind;
		// any other binder type would throw ClassCastException here.
		public void onServiceConnected(ComponentName className, IBinder service)
		{
			// We've bound to LocalService, cast the IBinder and get LocalService
			// instance
			StreamPlayerService.StreamPlayerBinder binder = (StreamPlayerService.StreamPlayerBinder) service;
			mService = binder.getService();

			// Registering this activity as the client is what lets the service reach onStateChange
			// later, so the UI follows state changes without polling.
			mService.setClient(RadioStreamActivity.this);

			// force client to check state - silly
			playerCheckState();
		}

		public void onServiceDisconnected(ComponentName arg0)
		{
		}
	};

	// set theme to selected one
	// and refresh activity if different than actual
	private int currentTheme = -1;

	/**
	 * Reads the stored theme (default 0 when unset) and applies the dark or light style only when
	 * it differs from the one already applied. On the first call currentTheme is -1, so the style
	 * is applied without a restart. On later calls from onResume, a changed preference restarts
	 * the activity: for example, dark applied in onCreate, light chosen in settings, and onResume
	 * then sees a different value, sets the light style and restarts.
	 */
	private void setTheme()
	{
		SharedPreferences prefs = getSharedPreferences("themeSettings", Context.MODE_PRIVATE);

		int themeSelected = prefs.getInt("themeSelected", 0);

		if (themeSelected != currentTheme)
		{
			if (themeSelected == Constants.THEME_DARK)
			{
				this.setTheme(R.style.AppThemeBlack);
			}
			else
			{
				this.setTheme(R.style.AppThemeLight);
			}
		}

		// The -1 check keeps onCreate from restarting an activity that is still being built.
		if (currentTheme != -1 && themeSelected != currentTheme)
		{
			ActivityUtil activityUtil = new ActivityUtil(this);
			activityUtil.restartThisActivity();
		}

		// Recorded after the comparison so the next call compares against what is now applied.
		currentTheme = themeSelected;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// set theme before activity loads
		setTheme();

		// Comes after setTheme because the theme must be set before the activity creates its
		// views.
		super.onCreate(savedInstanceState);

		//init appTracker
		buildAppTracker();

		// Set View to radio_stream.xml
		setContentView(R.layout.radio_stream);

		// find ui ellements
		initUI();

		// The dialog stays up until the guide handler or playerCheckState hides it, and
		// playerCheckState shows it again while buffering or preparing.
		loading = new LoadingDialog(RadioStreamActivity.this);
		loading.show();

		// initialise service
		bindToService();

		// here we load guide
		startJSONDownload();
	}

	private void startJSONDownload()
	{
		// The handler holds the activity weakly, so a slow download does not keep a destroyed
		// activity in memory; the result comes back on the handler as a Message.
		JSONDownloader feedDownloader = new JSONDownloader(URL_RADIO_GUIDE, WORKER_GUIDE_DOWNLOADER, new JsonLoadedHandler(this));
		feedDownloader.start();
	}

	/**
	 * On success, clears the list, adds a "DANAS" header, then adds one row per program of each
	 * item whose mediaTitle is "Radio". A false result only logs. Any missing key or non-numeric
	 * time throws into the catch, leaving whatever rows were added so far on screen.
	 */
	protected void jsonLoaded(boolean result, JSONObject jsonObject)
	{
		if (result)
		{
			try
			{
				JSONArray items = jsonObject.getJSONArray("items");

				LinearLayout radioShows = (LinearLayout)findViewById(R.id.radioShows);
				radioShows.removeAllViews();

				// Times are compared as HHMM integers: "21:30" becomes 2130, and a following
				// "06:00" becomes 600. Because 600 < 2130, dayPoint goes to 1 and a day+1 header
				// is inserted before that show.
				Integer prevItem = 0;
				Integer dayPoint = 0;
				String dayTitle = "";
				LinearLayout radioShowsDivider = (LinearLayout)getLayoutInflater().inflate(R.layout.radio_section, null);
				((TextView)radioShowsDivider.findViewById(R.id.radio_section_title)).setText("DANAS");
				radioShows.addView(radioShowsDivider);

				for (int i = 0; i < items.length(); i++)
				{

					JSONObject item = items.getJSONObject(i);

					// this is radiooo
					if (item.getString("mediaTitle").equals("Radio"))
					{
						JSONArray itemPrograms = item.getJSONArray("programGuide");
						for (int j = 0; j < itemPrograms.length(); j++)
						{
							String title = itemPrograms.getJSONObject(j).getString("title");
							// parseInt throws NumberFormatException for a time with characters
							// other than digits and colons, which ends the loop through the catch
							// below.
							Integer time = Integer.parseInt(itemPrograms.getJSONObject(j).getString("time").replace(":", ""));
							// an earlier time than the previous show starts a new day
							if (time < prevItem)
							{
								dayPoint++;
								// Only the first three day changes get a title; a fourth or later
								// day change still inserts a header, but with empty text.
								if (dayPoint == 1)
								{
									dayTitle = getString(R.string.day_today_plus_1);
								}
								else
									if (dayPoint == 2)
									{
										dayTitle = getString(R.string.day_today_plus_2);
									}
									else
										if (dayPoint == 3)
										{
											dayTitle = getString(R.string.day_today_plus_3);
										}
										else
										{
											dayTitle = "";
										}

								radioShowsDivider = (LinearLayout)getLayoutInflater().inflate(R.layout.radio_section, null);
								((TextView)radioShowsDivider.findViewById(R.id.radio_section_title)).setText(dayTitle);
								radioShows.addView(radioShowsDivider);
							}
							prevItem = time;
							LinearLayout programGuideDigest = (LinearLayout)getLayoutInflater().inflate(R.layout.programguide_digest_item, null);

							((TextView)programGuideDigest.findViewById(R.id.txtProgramGuideDigestTime)).setText(itemPrograms.getJSONObject(j).getString("time"));
							((TextView)programGuideDigest.findViewById(R.id.txtProgramGuideDigestTitle)).setText(itemPrograms.getJSONObject(j).getString("title"));

							// The first program of each Radio item is styled as selected and keeps
							// its current indicator; every later row uses the plain style and
							// hides the indicator.
							if (j != 0)
							{
								((TextView)programGuideDigest.findViewById(R.id.txtProgramGuideDigestTitle)).setTextAppearance(this, R.style.txt_program_guide);
								((TextView)programGuideDigest.findViewById(R.id.txtProgramGuideDigestTime)).setTextAppearance(this, R.style.txt_program_guide);
								View icoCurrent = programGuideDigest.findViewById(R.id.imgProgramGuideCurrentIndicator);
								icoCurrent.setVisibility(View.INVISIBLE);
							}
							else
							{
								((TextView)programGuideDigest.findViewById(R.id.txtProgramGuideDigestTitle)).setTextAppearance(this, R.style.txt_program_guide_selected);
								((TextView)programGuideDigest.findViewById(R.id.txtProgramGuideDigestTime)).setTextAppearance(this, R.style.txt_program_guide_selected);
							}

							radioShows.addView(programGuideDigest);
						}
					}
				}
			}
			catch (Exception e)
			{
				Log.e("RSA JSON PARSE ERROR", e.toString());
			}
		}
		else
		{
			Log.e("RSA", "DL json error");
		}
	}

	/**
	 * The list is cleared first so the old guide disappears while the new download runs;
	 * jsonLoaded clears it again before filling it.
	 */
	private void refresh()
	{
		// clear json items
		LinearLayout radioShows = (LinearLayout)findViewById(R.id.radioShows);
		radioShows.removeAllViews();

		// check mediaplayer status
		playerCheckState();

		// here we load guide
		startJSONDownload();
	}

	// app tracker initialise
	private void buildAppTracker()
	{
		// Also called from onResume, so each resume replaces all three trackers with new
		// instances.
		appTracker = new AppTracker(Category.RADIO, this);
		firebaseAppTracker = new FirebaseAppTracker(Category.RADIO, this);
		gemiusTracker = new GemiusTracker(Category.RADIO, this);
	}

	/**
	 * The close call unbinds and finishes; it tolerates an earlier unbind, for example one made by
	 * the back button.
	 */
	@Override
	protected void onDestroy()
	{
		// safe unbind from service
		closeАctivity();

		super.onDestroy();

		if (loading != null)
		{
			loading.dismiss();
			loading = null;
		}
	}

	/**
	 * Sends pending tracking data from appTracker before the activity leaves the foreground.
	 */
	@Override
	protected void onPause()
	{
		// dispatch on exit
		appTracker.dispatch();
		super.onPause();
	}

	@Override
	protected void onResume()
	{

		// May restart the activity when the theme preference was changed while another screen was
		// open.
		setTheme();

		super.onResume();

		// build app tracker
		buildAppTracker();
		// track screen intercation
		appTracker.track("", "", "");
		gemiusTracker.pageViewEvent("","","");
		firebaseAppTracker.pageViewEvent("", "", "");
	}

	private void initUI()
	{
		btnLogo = (ImageButton)findViewById(R.id.btnLogo);
		// The logo is hidden on this screen; the caption and the back icon both close the activity
		// instead.
		btnLogo.setVisibility(View.GONE);

		toolbarCaption = (TextView)findViewById(R.id.toolbarCaption);
		toolbarCaption.setText(R.string.etb_radio);
		toolbarCaption.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				closeАctivity();
			}
		});

		//this is for back
		ImageView btnBack = (ImageView)findViewById(R.id.btnBack);

		btnBack.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				// close activity
				closeАctivity();
			}
		});

		btnVideo = (TextView)findViewById(R.id.btnVideo);
		btnVideo.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v)
			{
				startVideoActivity();
			}
		});

		btnWeather = (TextView)findViewById(R.id.btnWeather);
		btnWeather.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v)
			{
				startWeatherActivity();
			}
		});

		btnAbout = (TextView)findViewById(R.id.btnAbout);
		btnAbout.setOnClickListener(new OnClickListener()
		{

			public void onClick(View v)
			{
				startAboutActivity();
			}
		});

		btnRefresh = (ImageButton)findViewById(R.id.btnRefresh);
		btnRefresh.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				btnRefresh_onClick(v);
			}

		});

		btnExpander = (ImageButton)findViewById(R.id.btnExpander);
		btnExpander.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				btnExpander_onClick(v);
			}

		});

		btnSettings = (ImageButton)findViewById(R.id.btnSettings);
		btnSettings.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				startSettingsActivity();
			}

		});

		// media player
		mediaPlayerStatus = (TextView)findViewById(R.id.txtMediaPlayerStatus);
		btnPlayStop = (ImageView)findViewById(R.id.btnRadioPlayStop);
		btnPlayStop.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// Perform action on click
				playStopClick();
			}

		});
	}

	/**
	 * Does nothing until the service is bound. Otherwise it hides the loading dialog and shows it
	 * again only for BUFFERING and PREPARING. STOPPED leaves the status text empty and shows the
	 * play icon; every other state shows the stop icon.
	 */
	private void playerCheckState()
	{
		// check client state and assign corresponding to proper ui element
		String status = "";

		if (mService == null)
		{
			return;
		}

		loading.hide();

		switch (mService.state)
		{
			case BUFFERING:
				loading.show();
				status = getString(R.string.radio_stream_buffering);
				break;
			case STOPPED :
				// force user to press for play
				break;
			case PLAYING :
				status = getString(R.string.radio_stream_playing);
				break;
			case PREPARING :
				loading.show();
				status = getString(R.string.radio_stream_preparing);
				break;
		}

		mediaPlayerStatus.setText(status);

		// set proper buton image
		if (mService.state == StreamPlayerServiceClient.States.STOPPED)
		{
			// Icon colour follows MainActivity.selectedTheme, not the themeSelected preference read
			// in setTheme.
			if (MainActivity.selectedTheme == Constants.THEME_DARK)
			{
				btnPlayStop.setImageResource(R.drawable.radio_play_black);
			}
			else
			{
				btnPlayStop.setImageResource(R.drawable.radio_play);
			}
		}
		else
		{
			if (MainActivity.selectedTheme == Constants.THEME_DARK)
			{
				btnPlayStop.setImageResource(R.drawable.radio_stop_black);
			}
			else
			{
				btnPlayStop.setImageResource(R.drawable.radio_stop);
			}
		}
	}

	/**
	 * Only PLAYING and STOPPED toggle anything; a click during BUFFERING or PREPARING just
	 * refreshes the UI.
	 */
	private void playStopClick()
	{
		// toggle mode play/stop

		if (mService == null)
		{
			return;
		}

		if (mService.state == StreamPlayerServiceClient.States.PLAYING)
		{
			stopPlayback();
		}
		else
			if (mService.state == StreamPlayerServiceClient.States.STOPPED)
			{
				startPlayback();
			}

		// set proper player based on state
		playerCheckState();
	}

	/**
	 * Starting the service before binding when it is not running makes it a started service, which
	 * Android keeps alive after this activity unbinds, so playback can outlive the screen.
	 * BIND_AUTO_CREATE is used in both branches.
	 */
	private void bindToService()
	{
		// Bind to the service
		Intent service = new Intent(this, StreamPlayerService.class);

		if (MediaPlayerServiceRunning())
		{
			// service is running - bind to it
			bindService(service, mConnection, Context.BIND_AUTO_CREATE);

		}
		else
		{
			// service is NOT running - start it and bind to it
			startService(service);
			bindService(service, mConnection, Context.BIND_AUTO_CREATE);

		}
	}

	/**
	 * Scans every running service and matches on the fully qualified StreamPlayerService class
	 * name.
	 */
	private boolean MediaPlayerServiceRunning()
	{
		// check if stream player service is started
		ActivityManager manager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
		{
			if (StreamPlayerService.class.getName().equals(service.service.getClassName()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Assumes mService is bound; its only shown caller checks for null first.
	 */
	protected void startPlayback()
	{
		// send start command
		mService.startPlayback();
	}

	protected void stopPlayback()
	{
		// seend stop command
		mService.stopPlayback();
	}

	protected void btnRefresh_onClick(View v)
	{
		refresh();
	}

	/**
	 * unbindService throws IllegalArgumentException when the connection is not bound, so the catch
	 * lets this run twice (button, then onDestroy) without crashing.
	 */
	private void closeАctivity()
	{
		try
		{
			// safe unbind from service
			unbindService(mConnection);
		}
		catch (Exception e)
		{

		}

		finish();
	}

	/**
	 * Finishes this activity after starting the gallery, so back does not return here.
	 */
	protected void startGalleryActivity()
	{

		Intent intent = new Intent();
		intent.setClass(this, GalleryActivity.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Leaves this activity on the stack; returning triggers onResume, which reapplies the theme
	 * and tracks a page view.
	 */
	protected void startAboutActivity()
	{
		Intent intent = new Intent();
		intent.setClass(this, AboutActivity.class);
		startActivityForResult(intent, 0);
	}

	protected void startWeatherActivity()
	{

		Intent intent = new Intent();
		intent.setClass(this, WeatherActivity.class);
		startActivity(intent);
		finish();

	}

	protected void startVideoActivity()
	{

		Intent intent = new Intent();
		intent.setClass(this, VideoActivity.class);
		startActivity(intent);
		finish();

	}

	/**
	 * Started like the about screen, so a theme changed in settings is picked up by setTheme in
	 * onResume on return.
	 */
	protected void startSettingsActivity()
	{

		Intent intent = new Intent();
		intent.setClass(this, SettingsActivity.class);
		startActivityForResult(intent, 0);

	}

	/**
	 * Toggles the expanded toolbar row by its current visibility and swaps the expander's icon and
	 * background to match.
	 */
	protected void btnExpander_onClick(View v)
	{
		View tbrExpander = findViewById(R.id.tbrExpandedHolder);
		if (tbrExpander.getVisibility() == View.GONE)
		{
			tbrExpander.setVisibility(View.VISIBLE);
			btnExpander.setImageResource(R.drawable.navigation_collapse);
			btnExpander.setBackgroundResource(R.drawable.btn_toolbar_expanded);
		}
		else
		{
			btnExpander.setBackgroundResource(R.drawable.btn_toolbar);
			btnExpander.setImageResource(R.drawable.navigation_expand);
			tbrExpander.setVisibility(View.GONE);
		}
	}

	// mediaPlayer staff
	public void onStateChange()
	{
		// force recheck of player state
		playerCheckState();
	}

	/**
	 * Static, with only a weak reference, so queued messages cannot keep a destroyed activity
	 * alive; a message arriving after collection is dropped.
	 */
	private static class JsonLoadedHandler
			extends Handler
	{
		private final WeakReference<RadioStreamActivity> mTarget;

		JsonLoadedHandler(RadioStreamActivity target)
		{
			mTarget = new WeakReference<>(target);
		}

		@Override
		public void handleMessage(Message msg)
		{
			RadioStreamActivity target = mTarget.get();
			if (target != null)
			{
				if (target.loading != null)
				{
					target.loading.hide();
				}
				// arg2 equal to 1 means success, and obj is expected to hold the parsed
				// JSONObject; the loading dialog is hidden before parsing starts.
				target.jsonLoaded(msg.arg2 == 1, (JSONObject)msg.obj);
			}
		}
	}
}
