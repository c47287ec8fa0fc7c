/*
 * An app widget provider. On each update it starts UpdateWidgetService with the widget ids and,
 * while that runs, shows a loading header and a progress bar in view_container. Its refresh button
 * sends an update broadcast back to the same provider class, so each subclass refreshes itself.
 */
package net.b92.android.brisbane;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class B92Widget extends AppWidgetProvider{
	

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

		super.onUpdate(context, appWidgetManager, appWidgetIds);

		// Show progress bar while update is in progress.
		Intent intent = new Intent(context.getApplicationContext(), UpdateWidgetService.class);
		intent.putExtra("appWidgetIds", appWidgetIds);
		context.startService(intent);

		// Only the exact B92Widget class uses the widget layout; every subclass gets widget_list.
		int layoutWidget = this.getClass().getName().equals("net.b92.android.brisbane.B92Widget") ? R.layout.widget :
							R.layout.widget_list;

		RemoteViews updateViews = new RemoteViews(context.getPackageName(),layoutWidget);
		updateViews.setTextViewText(R.id.tvWidgetHeader, context.getText(R.string.loading_large));
		RemoteViews progressBar = new RemoteViews(context.getPackageName(),R.layout.widget_progress_bar);
		updateViews.removeAllViews(R.id.view_container);
		updateViews.addView(R.id.view_container, progressBar);

		// getClass() targets the runtime subclass. FLAG_UPDATE_CURRENT replaces the extras of an
		// existing pending intent with request code 0.
		Intent upd = new Intent(context, this.getClass());
		upd.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		upd.putExtra("appWidgetIds", appWidgetIds);
		upd.putExtra("appWidgetId", intent.getIntExtra("appWidgetId", 0));
		updateViews.setOnClickPendingIntent(R.id.btnWidgetUpdate,
				PendingIntent.getBroadcast(context, 0, upd, PendingIntent.FLAG_UPDATE_CURRENT));

		appWidgetManager.updateAppWidget(appWidgetIds, updateViews);
	}
	

}
