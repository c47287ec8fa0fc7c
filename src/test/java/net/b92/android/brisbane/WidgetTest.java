/*
 * Robolectric tests that drive the home-screen widgets end to end against the stub news server.
 * Each test places a widget through the shadow AppWidgetManager, runs ConfigWidget for it as a
 * launcher would, then starts UpdateWidgetService by hand, since Robolectric does not run
 * requested services itself. It then reads the host's rendered views and taps them to check the
 * intents they start. This order is required: place, configure, runUpdateService, then poll with
 * Run.until before reading views.
 */
package net.b92.android.brisbane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import net.b92.android.brisbane.testing.Run;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import stubs.server.NewsServer;

/** The home-screen widgets: configured per widget, filled from the news feeds, tapped. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private Application app;
    private AppWidgetManager manager;
    private ShadowAppWidgetManager host;

    @Before
    public void setUp() {
        // Started before each test, because configuring and updating both wait on data served by
        // it.
        NewsServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
        host = shadowOf(manager);
    }

    /** The user puts a widget of this provider on the home screen. */
    private int place(Class<? extends B92Widget> provider, int layout) {
        int widgetId = host.createWidget(provider, layout);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, provider);
        info.initialLayout = layout;
        // Registers provider info under the new id, so app code that looks up the widget's info
        // finds this provider and layout.
        host.putWidgetInfo(widgetId, info);
        return widgetId;
    }

    /** The host configures a new widget: category by name, and the ticker's count. */
    private void configure(int widgetId, String category, int count) {
        // The configure action and widget id extra mirror what a launcher sends; without the id
        // the activity only cancels, as the last test shows.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, ConfigWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        ActivityController<ConfigWidget> controller = Robolectric.buildActivity(ConfigWidget.class, intent).setup();
        ConfigWidget config = controller.get();
        Spinner categories = config.findViewById(R.id.spinCategory);
        // The spinner fills asynchronously; more than one entry is the sign it has loaded, waited
        // for up to 10 s.
        assertTrue(Run.until(10_000, () -> categories.getAdapter().getCount() > 1));
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            // Selection is by item equality; with no match the selection stays where it was, and
            // with duplicates the last match wins.
            if (categories.getAdapter().getItem(i).equals(category)) categories.setSelection(i);
        }
        ((SeekBar) config.findViewById(R.id.seekBarNoNews)).setProgress(count);
        config.findViewById(R.id.btnSetConfig).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertTrue(config.isFinishing());
    }

    /** Android starts the service the widget code asked for (the last one asked). */
    private void runUpdateService() {
        Intent update = null;
        // Drains the queue of started services and keeps only the last; with none queued, update
        // stays null and the next line throws.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) update = next;
        assertEquals(UpdateWidgetService.class.getName(), update.getComponent().getClassName());
        // Runs onStartCommand with flags 0 and start id 1; results may still arrive later, so
        // callers poll the views.
        Robolectric.buildService(UpdateWidgetService.class, update).create().startCommand(0, 1);
    }

    private String header(int widgetId) {
        return ((TextView) host.getViewFor(widgetId).findViewById(R.id.tvWidgetHeader)).getText().toString();
    }

    private ViewGroup items(int widgetId) {
        return host.getViewFor(widgetId).findViewById(R.id.view_container);
    }

    private static String title(ViewGroup items, int i) {
        return ((TextView) items.getChildAt(i).findViewById(R.id.widgetTvNewsTitle1)).getText().toString();
    }

    /** The activity a tap starts, once it resolves to one of the app's activities. */
    private Intent tap(View view) {
        view.performClick();
        // A condition that never holds just lets the looper run for 1 s, so work posted by the
        // click completes.
        Run.until(1_000, () -> false);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        // Resolving the intent proves its target is declared in the app's manifest.
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
        return started;
    }

    @Test
    public void configuredWidgetShowsItsSectionOpensArticlesAndRefreshes() {
        int widget = place(B92WidgetList.class, R.layout.widget_list);
        configure(widget, "Kultura", 5);
        runUpdateService();

        assertTrue(Run.until(10_000, () -> header(widget).equals("KULTURA")));
        ViewGroup items = items(widget);
        // The row count and titles come from the stub server's data for this section.
        assertEquals(2, items.getChildCount());
        assertEquals("Uživo: koncert na tvrđavi pomeren zbog kiše", title(items, 0));

        Intent article = tap(items.getChildAt(1).findViewById(R.id.widgetTvNewsTitle1));
        assertEquals(ViewNewsActivity.class.getName(), article.getComponent().getClassName());
        // The second row's tap carries article id 1008 and marks the start as coming from a
        // widget.
        assertEquals(1008, article.getIntExtra("id", 0));
        assertTrue(article.getBooleanExtra("startedByTheWidget", false));

        // The refresh button asks for a new update; the looper must run before that service start
        // is queued.
        host.getViewFor(widget).findViewById(R.id.btnWidgetUpdate).performClick();
        Run.until(1_000, () -> false);
        runUpdateService();
        assertTrue(Run.until(10_000, () -> header(widget).equals("KULTURA") && items(widget).getChildCount() == 2));
    }

    @Test
    public void eachWidgetKeepsItsOwnConfiguration() {
        int list = place(B92WidgetList4x2.class, R.layout.widget_list);
        configure(list, "Vesti", 9);
        runUpdateService();
        int ticker = place(B92Widget.class, R.layout.widget);
        configure(ticker, app.getString(R.string.latest_news), 4);
        runUpdateService();

        assertTrue(Run.until(10_000, () -> header(ticker).equals(app.getString(R.string.latest).toUpperCase())));
        assertEquals(4, items(ticker).getChildCount());
        assertEquals("VESTI", header(list));
        assertEquals(3, items(list).getChildCount());
        // The preference holds one comma-terminated entry per widget in configuration order: the
        // list as id#1, the latest-news ticker as id#-1#4 with its count, so ids 1 and 2 give
        // "1#1,2#-1#4,".
        assertEquals(list + "#1," + ticker + "#-1#4,", app.getSharedPreferences("b92WidgetPreferences", Context.MODE_PRIVATE)
                .getString("WIDGETS_CATEGORY_IDS", ""));
    }

    @Test
    public void smallWidgetShowsItsSectionAndOpensTheApp() {
        int widget = place(B92WidgetSmall.class, R.layout.widget_small);
        configure(widget, "Tehnopolis", 5);
        runUpdateService();

        // The section name view only exists once the update has rendered the small layout.
        assertTrue(Run.until(10_000, () -> host.getViewFor(widget).findViewById(R.id.tvSectionName) != null));
        TextView section = host.getViewFor(widget).findViewById(R.id.tvSectionName);
        assertEquals("Tehnopolis", section.getText().toString());
        assertEquals(net.b92.android.brisbane.MainActivity.class.getName(), tap(section).getComponent().getClassName());
    }

    @Test
    public void aLostConfigurationShowsTheErrorWithItsConfigureButton() {
        int widget = place(B92WidgetList4x4.class, R.layout.widget_list);
        configure(widget, "Kultura", 5);
        // Clearing the preferences after configuring simulates lost data, so the update shows the
        // error header and a configure button.
        app.getSharedPreferences("b92WidgetPreferences", Context.MODE_PRIVATE).edit().clear().commit();
        runUpdateService();

        assertEquals(app.getString(R.string.widget_error_data_cleard_title), header(widget));
        View configure = items(widget).findViewById(R.id.btnWidgetStartConfig);
        assertEquals(View.VISIBLE, configure.getVisibility());
        Intent reconfigure = tap(configure);
        assertEquals(ConfigWidget.class.getName(), reconfigure.getComponent().getClassName());
        // The configure button reopens ConfigWidget for this same widget id.
        assertEquals(widget, reconfigure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void configurationWithoutAWidgetIdJustCloses() {
        ConfigWidget config = Robolectric.buildActivity(ConfigWidget.class, new Intent(app, ConfigWidget.class)).setup().get();
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(config).getResultCode());
    }
}
