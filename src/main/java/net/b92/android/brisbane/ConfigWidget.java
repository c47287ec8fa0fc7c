/*
 * The configuration screen for a newly placed widget. While it is open, it sets STOP_UPDATE. It
 * loads the section list in the background into a spinner whose first entry is latest news (id
 * -1), and for the plain B92Widget it also lets the user pick a news count from 0 to 10. On OK it
 * appends the widget's choice to the WIDGETS_CATEGORY_IDS string, clears STOP_UPDATE, shows a
 * loading view in the widget and starts UpdateWidgetService. The result stays RESULT_CANCELED
 * unless OK is pressed. The widget type is found by comparing the provider's class name.
 */
package net.b92.android.brisbane;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.b92.android.brisbane.workers.JSONDownloader;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigWidget extends Activity implements View.OnClickListener {

	private static final String LOG = "UPDATE WIDGET";
	/**
	 * The id of the widget being set up. It stays INVALID_APPWIDGET_ID when the launching intent
	 * carries no id, and onCreate then closes the activity at once.
	 */
	private int widget = AppWidgetManager.INVALID_APPWIDGET_ID;
	int[] appWidgetIds;
	AppWidgetManager awMenager;
	Context context;
	SharedPreferences settings;
	SharedPreferences.Editor editor;
	/**
	 * At most one of these flags is true, set from the provider class name; isTicker means the
	 * plain B92Widget.
	 */
	boolean isList, isTicker, isSmall, isList4x2, isList4x4;
	private final String feed = "https://havana.b92.net/http/?n=news&m=SectionsListAll&c=&f=json&q=";

	private Spinner spiner_category;
	private SeekBar seekBarNoNews;
	private TextView tvNoNews;

	private final List<String> categories_names = new ArrayList<>();
	private final List<Integer> categories_ids = new ArrayList<>();
	private final hHandler mHandler = new hHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i(LOG, "create");
		super.onCreate(savedInstanceState);
		// Set first so that leaving before OK is pressed reports the setup as canceled to the
		// widget host.
		setResult(RESULT_CANCELED);
		// The editor is kept in a field so onClick can write the chosen settings with it.
		settings = getSharedPreferences("b92WidgetPreferences", 0);
		editor = settings.edit();
		editor.putInt("STOP_UPDATE", 1); // dok se podesava ne moze updateovanje
		editor.apply();

		Intent i = getIntent();
		if (i != null && i.hasExtra("appWidgetId")) {
			widget = i.getIntExtra("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
		}

		if (widget == AppWidgetManager.INVALID_APPWIDGET_ID) {
			finish();
			return;
		}

		setContentView(R.layout.widget_config);

		// Index 0 always holds latest news with id -1. The handler appends downloaded sections
		// after it, so each name and its id share the same index.
		categories_names.add(this.getString(R.string.latest_news));
		categories_ids.add(-1);

		// The download runs on its own thread, so the spinner starts with only the first entry
		// until the handler adds the rest.
		JSONDownloader sc = new JSONDownloader(feed, 1, mHandler);
		sc.start();

		spiner_category = (Spinner) this.findViewById(R.id.spinCategory);
		// The adapter wraps categories_names itself, so appending to that list and then calling
		// notifyDataSetChanged shows the new items.
		ArrayAdapter<String> adc = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories_names);
		adc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spiner_category.setAdapter(adc);

		seekBarNoNews = (SeekBar) findViewById(R.id.seekBarNoNews);
		// The range is 0 to 10, starting at 5, and the label below follows the current value.
		seekBarNoNews.setMax(10);
		seekBarNoNews.setProgress(5);
		tvNoNews = (TextView) findViewById(R.id.textView3);
		tvNoNews.setText("Broj vesti: " + 5);

		seekBarNoNews.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				tvNoNews.setText(getString(R.string.widget_no_news) + " " + progress);
			}
		});

		Button btnOK = (Button) findViewById(R.id.btnSetConfig);
		btnOK.setOnClickListener(this);

		context = this;
		awMenager = AppWidgetManager.getInstance(this);
		// Exact class names are compared, so each subclass matches only its own name.
		isList = awMenager.getAppWidgetInfo(widget).provider.getClassName().equals("net.b92.android.brisbane.B92WidgetList");
		isSmall = awMenager.getAppWidgetInfo(widget).provider.getClassName().equals("net.b92.android.brisbane.B92WidgetSmall");
		isTicker = awMenager.getAppWidgetInfo(widget).provider.getClassName().equals("net.b92.android.brisbane.B92Widget");
		isList4x2 = awMenager.getAppWidgetInfo(widget).provider.getClassName().equals("net.b92.android.brisbane.B92WidgetList4x2");
		isList4x4 = awMenager.getAppWidgetInfo(widget).provider.getClassName().equals("net.b92.android.brisbane.B92WidgetList4x4");

		// Only B92Widget keeps the news-count controls; the list and small widgets hide them and
		// save no count.
		if(!isTicker){
			seekBarNoNews.setVisibility(View.GONE);
			findViewById(R.id.textView3).setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Intent resultValue = new Intent();

		// nakon podesavanja pritisnuto ok
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);

		// WIDGETS_CATEGORY_IDS is a comma-terminated list of widgetId#categoryId entries, with
		// #count added for B92Widget. Example: widget 12 with latest news and count 5 appends
		// "12#-1#5,"; list widget 13 with section 4 then appends "13#4,". A new entry is appended
		// even when that widget id is already in the string.
		String str_ids = settings.getString("WIDGETS_CATEGORY_IDS", "");

		if(isTicker)
			str_ids += widget + "#" + categories_ids.get(spiner_category.getSelectedItemPosition())
					+ "#" + seekBarNoNews.getProgress() + ",";
		else
			str_ids += widget + "#" + categories_ids.get(spiner_category.getSelectedItemPosition())
					+ ",";

		editor.putString("WIDGETS_CATEGORY_IDS", str_ids);
		editor.putInt("STOP_UPDATE", 0);
		// commit writes synchronously, so the settings are stored before UpdateWidgetService is
		// started below.
		editor.commit();

		// ***** Update the widget for the user with selected settings.

		// Show progress bar while update is in progress.
		Intent intentUpdate = new Intent(context.getApplicationContext(), UpdateWidgetService.class);
		int layoutWidget = R.layout.widget_list;


		// appWidgetIds collects every instance of this widget's provider class. Only B92Widget
		// switches to the widget layout; the others keep widget_list.
		if (isList) {
			appWidgetIds = awMenager.getAppWidgetIds(new ComponentName(context, B92WidgetList.class));
		}
		else if(isSmall){
			appWidgetIds = awMenager.getAppWidgetIds(new ComponentName(context, B92WidgetSmall.class));
		}
		else if(isList4x2){
			appWidgetIds = awMenager.getAppWidgetIds(new ComponentName(context, B92WidgetList4x2.class));
		}
		else if(isList4x4){
			appWidgetIds = awMenager.getAppWidgetIds(new ComponentName(context, B92WidgetList4x4.class));
		}
		else {
			appWidgetIds = awMenager.getAppWidgetIds(new ComponentName(context, B92Widget.class));
			layoutWidget = R.layout.widget;
		}

		intentUpdate.putExtra("appWidgetIds", appWidgetIds);
		intentUpdate.putExtra("appWidgetId", widget);

		RemoteViews updateViews = new RemoteViews(context.getPackageName(), layoutWidget);
		updateViews.setTextViewText(R.id.tvWidgetHeader, "U\u010cITAVANJE");
		RemoteViews progressBar = new RemoteViews(context.getPackageName(), R.layout.widget_progress_bar);
		updateViews.removeAllViews(R.id.view_container);
		updateViews.addView(R.id.view_container, progressBar);

		// The refresh button broadcasts an update to this widget's own provider, carrying all of
		// that provider's ids.
		Intent upd = new Intent().setComponent(awMenager.getAppWidgetInfo(widget).provider);
		upd.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		upd.putExtra("appWidgetIds", appWidgetIds);
		upd.putExtra("appWidgetId", intentUpdate.getIntExtra("appWidgetId", 0));
		updateViews.setOnClickPendingIntent(R.id.btnWidgetUpdate,
				PendingIntent.getBroadcast(context, 0, upd, PendingIntent.FLAG_UPDATE_CURRENT));

		// Only the configured widget gets the loading view, while the service receives all ids of
		// its provider.
		awMenager.updateAppWidget(widget, updateViews);

		// Update the data in the widget
		context.startService(intentUpdate);

		setResult(RESULT_OK, resultValue);
		finish();
	}

	private static class hHandler extends Handler {
		private final WeakReference<ConfigWidget> mTarget;

		hHandler(ConfigWidget target) {
			mTarget = new WeakReference<>(target);
		}

		@Override
		public void handleMessage(Message msg) {
			final ConfigWidget target = mTarget.get();
			if (target != null) {
				try {
					JSONObject jo = (JSONObject) msg.obj;
					JSONArray ja = jo.getJSONArray("sections");

					for (int i = 0; i < ja.length(); i++) {
						JSONObject joo = ja.getJSONObject(i);
						target.categories_names.add(joo.getString("name"));
						target.categories_ids.add(joo.getInt("id"));
					}
				} catch (Exception e) {
					AlertDialog.Builder adb = new AlertDialog.Builder(target);
					adb.setMessage(R.string.error_loading).setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								target.finish();
							}
						}).show();
				}
				((ArrayAdapter<?>) target.spiner_category.getAdapter()).notifyDataSetChanged();
			}
		}
	}
}
