/*
 * Shows current weather and a per-day forecast for either a saved city or the device's position,
 * with a toolbar that leads to other screens. On create and resume it reads the saved theme and
 * city id from shared preferences. An id of 0 or below takes the location path (a permission check
 * on API 23+, then GeoLocator); any other id asks the server for that city. Both paths build a
 * query URL and queue a Volley JSON request. A parsed Weather goes into lastLoadedWeather and is
 * drawn by updateWeatherData, which also sends page-view events to the trackers.
 * startWeatherLoadAnimation and updateWeatherData swap the content and loading layouts around each
 * fetch.
 */
package net.b92.android.brisbane;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import net.b92.android.brisbane.entities.DailyForecast;
import net.b92.android.brisbane.entities.GeoPoint;
import net.b92.android.brisbane.entities.Weather;
import net.b92.android.brisbane.utils.ActivityUtil;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.Constants;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.utils.GeoLocator;
import net.b92.android.brisbane.workers.Downloader;

import org.json.JSONObject;

public class WeatherActivity extends AppCompatActivity {

    /**
     * Query endpoints: the value for q is appended, as "lat,lon,false" for a position
     * (getWeatherByPosition) or "id,0,0" for a city (getWeatherByID).
     */
    private final String URL_WEATHER_BY_POSITION = "https://news-portal.example/http/?n=weather&m=WeatherByPositionGet&c=~Android&f=json&q=";
    private final String URL_WEATHER_BY_ID = "https://news-portal.example/http/?n=weather&m=WeatherByIdGet&c=~Android&f=json&q=";

    /**
     * Matched in onRequestPermissionsResult; any other request code is ignored there.
     */
    private static final int REQUEST_LOCATION_PERMISSION_CODE = 1;
    /**
     * Preferences file read for weatherSelectedCityId on every create and resume.
     */
    private final static String PREFERENCES_WEATHER_MISC = "weatherSettings";

    private ImageButton btnSettings;
    private ImageButton btnLogo;
    private TextView btnRadio;
    private TextView btnVideo;
    private TextView btnAbout;
    private ImageButton btnRefresh;
    private TextView txtWeatherCityName;
    private TextView txtWeatherDayNameAndTime;
    private TextView txtWeatherTemperature;
    private TextView txtWeatherWindSpeedAndDirection;
    private TextView txtWeatherRelativeHumidity;
    private TextView txtWeatherIconText;
    private ImageView imgWeatherIcon;
    private TextView btnPhoto;
    private TextView btnProgramGuide;
    private TextView btnWeather;
    private ImageButton btnExpander;
    private Downloader downloader;
    private AppTracker appTracker;
    private RelativeLayout layoutWeatherLoading;
    private SharedPreferences sharedPref;
    private FirebaseAppTracker firebaseAppTracker;
    private GemiusTracker gemiusTracker;

    private TextView toolbarCaption;

    /**
     * City shown or being fetched. It is -1 only until onCreate reads preferences, and the
     * location fallback sets it to 1.
     */
    private int selectedCityId = -1;
    /**
     * Name of the last city drawn. It stays empty until the first successful load, and onResume
     * relies on that.
     */
    private String selectedCityName = "";
    /**
     * -1 means no theme has been applied yet, so the first setTheme call sets a style without
     * restarting.
     */
    private int currentTheme = -1;

    /**
     * Applies the style saved under themeSelected when it differs from the one in use. On the
     * first call currentTheme is -1, so the style is only set. On later calls a changed value also
     * calls ActivityUtil.restartThisActivity, because views already inflated keep the old style.
     * Example: light is saved at create, dark is then chosen in settings; onResume sees 1 != 0
     * (with dark as THEME_DARK), sets AppThemeBlack and restarts.
     */
    private void setTheme(){
        int selectedTheme = getSharedPreferences("themeSettings",
                Context.MODE_PRIVATE).
                getInt("themeSelected", 0);

        if (selectedTheme!=currentTheme){
            if (selectedTheme == Constants.THEME_DARK)
                setTheme(R.style.AppThemeBlack);
            else
                setTheme(R.style.AppThemeLight);
        }

        if (currentTheme != -1 && selectedTheme != currentTheme) {
            ActivityUtil activityUtil = new ActivityUtil(this);
            activityUtil.restartThisActivity();
        }

        currentTheme = selectedTheme;
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {

        // Must run before super.onCreate and setContentView so that the inflated views take the
        // saved style.
        setTheme();
        super.onCreate(savedInstanceState);

        buildAppTracker();

        setContentView(R.layout.weather);
        // Every fetch in this screen is queued on this Downloader.
        downloader = Downloader.getInstance(WeatherActivity.this);

        startWeatherLoadAnimation();
        sharedPref = getSharedPreferences(
                PREFERENCES_WEATHER_MISC, Context.MODE_PRIVATE);
        // A missing key reads as 0, which sends the first load down the location path below.
        selectedCityId = sharedPref.getInt("weatherSelectedCityId", 0);
        initUI();

        // 0 or below is the current position, as Settings saves it: 0 when no city was ever
        // chosen, and minus the chosen city's id while "current location" is ticked.
        if(selectedCityId <= 0) {

            // Runtime permission requests exist only from API 23. Below that, location permissions
            // are granted at install, so the fetch starts at once.
            if(Build.VERSION.SDK_INT >= 23)
                verifyLocationPermissions();
            else
                getWeather();
        }
        else getWeather();
    }

    /**
     * Creates new tracker objects. onResume calls it as well, so each resume replaces the ones
     * made earlier.
     */
    private void buildAppTracker(){
        appTracker = new AppTracker(Category.WEATHER, this);
        firebaseAppTracker = new FirebaseAppTracker(Category.WEATHER, this);
        gemiusTracker = new GemiusTracker(Category.WEATHER, this);
    }

    @Override
    protected void onResume(){
        super.onResume();
        setTheme();
        buildAppTracker();

        sharedPref = getSharedPreferences(
                PREFERENCES_WEATHER_MISC, Context.MODE_PRIVATE);
        // Compared with selectedCityId to detect a city or mode change made in Settings while this
        // screen was paused.
        int currentSettingsCityId = sharedPref.getInt("weatherSelectedCityId", 0);

        // Refetch only when settings hold a different city or mode. A saved value of 0 (no city
        // ever chosen) keeps the city already shown. Otherwise the page view for the shown city is sent again. An empty name
        // means nothing has loaded yet, which also skips tracking on the onResume that follows
        // onCreate.
        if (selectedCityId != currentSettingsCityId
            && currentSettingsCityId!=0) {
            selectedCityId = currentSettingsCityId;
            getWeather();
        }
        else if(!selectedCityName.equals("")){


            appTracker.track(selectedCityName, "");
            gemiusTracker.pageViewEvent(selectedCityName, "", "");
            firebaseAppTracker.pageViewEvent(selectedCityName, "", "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calls dispatch on the AppTracker each time the screen leaves the foreground.
        appTracker.dispatch();
    }

    /**
     * urlParams is the full URL. The null body makes Volley send a GET. Only a non-null JSON
     * response reaches cityJsonLoaded. The error listener is empty, so after a network or Volley
     * parse error nothing updates the screen until the user refreshes.
     */
    private void getWeatherDataFromServer(String urlParams) {
        String tempUrl = urlParams;
        JsonObjectRequest weatherRequest = new JsonObjectRequest(
                tempUrl,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) cityJsonLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });

        downloader.addJSONobject(weatherRequest);
    }

    /**
     * Fetches by coordinates when GeoLocator has a location. Otherwise it shows a toast and loads
     * city id 1.
     */
    private void getWeatherByPosition(){
        GeoLocator myLocation = new GeoLocator(getApplicationContext());
        GeoPoint location = myLocation.getMyLocation();
        if (location != null) {
            double userLatitude = (double) (location.getLatitude());
            double userLongitude = (double) (location.getLongitude());

            // Divides by 100000, rounds, then divides by 10.0, keeping one decimal of
            // value/1,000,000. Example: 44812345 gives 448.12345, which rounds to 448 and becomes
            // 44.8.
            userLatitude = Math.round(userLatitude/100000)/10.0;
            userLongitude = Math.round(userLongitude/100000)/10.0;

            getWeatherDataFromServer(URL_WEATHER_BY_POSITION + userLatitude +
                    "," + userLongitude + ",false");
        }
        else{
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.error_loading_location_unknown),
                    Toast.LENGTH_SHORT).show();
            // From here on the screen behaves as if city 1 had been chosen: updateWeatherData adds
            // no current-location label. If the saved id is negative it still differs from 1, so
            // the next onResume tries the position again.
            selectedCityId = 1;
            getWeatherByID();
        }
    }

    /**
     * Requires both coarse and fine location and asks for both if either is missing. When the
     * system says a rationale should be shown for fine location, a dialog explains first and its
     * OK button makes the request; otherwise the request goes out at once. When both are already
     * held, weather loads immediately.
     */
    private void verifyLocationPermissions() {

        int permissionCoarseLocation = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION);

        int permissionFineLocation = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCoarseLocation != PackageManager.PERMISSION_GRANTED ||
                permissionFineLocation != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.location_perm_message)
                        .setTitle(R.string.location_permission_title);
                // Leaving the dialog loads weather as a denial does.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        getWeather();
                    }
                });
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Activity.requestPermissions exists only from API 23; this method is
                        // reached only behind the SDK check in onCreate.
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION_CODE);
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();

            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION_CODE);
            }

        } else getWeather();
    }

    @Override
    public void onRequestPermissionsResult (int requestCode,
                                            String[] permissions,
                                            int[] grantResults) {

        // Granted or denied, weather is loaded. getWeather chooses its path from selectedCityId,
        // not from the grant result.
        switch (requestCode) {

            case REQUEST_LOCATION_PERMISSION_CODE: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getWeather();
                } else getWeather();

                return;
            }
        }
    }

    /**
     * Example: id 5 sends q=5,0,0.
     */
    private void getWeatherByID(){
        getWeatherDataFromServer(URL_WEATHER_BY_ID + selectedCityId + ",0,0");
    }

    /**
     * Path that a city change, a refresh and a permission outcome all take. It starts the fade-out
     * first, then uses the position for ids of 0 or below and the city id otherwise.
     */
    private void getWeather(){
        startWeatherLoadAnimation();
        if(selectedCityId <= 0) getWeatherByPosition();
        else getWeatherByID();
    }

    /**
     * Must run after setContentView, since every lookup targets views in R.layout.weather.
     */
    private void initUI() {

        btnLogo = (ImageButton)findViewById(R.id.btnLogo);
        btnLogo.setVisibility(View.GONE);

        toolbarCaption = (TextView) findViewById(R.id.toolbarCaption);
        toolbarCaption.setText(R.string.etb_weather);
        // The caption and the back arrow both just finish this activity.
        toolbarCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeWeatherАctivity();
            }
        });

        ImageView btnBack = (ImageView)findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWeatherАctivity();
            }
        });

        btnVideo = (TextView)findViewById(R.id.btnVideo);
        btnVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startVideoActivity();

            }
        });

        btnWeather = (TextView)findViewById(R.id.btnWeather);
        // The Weather tab points at this screen, so tapping it reloads the data like the refresh
        // button.
        btnWeather.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                btnRefresh_onClick(v);
            }
        });

        btnAbout = (TextView)findViewById(R.id.btnAbout);
        btnAbout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startAboutActivity();
            }
        });

        btnSettings = (ImageButton)findViewById(R.id.btnSettings);
        btnSettings.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startSettingsActivity();
            }
        });

        btnRefresh = (ImageButton)findViewById(R.id.btnRefresh);

        btnRefresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnRefresh_onClick(v);
            }
        });

        btnExpander = (ImageButton)findViewById(R.id.btnExpander);

        btnExpander.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnExpander_onClick(v);
            }
        });

        txtWeatherCityName = (TextView)findViewById(R.id.txtWeatherCityName);
        txtWeatherDayNameAndTime = (TextView)findViewById(R.id.txtWeatherDayNameAndTime);
        txtWeatherTemperature = (TextView)findViewById(R.id.txtWeatherTemperature);
        txtWeatherWindSpeedAndDirection = (TextView)findViewById(R.id.txtWeatherWindSpeedAndDirection);
        txtWeatherRelativeHumidity = (TextView)findViewById(R.id.txtWeatherRelativeHumidity);
        txtWeatherIconText = (TextView)findViewById(R.id.txtWeatherIconText);
        imgWeatherIcon = (ImageView)findViewById(R.id.imgWeatherIcon);
        layoutWeatherLoading = (RelativeLayout)findViewById(R.id.weatherLoading);
    }

    protected void btnRefresh_onClick(View v) {
        startWeatherLoadAnimation();
        getWeather();
    }

    private void closeWeatherАctivity(){
        finish();
    }

    protected void startAboutActivity() {

        Intent newIntent = new Intent();
        newIntent.setClass(this, AboutActivity.class);
        startActivityForResult(newIntent, 0);
    }

    /**
     * Finishing after the start makes the video screen replace this one instead of stacking above
     * it.
     */
    protected void startVideoActivity() {

        Intent newIntent = new Intent();
        newIntent.setClass(this, VideoActivity.class);
        startActivity(newIntent);
        finish();
    }

    /**
     * On return, onResume rereads the saved city and theme, then refetches or restarts if either
     * changed.
     */
    protected void startSettingsActivity() {
        Intent newIntent = new Intent();
        newIntent.setClass(this, SettingsActivity.class);
        startActivityForResult(newIntent, 0);
    }

    /**
     * The current visibility of tbrExpandedHolder decides the direction, and the button image and
     * background are swapped to match.
     */
    protected void btnExpander_onClick(View v) {

        final View toolBarExpandedLayout = findViewById(R.id.tbrExpandedHolder);

        if (toolBarExpandedLayout.getVisibility() == View.GONE){
            toolBarExpandedLayout.setVisibility(View.VISIBLE);
            btnExpander.setImageResource(R.drawable.navigation_collapse);
            btnExpander.setBackgroundResource(R.drawable.btn_toolbar_expanded);
        }
        else{

            btnExpander.setBackgroundResource(R.drawable.btn_toolbar);
            btnExpander.setImageResource(R.drawable.navigation_expand);
            toolBarExpandedLayout.setVisibility(View.GONE);
        }
    }

    protected void startMediaProgramGuideActivity() {
        Intent newIntent = new Intent();
        newIntent.setClass(this, ProgramGuideActivity.class);
        startActivityForResult(newIntent, 0);
        finish();
    }

    /**
     * Any exception from Weather.fromJSONDocument, or a null result, counts as bad data. A toast
     * is shown and the activity finishes instead of drawing anything.
     */
    private void cityJsonLoaded(JSONObject newCityJsonData){

        Weather temporaryLoadedWeather = null;
        try {
            temporaryLoadedWeather =
                    Weather.fromJSONDocument(this, newCityJsonData);
            // Assigned before the null check, but a null or failed result finishes the activity,
            // so updateWeatherData never draws it.
            lastLoadedWeather = temporaryLoadedWeather;
        }
        catch (Exception e) {
            temporaryLoadedWeather = null;
        }

        if (temporaryLoadedWeather != null) {
            updateWeatherData();
        }
        else {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.error_loading_weather_data),
                    Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Hides the loading layout, fades the content in and fills it from lastLoadedWeather. Each
     * successful load sends one page view per tracker for the city name.
     */
    private void updateWeatherData() {
        Weather weather = lastLoadedWeather;

        layoutWeatherLoading.setVisibility(View.GONE);
        View layoutWeatherContent = findViewById(R.id.weatherContent);
        layoutWeatherContent.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in_quick));
        layoutWeatherContent.setVisibility(View.VISIBLE);

        if(weather != null) {

            appTracker.track(weather.city.name, "");
            gemiusTracker.pageViewEvent(weather.city.name, "", "");
            firebaseAppTracker.pageViewEvent(weather.city.name, "", "");

            // Kept so that onResume can repeat tracking without a new fetch.
            selectedCityName = weather.city.name;
            String squareDot = getResources().getString(R.string.square_dot);
            String celsiusDegrees = getResources().getString(R.string.celsius_degrees);
            txtWeatherCityName.setText(weather.city.name);

            // An id of 0 or below means the data came from the position lookup, so the time line
            // gets the current-location label. The fallback sets the id to 1 first, so a failed
            // lookup shows no label.
            if (selectedCityId <= 0){
                txtWeatherDayNameAndTime.setText(weather.time + " (" +
                        weather.dayName + ") - " +
                        getResources().getString(R.string.currentLocation));
            }
            else{
                txtWeatherDayNameAndTime.setText(weather.time + " (" +
                        weather.dayName + ")");
            }

            txtWeatherTemperature.setText(squareDot + " " +
                    getResources().getString(R.string.temperature) + ": " +
                    weather.temperature + celsiusDegrees);

            // A negative speed is shown as "/" instead of a number and direction.
            if(weather.windSpeed >= 0) {
                txtWeatherWindSpeedAndDirection.setText(squareDot + " " +
                        getResources().getString(R.string.wind) + ": " +
                        weather.windSpeed + "m/s " + weather.windDirection);
            } else {
                txtWeatherWindSpeedAndDirection.setText(squareDot + " " +
                        getResources().getString(R.string.wind) + ": /");
            }

            txtWeatherRelativeHumidity.setText(squareDot + " " +
                    getResources().getString(R.string.relativeHumidity) +
                    ": " + weather.relativeHumidity + "%");

            txtWeatherIconText.setText(weather.temperature + celsiusDegrees);

            imgWeatherIcon.setImageDrawable(getWeatherIcon(weather.weatherType, weather.night));

            // View ids are built by name with a 1-based suffix: index 0 uses imgWeatherIconD1,
            // txtWeatherDayNameD1, txtWeatherTempMaxD1 and txtWeatherTempMinD1. The layout must
            // define all four ids for every index the forecast array can have. Otherwise
            // getIdentifier returns 0, findViewById returns null and the setter throws. Null
            // entries are skipped and leave those views unchanged.
            for (int dayNum = 0; dayNum<weather.forecast.length; dayNum++){
                DailyForecast forecast = weather.forecast[dayNum];
                if (forecast != null){
                    ImageView icon = (ImageView)findViewById
                            (getResources().getIdentifier("imgWeatherIconD" + (dayNum + 1), "id",
                                    getPackageName()));
                    // Forecast icons always use the daytime variant.
                    icon.setImageDrawable(getWeatherIcon(forecast.weatherType, false));

                    TextView dayName = (TextView)findViewById
                            (getResources().getIdentifier("txtWeatherDayNameD" + (dayNum + 1), "id",
                                    getPackageName()));
                    dayName.setText(forecast.dayName);

                    TextView maxTemp = (TextView)findViewById
                            (getResources().getIdentifier("txtWeatherTempMaxD" + (dayNum + 1), "id",
                                    getPackageName()));
                    maxTemp.setText(forecast.maxTemperature + celsiusDegrees);

                    TextView minTemp = (TextView)findViewById
                            (getResources().getIdentifier("txtWeatherTempMinD" + (dayNum + 1), "id",
                                    getPackageName()));
                    minTemp.setText(forecast.minTemperature + celsiusDegrees);
                }
            }
        }
    }

    /**
     * Set only by cityJsonLoaded and read by updateWeatherData.
     */
    private Weather lastLoadedWeather;

    /**
     * Resolves a drawable by the name "weather" + type + "noc" for night or "dan" for day, e.g.
     * type 3 at night gives weather3noc. A missing name makes getIdentifier return 0 and
     * getDrawable throw. That is caught and returns null, so the ImageView is cleared.
     */
    private Drawable getWeatherIcon(int weatherType, boolean night){
        try{
            int iconId = getResources().getIdentifier("weather" + weatherType + (night?"noc":"dan"), "drawable",
                    getPackageName());
            return getResources().getDrawable(iconId);
        }
        catch (Exception e){
            return null;
        }
    }

    /**
     * Fades the content out and, once the fade ends, shows the loading layout in its place.
     */
    protected void startWeatherLoadAnimation(){
        final View layoutWeatherContent = findViewById(R.id.weatherContent);
        // INVISIBLE means the loading layout has already replaced the content, so there is nothing
        // to fade.
        if(layoutWeatherContent.getVisibility() == View.INVISIBLE)
            return;

        Animation l_outAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_quick);
        l_outAnimation.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation){
            }

            @Override
            public void onAnimationEnd(Animation animation){
                // The swap happens in onAnimationEnd, so the old content stays visible for the
                // whole fade.
                layoutWeatherLoading.setVisibility(View.VISIBLE);
                layoutWeatherContent.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation){
            }
        });
        layoutWeatherContent.startAnimation(l_outAnimation);
    }
}
