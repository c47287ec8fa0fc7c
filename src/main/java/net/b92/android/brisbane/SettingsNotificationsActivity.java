/*
 * Shows the user's push notification sections, loaded from a server with the device registration
 * token, and sends changes back when the screen is destroyed. onCreate applies the stored theme,
 * builds the trackers, reads the token, then binds views and queues a Volley JSON request. The
 * response fills the pushSections field and the autosubscribe checkbox. The list adapter is built
 * on that same pushSections list, which saveChanges later reads. For each section whose on value
 * differs from onOld, saveChanges subscribes or unsubscribes a Firebase topic, then sends one GET
 * request carrying the token, any autosubscribe change and the selected and unselected id lists.
 */
package net.b92.android.brisbane;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import net.b92.android.brisbane.entities.PushSection;
import net.b92.android.brisbane.ui.SettingsPushCategoriesAdapter;
import net.b92.android.brisbane.utils.ActivityUtil;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.Constants;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.workers.Downloader;
import net.b92.android.brisbane.workers.Gcm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsNotificationsActivity extends AppCompatActivity {
	
	protected static final String PREFERENCES_THEME = "themeSettings";
	/**
	 * The registration token is appended after q= to form the list request.
	 */
	private final String URL_SECTION_LIST = "https://api.newsportal.example/http/index.php?n=gcm&m=UserSectionsList&c=~Android&f=json&q=";
	/**
	 * The comma-separated package built in saveChanges is appended after q=.
	 */
	private final String URL_SECTION_SAVE = "https://api.newsportal.example/http/index.php?n=gcm&m=UserUpdateSections&c=~Android&f=json&q=";

    private Downloader downloader;//Loading saved push section settings
    protected Context context;

	private ListView pushSectionsList;
	private final ArrayList<PushSection> pushSections = new ArrayList<PushSection>();
	private String gcmRegistrationId;

	/**
	 * -1 means no theme has been applied yet, so the first setTheme call can never trigger a
	 * restart.
	 */
	private int currentTheme = -1;

	private AppTracker appTracker;
	private FirebaseAppTracker firebaseAppTracker;
	private GemiusTracker gemiusTracker;

	private CheckBox cbAutosubscribe;
	private int autosubscribeOld; // Old value to save against when user changes data


	@Override
	public void onCreate(Bundle savedInstanceState) {

		// This must run before super.onCreate and setContentView, or the inflated views would not
		// use the chosen style.
		setTheme(); //set preferred theme and restart if changed
		super.onCreate(savedInstanceState);
		context = this;
		downloader = Downloader.getInstance(this);
		setContentView(R.layout.settings_push_sections);
		
		buildAppTracker();
		// Must precede initUI, because initUI starts the list request whose URL ends with
		// gcmRegistrationId; a null token would be appended as the text "null".
		getRegistrationId();
		initUI();
	}
	
	private void buildAppTracker(){
		appTracker = new AppTracker(Category.SETTINGS, this);
		firebaseAppTracker = new FirebaseAppTracker(Category.SETTINGS, this);
		gemiusTracker = new GemiusTracker(Category.SETTINGS, this);
	}

	@Override
	protected void onResume(){

		appTracker.track("NOTIFICATIONS","Categories","");
		gemiusTracker.pageViewEvent("NOTIFICATIONS","Categories","");
		firebaseAppTracker.pageViewEvent("NOTIFICATIONS","Categories","");

		super.onResume();
	}
	
	private void getRegistrationId(){
		Gcm gcm = new Gcm(context); //unique token to register at server
		gcmRegistrationId = gcm.getRegistrationId(context);
	}

	private void initUI(){
		TextView toolbarTextView = (TextView) findViewById(R.id.toolbarCaption);
		toolbarTextView.setText("NOTIFIKACIJE - SEKCIJE"); //title instead of logo
		toolbarTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeSettingsNotificationsАctivity();
			}
		});
		
		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeSettingsNotificationsАctivity();
			}
		});

		cbAutosubscribe = (CheckBox)findViewById(R.id.cbPushSectionAutosubscribe);

		pushSectionsList = (ListView) findViewById(R.id.pushSectionsList);
		loadSettingsCategories();
	}
	
	private void closeSettingsNotificationsАctivity(){
		finish();
	}

	/**
	 * Reads the stored theme, defaulting to 0, and applies the dark style only for THEME_DARK,
	 * otherwise the light one. It restarts only when a theme was applied before and the stored one
	 * differs. For example, with the field at -1 and a stored value of 1, the style is applied and
	 * 1 is kept, with no restart.
	 */
	private void setTheme(){
		SharedPreferences p = getSharedPreferences(PREFERENCES_THEME, 0);
		int currentTheme = p.getInt("themeSelected",0);
		if(currentTheme != this.currentTheme){
			if(currentTheme == Constants.THEME_DARK)
				setTheme(R.style.AppThemeBlack);
			else
				setTheme(R.style.AppThemeLight);
    	}
		if(this.currentTheme != -1 && currentTheme != this.currentTheme)
			new ActivityUtil(this).restartThisActivity();
		this.currentTheme = currentTheme;
	}
	
	/**
	 * Adds each parsed entry to the field and skips null results. A JSONException stops parsing at
	 * that entry, but the adapter is still set with the entries parsed so far.
	 */
	public void setCategories(JSONArray sections){

		try {
			for(int i = 0; i < sections.length(); i++){
				PushSection pushSection = PushSection.fromJSONDocument(sections.getJSONObject(i));
				if(pushSection != null)
					pushSections.add(pushSection);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		SettingsPushCategoriesAdapter adapter = new SettingsPushCategoriesAdapter(this, pushSections);
		pushSectionsList.setAdapter(adapter);
	}
	
	private void loadSettingsCategories(){
		JsonObjectRequest getRequest;

		String requestURL = URL_SECTION_LIST + gcmRegistrationId;

		getRequest = new JsonObjectRequest(requestURL, null,
                new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {

						// Clears the list first so that a repeated response does not duplicate
						// sections.
						pushSections.clear();
						// This local shadows the field; setCategories fills the field itself.
						JSONArray pushSections;

						// Without a "sections" key nothing happens: the list stays empty and
						// autosubscribeOld keeps its default 0.
						if (response!=null && response.has("sections")) {
							try {
								// A missing or non-integer autoSubscribe throws JSONException,
								// which is caught below and closes the screen.
								autosubscribeOld = response.getInt("autoSubscribe");
								// Only the value 1 checks the box; any other value leaves the box
								// unchanged.
								if (autosubscribeOld == 1)
									cbAutosubscribe.setChecked(true);
								cbAutosubscribe.setVisibility(View.VISIBLE);
								pushSections = response.getJSONArray("sections");
								setCategories(pushSections);
							} catch (JSONException e) {
								e.printStackTrace();
								Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_loading), Toast.LENGTH_LONG).show();
								finish();
							}
						}
					}
				},
                new Response.ErrorListener() {
                    @Override
					public void onErrorResponse(VolleyError error) {
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_loading), Toast.LENGTH_LONG).show();
						finish();
					}
				});

		// The request is queued, so onResponse runs later, after initUI returns.
		downloader.addJSONobject(getRequest);
	}
	
	/**
	 * Sends the package in the query string of a GET request. The success body is ignored; a
	 * failure is logged, shown as a toast and closes the activity.
	 */
	private void sendSaveData(String list){
		StringRequest postRequest;
        String requestURL = URL_SECTION_SAVE +list;
        	postRequest = new StringRequest(Method.GET, requestURL,
                new Response.Listener<String>() {
                    @Override
					public void onResponse(String response) {
					}
				},
                new Response.ErrorListener() {
                    @Override
					public void onErrorResponse(VolleyError error) {
						Log.e("CAT", "error: "+error.toString());
						Toast.makeText(context, R.string.error_saving, Toast.LENGTH_SHORT).show();
						finish();
					}
				});
        
        downloader.addString(postRequest);
	}
	
	/**
	 * For example, if section 5 goes from 0 to 1 and section 7 from 1 to 0, with the checkbox
	 * still equal to an old value of 1, the package is "token,,5_,7_".
	 */
	protected void saveChanges(){
		
		String listSelected = "", listUnselected = "";
		PushSection section;
		int autosubscribe = cbAutosubscribe.isChecked()?1:0;
		boolean somethingSelected = false, somethingUnselected = false;

		for(int i=0; i < pushSections.size(); i++){
			section = pushSections.get(i);
			if(section.onOld == 0 && section.on == 1) {
				listSelected += section.id + "_";
				somethingSelected = true;
				Log.d("FirebaseTest", "Selected Topic: " + section.title);
				subscribeToTopicFirebase(section.title); //subscribe to the section's topic
			}
			
			if(section.onOld == 1 && section.on == 0) {
				listUnselected += section.id + "_";
				somethingUnselected = true;
				Log.d("FirebaseTest", "Unselected Topic: " + section.title);
				unsubscribeFromTopicFirebase(section.title);
			}
		}
		
		// An unchanged screen sends nothing.
		if(somethingSelected || somethingUnselected || autosubscribe != autosubscribeOld){ //save only if there's a change

			// An empty field tells the server to keep the autosubscribe value it already has.
			String strAutoSub = autosubscribe != autosubscribeOld ? autosubscribe+"" : ""; //don't send it if no change
			
			// There are always four comma-separated fields, and each id list ends with an
			// underscore.
			String datapackage = gcmRegistrationId+","+strAutoSub+","+listSelected+","+listUnselected;
			sendSaveData(datapackage);
		}
	}

	/**
	 * Two titles are mapped to fixed ASCII topic names, compared ignoring case. Any other title is
	 * used unchanged as the topic name.
	 */
	private void subscribeToTopicFirebase(String gcmTitle) {

		if(gcmTitle.equalsIgnoreCase("Super žena"))
			FirebaseMessaging.getInstance().subscribeToTopic("SuperZena");
		else if(gcmTitle.equalsIgnoreCase("Život"))
			FirebaseMessaging.getInstance().subscribeToTopic("Zivot");
		else
			FirebaseMessaging.getInstance().subscribeToTopic(gcmTitle);

	}

	/**
	 * Uses the same mapping as subscribeToTopicFirebase, so unsubscribing reaches the same topic.
	 */
	private void unsubscribeFromTopicFirebase(String gcmTitle) {

		if(gcmTitle.equalsIgnoreCase("Super žena"))
			FirebaseMessaging.getInstance().unsubscribeFromTopic("SuperZena");
		else if(gcmTitle.equalsIgnoreCase("Život"))
			FirebaseMessaging.getInstance().unsubscribeFromTopic("Zivot");
		else
			FirebaseMessaging.getInstance().unsubscribeFromTopic(gcmTitle);

	}

	@Override
	protected void onPause(){
		super.onPause();
		appTracker.dispatch();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Runs on every destroy. saveChanges sends a request only when a section or autosubscribe
		// changed.
		saveChanges();
	}
}
