/*
 * Walks through SettingsActivity changing location, city, text size, push sound and theme. The
 * theme change starts a restart intent, and a new screen built from it must read every choice
 * back. Region and city are picked in alert dialogs that appear in turn, found by dialogTitled.
 * The stored text size is also read straight from shared preferences, and WeatherActivity is built
 * last to check the chosen city and the dark theme.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import net.b92.android.brisbane.testing.Run;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.NewsServer;

/** Settings: each choice is kept and read back by the screens that use it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Application app;

    @Before
    public void setUp() {
        NewsServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Only the latest alert dialog is looked at, and only if it is still showing with the asked
     * title, so the region dialog is never taken for the city one; null lets callers poll.
     */
    private static AlertDialog dialogTitled(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && title.equals(shadowOf(dialog).getTitle().toString()) ? dialog : null;
    }

    @Test
    public void choicesAreKeptAndReadBack() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        CheckBox location = settings.findViewById(R.id.cbCurrentLocationON);
        // Location starts on, so this click turns it off and, with no city stored, opens the
        // region dialog.
        assertTrue(location.isChecked());

        // No city yet: clearing "current location" asks for a region, then a city.
        location.performClick();
        String regionTitle = app.getString(R.string.select_region), cityTitle = app.getString(R.string.select_city);
        assertTrue(Run.until(10_000, () -> dialogTitled(regionTitle) != null));
        shadowOf(dialogTitled(regionTitle)).clickOnItem(1);
        // The city dialog is read right after the region pick, without polling.
        AlertDialog cities = dialogTitled(cityTitle);
        shadowOf(cities).clickOnItem(0);
        // The picked city is taken when the positive button is pressed.
        cities.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView city = settings.findViewById(R.id.tvCitySelected);
        assertTrue(Run.until(2_000, () -> city.getText().toString().equals("Novi Sad")));

        ((Spinner) settings.findViewById(R.id.spinTextSize)).setSelection(4);
        ((CheckBox) settings.findViewById(R.id.cbPushSound)).performClick();
        // The condition never holds and the result is ignored, so this only lets 200 ms pass
        // before the theme button is pressed.
        Run.until(200, () -> false);
        settings.findViewById(R.id.btnSetDarkTheme).performClick();

        // The new theme restarts the screen, which reads every choice back.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), restart.getComponent().getClassName());
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, restart).setup().get();
        assertFalse(((CheckBox) again.findViewById(R.id.cbCurrentLocationON)).isChecked());
        assertEquals("Novi Sad", ((TextView) again.findViewById(R.id.tvCitySelected)).getText().toString());
        assertEquals(4, ((Spinner) again.findViewById(R.id.spinTextSize)).getSelectedItemPosition());
        assertTrue(((CheckBox) again.findViewById(R.id.cbPushNotifications)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.cbPushSound)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.cbPushVibrate)).isChecked());
        // The dark theme button carries the highlight colour on the restarted screen.
        assertEquals(app.getColor(R.color.highlight), ((ColorDrawable) again.findViewById(R.id.btnSetDarkTheme).getBackground()).getColor());
        // Spinner position 4 is stored as 22; the default 16 would come back only if the key were
        // missing, so 22 shows a write took place.
        assertEquals(22, app.getSharedPreferences("defTextSize", Context.MODE_PRIVATE).getInt("defTextSize", 16));

        // The weather screen shows the chosen city, in the dark theme.
        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        assertTrue(Run.until(10_000, () -> "Novi Sad".equals(((TextView) weather.findViewById(R.id.txtWeatherCityName)).getText().toString())));
        assertEquals(R.style.AppThemeBlack, (int) shadowOf(weather).callGetThemeResId());
    }
}
