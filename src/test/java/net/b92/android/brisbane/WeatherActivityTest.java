/*
 * Tests how WeatherActivity chooses between a saved city and the device's location, steered by the
 * int "weatherSelectedCityId" in the "weatherSettings" preferences: a positive value is a city,
 * its negative the same city with the location ticked, and 0 means no city was chosen. The
 * location comes from the shadow LocationManager given a GPS fix near Niš, and permissions are
 * granted on the application's shadow. Views are found by resource name through getIdentifier, and
 * Run.until polls until the city name shows.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import net.b92.android.brisbane.testing.Run;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.NewsServer;

/** The weather screen: the saved city, or the device's location, as Settings saves the choice. */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {

    private Application app;

    @Before
    public void setUp() {
        // The weather screen loads its data from the stub server, so it is started before each
        // test.
        NewsServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }

    private void saveCity(int id) {
        // commit writes at once, so a screen built right after reads the new value.
        app.getSharedPreferences("weatherSettings", Context.MODE_PRIVATE).edit().putInt("weatherSelectedCityId", id).commit();
    }

    /** The device was last seen in Niš. */
    private void locateInNis() {
        LocationManager manager = app.getSystemService(LocationManager.class);
        // A fresh GPS fix at 43.32 N, 21.89 E with the current time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(43.32);
        location.setLongitude(21.89);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Enabling the provider first lets the shadow deliver the simulated fix as the provider's
        // location.
        shadowOf(manager).simulateLocation(location);
    }

    private static String text(WeatherActivity activity, String idName) {
        // Looks the id up by name, so these checks find views by the names given as strings.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shows(WeatherActivity activity, String city) {
        return text(activity, "txtWeatherCityName").equals(city);
    }

    @Test
    public void showsTheSavedCityAndTheNextFourDays() {
        saveCity(3);
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();

        assertTrue(Run.until(10_000, () -> shows(activity, "Novi Sad")));
        // The stub server's current temperature for Novi Sad is 19°C.
        assertTrue(text(activity, "txtWeatherTemperature").endsWith("19°C"));
        // In saved-city mode the day line does not carry the current-location label.
        assertFalse(text(activity, "txtWeatherDayNameAndTime").contains(app.getString(R.string.currentLocation)));
        // The four forecast days use views whose names end in D1 to D4.
        for (int day = 1; day <= 4; day++) {
            assertFalse(text(activity, "txtWeatherDayNameD" + day).isEmpty());
            assertTrue(text(activity, "txtWeatherTempMaxD" + day).endsWith("°C"));
        }
    }

    @Test
    public void locationModeOfAChosenCityAsksForTheLocationAndShowsIt() {
        // Settings keeps the chosen city 3 as -3 while "current location" is ticked.
        saveCity(-3);
        locateInNis();
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();

        // The activity asked for the location permission with request code 1, which is answered
        // below.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Granted first, so the activity's own permission check passes when it handles the result.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not answer permission requests itself, so the result callback is called
        // by hand with code 1 and both permissions granted.
        activity.onRequestPermissionsResult(1,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertTrue(Run.until(10_000, () -> shows(activity, "Niš")));
        // In location mode the day line ends with the current-location label.
        assertTrue(text(activity, "txtWeatherDayNameAndTime").endsWith(app.getString(R.string.currentLocation)));
    }

    @Test
    public void switchingCityOneToLocationInSettingsShowsTheLocationOnReturn() {
        saveCity(1);
        locateInNis();
        // Granted before the screen starts, so no permission request comes up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<WeatherActivity> controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        WeatherActivity activity = controller.get();
        assertTrue(Run.until(10_000, () -> shows(activity, "Beograd")));

        // Settings opens over the screen and ticks "current location": city 1 is kept as -1.
        controller.pause();
        // Written while the screen is paused, the way Settings saves it while open on top; the
        // resume that follows reads it again.
        saveCity(-1);
        controller.resume();

        assertTrue(Run.until(10_000, () -> shows(activity, "Niš")));
    }

    @Test
    public void leavingTheLocationRationaleLoadsCityOne() {
        // No city was ever chosen and the location permission was denied once: a dialog explains the request.
        saveCity(0);
        // Saying the rationale should show makes the screen open its explanatory dialog instead of
        // asking straight away.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Back cancels it, and the weather loads without the location: city 1.
        ShadowDialog.getLatestDialog().onBackPressed();

        assertTrue(Run.until(10_000, () -> shows(activity, "Beograd")));
        int loading = activity.getResources().getIdentifier("weatherLoading", "id", activity.getPackageName());
        // Once the weather is shown, the loading indicator is hidden.
        assertEquals(View.GONE, activity.findViewById(loading).getVisibility());
    }
}
