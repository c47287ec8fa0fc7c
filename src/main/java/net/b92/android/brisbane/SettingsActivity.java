/*
 * Builds the app's settings screen, where the user turns on push notifications and their sound and
 * vibration, picks a weather city or uses the current location, and sets the text size and the
 * light or dark theme. Each choice is written straight to SharedPreferences or passed to the Gcm
 * helper as soon as it changes, so there is no save button. A weather city is picked in two
 * dialogs, region then city. The region list is downloaded once on a worker whose result returns
 * through the activity's Handler, and is then kept in memory for later picks. Page views go to
 * three trackers on resume, and one of them is dispatched on pause.
 */
package net.b92.android.brisbane;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import net.b92.android.brisbane.entities.City;
import net.b92.android.brisbane.entities.Region;
import net.b92.android.brisbane.utils.ActivityUtil;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.Constants;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.workers.Gcm;
import net.b92.android.brisbane.workers.JSONDownloader;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Name of the preferences file that holds the chosen theme under the key "themeSelected".
     */
    protected static final String PREFERENCES_THEME = "themeSettings";


    /**
     * Id that the region download puts in Message.arg1 so the Handler can tell its result apart.
     */
    public static final int WORKER_REGION_LIST_ALL_JSON = 1;
    private static final String URL_WEATHER_REGIONS_LIST = "https://weather.example/http/?n=weather&m=RegionsListAll&c=~Android&f=json&q=false";
    /**
     * Preferences file that holds the weather city under "weatherSelectedCityId" and
     * "weatherSelectedCityName".
     */
    private static final String PREFERENCES_WEATHER_MISC = "weatherSettings";

    private static final String PREFERENCES_TEXT_SIZE = "defTextSize";

    protected Context context;

    private AppTracker appTracker;
    private FirebaseAppTracker firebaseAppTracker;
    private GemiusTracker gemiusTracker;

    /**
     * The sign carries the mode. Positive is a chosen city, negative is the current location with
     * the last city's id kept, and 0 means no city was ever chosen. Example: city 17 is stored as
     * -17 while the current location is on.
     */
    private int selectedCityId;
    private String selectedCityName;

    /**
     * Filled only once, by regionJsonLoaded, and reused by every later region pick.
     */
    private final ArrayList<Region> regions = new ArrayList<>();

    private CheckBox cbPushNotifications;
    private LinearLayout llPushAdvanced;

    private CheckBox cbCurrentLocationON;
    private LinearLayout llSelectCity;
    private TextView tvCitySelected;
    private SharedPreferences sharedPref;

    private Handler handler;

    private final List<String> spinTextSizeItems = new ArrayList<>();

    /**
     * Set by a tap in the city dialog and used only on Confirm. -1 means nothing was tapped.
     */
    private int tempSelectedCityId = -1;
    private String tempSelectedCityName = " / ";

    private LinearLayout btnLight;
    private LinearLayout btnDark;

    /**
     * -1 until setTheme first runs, which lets the first call apply a theme without restarting the
     * activity.
     */
    private int currentTheme = -1;

    private void buildAppTracker() {
        this.appTracker = new AppTracker(Category.SETTINGS, this);
        this.firebaseAppTracker = new FirebaseAppTracker(Category.SETTINGS,this);
        this.gemiusTracker = new GemiusTracker(Category.SETTINGS, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView so the views are inflated with the
        // stored theme.
        setTheme();
        super.onCreate(savedInstanceState);
        buildAppTracker();
        context = this;
        this.setContentView(R.layout.settings);

        // Created on the main thread, so it is bound to that thread's looper and the download
        // result is handled on the UI thread, where the dialogs can be shown.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.arg1 == WORKER_REGION_LIST_ALL_JSON) {
                    regionJsonLoaded((JSONObject) msg.obj);
                }
            }
        };

        sharedPref = getSharedPreferences(PREFERENCES_WEATHER_MISC, Context.MODE_PRIVATE);

        // Read once here. The checkbox listener later writes a sign-flipped copy to preferences
        // but leaves this field as it is. That is why the listener and selectCity use Math.abs on
        // it.
        selectedCityId = sharedPref.getInt("weatherSelectedCityId", 0);
        selectedCityName = sharedPref.getString("weatherSelectedCityName", " / ");

        // The order must match the size mapping in initUITextSize: index 0 is 12, 1 is 14, 2 is
        // 16, 3 is 19 and 4 is 22.
        spinTextSizeItems.add(getString(R.string.menu_textsize_smaller));
        spinTextSizeItems.add(getString(R.string.menu_textsize_small));
        spinTextSizeItems.add(getString(R.string.menu_textsize_normal));
        spinTextSizeItems.add(getString(R.string.menu_textsize_large));
        spinTextSizeItems.add(getString(R.string.menu_textsize_larger));

        initUI();
    }

    @Override
    protected void onResume() {
        // Each resume counts as one settings page view on all three trackers, with empty detail
        // strings.
        appTracker.track("", "", "");
        gemiusTracker.pageViewEvent("","","");
        firebaseAppTracker.pageViewEvent("" , "", "");
        super.onResume();
    }

    /**
     * Turns the downloaded document into Region objects and then opens the region dialog. Entries
     * for which Region.fromJSONDocument returns null are skipped. If the "regions" array is
     * missing or parsing throws, the error is only printed and no dialog appears.
     */
    private void regionJsonLoaded(JSONObject json) {
        // A later download that finishes after the list is filled is ignored.
        if (regions.size() > 0) {
            return;
        }
        try {
            JSONArray regionsJson = json.getJSONArray("regions");
            Region region;
            for (int i = 0; i < regionsJson.length(); i++) {
                region = Region.fromJSONDocument(regionsJson.getJSONObject(i));
                if (region != null) {
                    regions.add(region);
                }
            }
            selectRegion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        ScrollView scroller = (ScrollView) findViewById(R.id.settingsScrollview);
        scroller.requestFocus();

        TextView caption = (TextView) findViewById(R.id.toolbarCaption);
        caption.setText(R.string.settings_large);
        caption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closeSettingsАctivity();
            }
        });

        final ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSettingsАctivity();
            }
        });

        // The notification section is set up first because it assigns the context-based Gcm
        // helpers used by its listeners.
        initUINotifications();
        initUIWeather();
        initUITextSize();
        initUISelectTheme();
        initUIWarning();
    }

    private void initUITextSize() {
        Spinner spinTextSize = (Spinner) findViewById(R.id.spinTextSize);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinTextSizeItems);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinTextSize.setAdapter(adapter1);

        // Moves the spinner to the stored size, default 16, which is position 2. A stored value
        // outside the five sizes matches no case and leaves the spinner's own default.
        switch (getTextSizePref()) {
            case 12:
                spinTextSize.setSelection(0);
                break;
            case 14:
                spinTextSize.setSelection(1);
                break;
            case 16:
                spinTextSize.setSelection(2);
                break;
            case 19:
                spinTextSize.setSelection(3);
                break;
            case 22:
                spinTextSize.setSelection(4);
                break;
        }

        // Saves the pixel size mapped from the tapped position. Only the preference is written
        // here; no view is resized by this code.
        spinTextSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        resizeText(12);
                        break;
                    case 1:
                        resizeText(14);
                        break;
                    case 2:
                        resizeText(16);
                        break;
                    case 3:
                        resizeText(19);
                        break;
                    case 4:
                        resizeText(22);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    private void initUISelectTheme() {
        btnLight = (LinearLayout) findViewById(R.id.btnSetLightTheme);
        btnDark = (LinearLayout) findViewById(R.id.btnSetDarkTheme);

        btnLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any theme other than Constants.THEME_DARK is treated as light, so 0 stands for
                // the light theme.
                changeTheme(0);
            }
        });

        btnDark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTheme(Constants.THEME_DARK);
            }
        });

        // Highlights the button of the theme applied in onCreate. Both backgrounds are set each
        // time so exactly one of the two looks selected.
        if (currentTheme == Constants.THEME_DARK) {
            btnDark.setBackgroundColor((getResources().getColor(R.color.highlight)));
            btnLight.setBackgroundColor((getResources().getColor(R.color.toolbar_background)));
        } else {
            btnLight.setBackgroundColor((getResources().getColor(R.color.highlight)));
            btnDark.setBackgroundColor((getResources().getColor(R.color.toolbar_background)));
        }
    }

    protected void startSettingsNotificationsActivity() {
        Intent intent = new Intent();
        intent.setClass(this, SettingsNotificationsActivity.class);
        // Started for a result with request code 0, but this class does not override
        // onActivityResult.
        startActivityForResult(intent, 0);
    }

    private void initUINotifications() {
        cbPushNotifications = (CheckBox) findViewById(R.id.cbPushNotifications);
        final CheckBox cbPushNotificationsSound = (CheckBox) findViewById(R.id.cbPushSound);
        final CheckBox cbPushNotificationsVibrate = (CheckBox) findViewById(R.id.cbPushVibrate);
        Button btnPushSections = (Button) findViewById(R.id.btnPushSections);

        llPushAdvanced = (LinearLayout) findViewById(R.id.llPushAdvanced);

        // A stored flag greater than 0 counts as enabled for the initial state. The advanced
        // options stay hidden while push is off.
        Gcm gcm = new Gcm(context);

        if (gcm.CheckEnabled() > 0) {
            cbPushNotifications.setChecked(true);
        } else {
            llPushAdvanced.setVisibility(View.GONE);
        }

        if (gcm.SoundEnabled() > 0) {
            cbPushNotificationsSound.setChecked(true);
        }

        if (gcm.VibrateEnabled() > 0) {
            cbPushNotificationsVibrate.setChecked(true);
        }

        // Listeners are attached after the initial setChecked calls, so restoring the state does
        // not toggle anything.
        cbPushNotifications.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Gcm gcm = new Gcm(context);

                if (isChecked) {
                    // Subscribes to the topic before the Gcm check. If checkAndFix fails,
                    // unchecking the box fires this listener again with false, which takes the
                    // else branch, so the topic is unsubscribed and notifications are disabled.
                    FirebaseMessaging.getInstance().subscribeToTopic("B92GeneralTopic");
                   if(gcm.checkAndFix()){
                       gcm.ResetNotifications();
                       gcm.initPlayServices();
                       llPushAdvanced.setVisibility(View.VISIBLE);
                   }else{
                       cbPushNotifications.setChecked(false);
                   }

                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("B92GeneralTopic");
                   gcm.DisableNotifications();
                   llPushAdvanced.setVisibility(View.GONE);
                }
            }

        });

        // Flips the stored sound flag from its current value rather than using isChecked. This
        // keeps each change of the box paired with one toggle.
        cbPushNotificationsSound.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                Gcm gcm = new Gcm(context);

                if (gcm.SoundEnabled() == 1) {
                    gcm.DisableSound();
                } else {
                    gcm.EnableSound();
                }

            }
        });

        // Toggles vibration the same way as sound, reading the stored flag rather than isChecked.
        cbPushNotificationsVibrate.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Gcm gcm = new Gcm(context);

                if (gcm.VibrateEnabled() == 1) {
                    gcm.DisableVibrate();
                } else {
                    gcm.EnableVibrate();
                }

            }
        });

        btnPushSections.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Gcm gcm = new Gcm(context);

                // Opens the per-section screen only when push is enabled, meaning the flag is
                // exactly 1. Otherwise a toast explains that push is not active.
                if (gcm.CheckEnabled() == 1) {
                    startSettingsNotificationsActivity();
                } else {
                    Toast.makeText(getApplicationContext(), context.getText(R.string.push_not_active), Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    private void initUIWeather() {

        cbCurrentLocationON = (CheckBox) findViewById(R.id.cbCurrentLocationON);
        Button btnSelectCity = (Button) findViewById(R.id.btnSelectCity);

        tvCitySelected = (TextView) findViewById(R.id.tvCitySelected);
        llSelectCity = (LinearLayout) findViewById(R.id.llSelectCity);

        // A non-positive stored id means the current location is used
        if (selectedCityId <= 0) {
            cbCurrentLocationON.setChecked(true);
            llSelectCity.setVisibility(View.GONE);
        }

        // A negative id still shows the remembered city's name, ready for when the current
        // location is turned off.
        if (selectedCityId != 0) {
            tvCitySelected.setText(selectedCityName);
        }

        // Checking stores the negative of the city id, and unchecking with a known city stores it
        // positive again. Example: field 17 is stored as -17 when checked and 17 when unchecked.
        // With no city yet (0), unchecking starts the region and city picker instead.
        cbCurrentLocationON.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    llSelectCity.setVisibility(View.GONE);
                    Editor editor = sharedPref.edit();
                    editor.putInt("weatherSelectedCityId", 0 - Math.abs(selectedCityId));
                    editor.putString("weatherSelectedCityName", selectedCityName);
                    editor.apply();
                } else {
                    if (selectedCityId == 0) {
                        runRegionSelection();
                    } else {
                        llSelectCity.setVisibility(View.VISIBLE);
                        Editor editor = sharedPref.edit();
                        editor.putInt("weatherSelectedCityId", Math.abs(selectedCityId));
                        editor.putString("weatherSelectedCityName", selectedCityName);
                        editor.apply();
                    }
                }
            }

        });

        btnSelectCity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                runRegionSelection();
            }
        });

    }

    /**
     * Shows the cached regions at once. Otherwise it starts the download, and regionJsonLoaded
     * opens the dialog when the result arrives through the handler.
     */
    private void runRegionSelection() {
        if (regions.size() > 0) {
            selectRegion();
        } else {
            JSONDownloader json = new JSONDownloader(URL_WEATHER_REGIONS_LIST, WORKER_REGION_LIST_ALL_JSON, handler);
            json.start();
        }

    }

    public void selectRegion() {
        int size = regions.size();
        // Item positions match indexes in regions, so the tapped position can be passed straight
        // to selectCity.
        CharSequence[] items = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            items[i] = regions.get(i).name;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_region);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int region) {
                selectCity(region);
            }
        });

        // Cancelling the region dialog before any city was ever chosen re-checks the current
        // location box. Otherwise the box would stay unchecked with no city.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (selectedCityId == 0) {
                    cbCurrentLocationON.setChecked(true);
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void selectCity(int region) {
        // Reset so that Confirm does nothing unless a city is tapped in this dialog.
        tempSelectedCityId = -1;
        int size = regions.get(region).cities.size();
        final CharSequence[] items = new CharSequence[size];
        final int[] itemsId = new int[size];
        int currentItem = -1;
        for (int i = 0; i < size; i++) {
            City city = regions.get(region).cities.get(i);
            items[i] = city.name;
            itemsId[i] = city.id;
            // Pre-selects the remembered city in this region, whatever the sign of the stored id.
            // currentItem stays -1 when the city is in another region, so nothing is pre-selected.
            if (city.id == Math.abs(selectedCityId)) {
                currentItem = i;
            }
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_city);
        builder.setSingleChoiceItems(items, currentItem, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                tempSelectedCityId = itemsId[which];
                tempSelectedCityName = items[which].toString();
            }

        });

        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Only a tapped, positive city id is saved. A pre-selected row that was not tapped
                // leaves tempSelectedCityId at -1, so confirming it changes nothing.
                if (tempSelectedCityId > 0) {
                    selectedCityId = tempSelectedCityId;
                    selectedCityName = tempSelectedCityName;
                    SharedPreferences.Editor editor = getSharedPreferences(PREFERENCES_WEATHER_MISC, Context.MODE_PRIVATE).edit();
                    editor.putInt("weatherSelectedCityId", selectedCityId);
                    editor.putString("weatherSelectedCityName", selectedCityName);
                    editor.apply();

                    tvCitySelected.setText(selectedCityName);
                    llSelectCity.setVisibility(View.VISIBLE);
                    // Unchecking fires the location listener. Since selectedCityId is now
                    // positive, that listener takes its known-city branch and stores the same
                    // positive id again.
                    cbCurrentLocationON.setChecked(false);
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                tempSelectedCityId = -1;
                // Cancelling here also runs the OnCancelListener below, which restores the current
                // location box when no city has ever been chosen.
                dialog.cancel();
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (selectedCityId == 0) {
                    cbCurrentLocationON.setChecked(true);
                }
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Stores one of the sizes 12, 14, 16, 19 or 22 under the same key that getTextSizePref reads.
     */
    private void resizeText(int sizeIn) {
        SharedPreferences.Editor editor = getSharedPreferences(PREFERENCES_TEXT_SIZE, Context.MODE_PRIVATE).edit();
        editor.putInt("defTextSize", sizeIn);

        editor.apply();
    }

    /**
     * Applies the stored theme and restarts the activity if it differs from the theme already in
     * use. Example: currentTheme 0 and stored THEME_DARK gives the dark style and a restart. The
     * first call from onCreate sees -1 and never restarts.
     */
    private void setTheme() {
        SharedPreferences prefs = getSharedPreferences(PREFERENCES_THEME, Context.MODE_PRIVATE);
        int themeId = prefs.getInt("themeSelected", 0);

        if (themeId != currentTheme) {
            if (themeId == Constants.THEME_DARK) {
                this.setTheme(R.style.AppThemeBlack);
            } else {
                this.setTheme(R.style.AppThemeLight);
            }
        }

        if (currentTheme != -1 && themeId!=currentTheme) {
            new ActivityUtil(this).restartThisActivity();
        }

        // Recorded after the comparison, so the next call compares against the theme now shown.
        currentTheme = themeId;
    }

    @SuppressLint("ResourceAsColor")
    private void changeTheme(int theme) {
        if (theme == Constants.THEME_DARK) {
            btnDark.setBackgroundColor(getResources().getColor(R.color.highlight));
            btnLight.setBackgroundColor(getResources().getColor(R.color.toolbar_background));
        } else {
            btnLight.setBackgroundColor((getResources().getColor(R.color.highlight)));
            btnDark.setBackgroundColor(getResources().getColor(R.color.toolbar_background));
        }

        // Written before setTheme is called, because setTheme reads the theme back from
        // preferences to decide whether to restart.
        SharedPreferences.Editor editor = getSharedPreferences(PREFERENCES_THEME, Context.MODE_PRIVATE).edit();
        editor.putInt("themeSelected", theme);
        editor.apply();

        // Also updates the static theme value held by MainActivity.
        MainActivity.selectedTheme = theme;
        setTheme();
    }

    private int getTextSizePref() {
        SharedPreferences sharedPref = getSharedPreferences(PREFERENCES_TEXT_SIZE, MODE_PRIVATE);
        // 16 is the default size and matches the "normal" spinner entry.
        return sharedPref.getInt("defTextSize", 16);
    }

    private void initUIWarning() {
        TextView warning = (TextView) findViewById(R.id.settingsWarning);
        LinearLayout warningLayout = (LinearLayout) findViewById(R.id.llSettingsWarning);
        // Shows the warning block and its button only when the developer option that finishes
        // every activity on leave is on. When it is off, the block keeps its layout state.
        if (isAlwaysFinishActivitiesOptionEnabled()) {
            warning.setVisibility(View.VISIBLE);
            warningLayout.setVisibility(View.VISIBLE);
            final Button clickHere = (Button) findViewById(R.id.btnSettingsWarning);
            clickHere.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        showDeveloperOptionsScreen();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Nije mogu\u0107e startovati", Toast.LENGTH_LONG).show();
                    }

                }
            });

        }
    }
    private void closeSettingsАctivity(){
        finish();
    }

    @SuppressWarnings("deprecation")
    private boolean isAlwaysFinishActivitiesOptionEnabled() {
        // From API 17 the setting is read by its Settings.Global key name, and before that by the
        // Settings.System key. Both default to 0, which means the option is off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return (Settings.System.getInt(getApplicationContext().getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0)) == 1;
        } else {
            return (android.provider.Settings.System.getInt(getApplicationContext().getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0)) == 1;
        }
    }

    private void showDeveloperOptionsScreen() {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        // NO_HISTORY keeps the developer options screen off the back stack once the user leaves
        // it.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Flushes the hits that the tracker collected while the screen was shown.
        appTracker.dispatch();
    }
}
