/*
 * Refreshes home-screen news widgets from stored settings and one JSON download per widget.
 * onStart parses saved "widget#category#count" entries from shared preferences. Then, for each
 * widget id in the start intent, it picks a layout and item count by provider class and starts a
 * JSONDownloader whose Handler calls updateWidget or widgetUpdateFailed. Layout, count and size
 * settings live in fields shared by every widget, so each Handler copies its own captured values
 * back into them before building views. A widget with no stored entry gets an error view that
 * links to the configuration screen, and stopSelf is called once the loop has started all
 * downloads.
 */
package net.b92.android.brisbane;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;

import net.b92.android.brisbane.workers.JSONDownloader;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateWidgetService extends Service{
    
    /**
     * Parallel to categoryIds and noNews: index i in each list comes from the same stored entry,
     * so indexOf on this list gives the position to read in the other two.
     */
    final ArrayList<Integer> widgetIds = new ArrayList<Integer>();
    /**
     * Categories ids attached to the widgets.
     */
    final ArrayList<Integer> categoryIds = new ArrayList<Integer>();
    /**
     * Number of news to show for each widget. Used only for the ticker widgets.
     */
    final ArrayList<Integer> noNews =  new ArrayList<Integer>();
    /**
     * How many rows updateWidget builds; set per widget type in onStart and restored from the
     * captured copy in each Handler.
     */
    private int numberOfNews;
    /**
     * Ids from the start intent, put into every refresh intent built for the full-size views.
     */
    int[] allWidgetIds;
    /**
     * Codes for widgetUpdateFailed; any value other than ERROR_NETWORK_CONNECTION selects the
     * data-cleared texts.
     */
    private final int ERROR_NETWORK_CONNECTION = 0, ERROR_DATA_CLEARD = 1;
    int widgetItemLayoutId = R.layout.widget_news_item;
    Class classForUpdate = B92Widget.class;
    private int widgetLayoutId = R.layout.widget;
    int category_id;
    private String sectionName;
    AppWidgetManager appWidgetManager;
    /**
     * Provider flags, recomputed for each widget in onStart before its layout is chosen.
     */
    boolean isTicker;
    boolean isList;
    boolean isSmall;
    boolean isList4x2;
    boolean isList4x4;
    
    
    /**
     * Work happens here because onStartCommand below calls the base implementation, which passes
     * the intent to onStart; nothing is done unless the intent carries widget ids.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        //start only if widget ids were passed
        if (intent != null && intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
            
            //get all widgets
            SharedPreferences widgetPrefs = getSharedPreferences("b92WidgetPreferences", MODE_PRIVATE);
            
            category_id = -1;
            // STOP_UPDATE defaults to 1, and widgets found in storage are downloaded only when the
            // stored value is something other than 1.
            final int stopUpdate = widgetPrefs.getInt("STOP_UPDATE", 1);
            // Entries are comma separated, each "widgetId#categoryId" with an optional "#count";
            // for example "12#-1#3" gives widget 12, category -1 and 3 items.
            String[] sharedIdentifiers = widgetPrefs.getString("WIDGETS_CATEGORY_IDS", "").split(",");
            String[] widgetData;
            
            for(String widgetIdentifier : sharedIdentifiers) {
                widgetData = widgetIdentifier.split("#");
                //there must be at least 2 pieces of data "widget id" and "category id". If there are less, the widget data is not
                //saved properly
                if (widgetData.length < 2) {
                    continue;
                }
                // put all widget ids in the arrayList
                widgetIds.add(Integer.parseInt(widgetData[0]));
                // arrayList for categories ids
                categoryIds.add(Integer.parseInt(widgetData[1]));
                //number of news
                if (widgetData.length == 3) {
                    // A count of zero or less, or an entry without a count, falls back to 5 items.
                    if (Integer.parseInt(widgetData[2]) > 0) {
                        noNews.add(Integer.parseInt(widgetData[2]));
                    }else{
                        noNews.add(5);
                    }
                }else{
                    noNews.add(5);
                }
            }
            
            appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
            allWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            // An empty id array skips the loop and the stopSelf call inside this block.
            if (allWidgetIds.length > 0) {
                //update all widgets
                for (int widgetId : allWidgetIds) {

                    //-1 if no data is stored for this widget (the shared pref was cleared)
                    final int widgetPosition = widgetIds.indexOf(widgetId);
                    
                    try {
                        // A flag is true only when the provider class name matches that widget
                        // class exactly; any exception from the lookups is ignored and the flags
                        // keep the values they held before.
                        isTicker = appWidgetManager.getAppWidgetInfo(widgetId).provider.getClassName().equals("net.b92.android.brisbane.B92Widget");
                        isList = appWidgetManager.getAppWidgetInfo(widgetId).provider.getClassName().equals("net.b92.android.brisbane.B92WidgetList");
                        isSmall = appWidgetManager.getAppWidgetInfo(widgetId).provider.getClassName().equals("net.b92.android.brisbane.B92WidgetSmall");
                        isList4x2 = appWidgetManager.getAppWidgetInfo(widgetId).provider.getClassName().equals("net.b92.android.brisbane.B92WidgetList4x2");
                        isList4x4 = appWidgetManager.getAppWidgetInfo(widgetId).provider.getClassName().equals("net.b92.android.brisbane.B92WidgetList4x4");
                    }
                    catch (Exception e) {
                    }

                    // The three list types use the list layouts with fixed counts of 5, 3 or 7.
                    // Every other provider, the small one included, gets the ticker layout here;
                    // updateWidget swaps in the small layout itself.
                    if (isList) {
                        widgetLayoutId = R.layout.widget_list;
                        widgetItemLayoutId = R.layout.widget_news_list_item;
                        classForUpdate = B92WidgetList.class;
                        numberOfNews = 5;
                    }else if (isList4x2) {
                        numberOfNews = 3;
                        widgetLayoutId = R.layout.widget_list;
                        widgetItemLayoutId = R.layout.widget_news_list_item;
                        classForUpdate = B92WidgetList4x2.class;
                    }
                    else if(isList4x4)
                    {
                        numberOfNews = 7;
                        widgetLayoutId = R.layout.widget_list;
                        widgetItemLayoutId = R.layout.widget_news_list_item;
                        classForUpdate = B92WidgetList4x4.class;
                    }else{
                        widgetLayoutId = R.layout.widget;
                        widgetItemLayoutId = R.layout.widget_news_item;
                        classForUpdate = B92Widget.class;
                    }
                    // widgetPosition is -1 when the id has no stored entry, which leads to the
                    // data-cleared error.
                    if (widgetPosition != -1) {
                        if (stopUpdate != 1) {
                            String requestUrl;
                            category_id = categoryIds.get(widgetPosition);
                            // Category -1 requests the latest-news feed; any other id is placed
                            // into the section request.
                            if (category_id == -1) {
                                requestUrl = "https://api.newsportal.example/http/?n=news&m=LatestGet&c=&f=json&q=1%2C0%2C0";
                            } else {
                                sectionName = getString(R.string.home_page_long);
                                requestUrl = "https://api.newsportal.example/http/?n=news&m=SectionGet3&c=&f=json&q=" + category_id + "%2C0%2C1%2C0%2C0";
                            }
                            
                            // Only ticker widgets take their count from the stored entry; list
                            // widgets keep the fixed counts set above.
                            if (isTicker) {
                                this.numberOfNews = noNews.get(widgetPosition);
                            }
                            // Later passes of this loop overwrite the shared fields before any
                            // reply arrives, so this widget's values are captured in finals and
                            // written back when its handler runs.
                            final boolean small = isSmall;
                            final int layoutId = widgetLayoutId;
                            final int itemLayoutId = widgetItemLayoutId;
                            final Class updateClass = classForUpdate;
                            final int count = numberOfNews;
                            // The handler reads msg.arg1 as the widget id and msg.obj as the
                            // parsed response.
                            Handler h = new Handler() {
                                public void handleMessage(Message msg) {
                                    isSmall = small;
                                    widgetLayoutId = layoutId;
                                    widgetItemLayoutId = itemLayoutId;
                                    classForUpdate = updateClass;
                                    numberOfNews = count;
                                    try {
                                        JSONObject latestNews = (JSONObject) msg.obj;
                                        JSONArray news = latestNews.getJSONArray("news");
                                        // Looks the category up again by widget id to pick the
                                        // header: the "latest" string for -1, otherwise the
                                        // response's "section" field.
                                        int pos = widgetIds.indexOf(msg.arg1);
                                        
                                        category_id = categoryIds.get(pos);
                                        
                                        if (category_id == -1) {
                                            sectionName = getString(R.string.latest);
                                        } else {
                                            sectionName = latestNews.getString("section");
                                        }

                                        updateWidget(msg.arg1, news);
                                    } catch (Exception e) {
                                        // Any failure, such as a null response or a missing "news"
                                        // array, shows the network error view.
                                        widgetUpdateFailed(msg.arg1, ERROR_NETWORK_CONNECTION);
                                    }
                                }
                            };
                            
                            // The widget id is given as the downloader's id, and the handler reads
                            // msg.arg1 as that widget id.
                            JSONDownloader jsonDownloader = new JSONDownloader(requestUrl, widgetId, h);
                            jsonDownloader.start();
                        }
                    } else {
                        //no stored data for this widget, ask the user to configure it again
                        widgetUpdateFailed(widgetId, ERROR_DATA_CLEARD);
                    }
                }
                // stopSelf is called as soon as every download has been started, without waiting
                // for the replies.
                stopSelf();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Flags are replaced by 0 before the base call, which hands the intent on to onStart.
        return super.onStartCommand(intent, 0, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start intents.
        return null;
    }
    
    /**
     * Updates the widget with the received news.
     * @param widgetId
     * @param Items - array of received news
     */

    private void updateWidget(int widgetId, JSONArray Items) {

    	//big widget
        if (!isSmall) {
            // Full-size widgets get the upper-cased section name as header, and the old rows are
            // removed before the new ones are added.
            RemoteViews widgetRemoteViews = new RemoteViews(getApplicationContext().getPackageName(), widgetLayoutId);
            widgetRemoteViews.setTextViewText(R.id.tvWidgetHeader, sectionName.toUpperCase());
            //clearing the last news on each update
            widgetRemoteViews.removeAllViews(R.id.view_container);
            RemoteViews widgetNewsItemView;
            
            // The loop runs numberOfNews times; an index past the end of the array makes
            // getJSONObject throw, which is logged, so a short array just yields fewer rows. A
            // null row from getNewsView is skipped.
            for (int i = 0; i < numberOfNews; i++) {
                try {
                    widgetNewsItemView = getNewsView(Items.getJSONObject(i), widgetItemLayoutId);
                    if (widgetNewsItemView != null) {
                        widgetRemoteViews.addView(R.id.view_container, widgetNewsItemView);
                    }
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
            
            // The refresh button broadcasts APPWIDGET_UPDATE to the provider class with all ids
            // and this one. Request code 0 with FLAG_UPDATE_CURRENT means widgets of the same
            // provider class share one PendingIntent whose extras are replaced on each update.
            Intent refreshWidgetIntent = new Intent(getApplicationContext(), classForUpdate);
            refreshWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            refreshWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            refreshWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

            PendingIntent refreshWidgetPending = PendingIntent.getBroadcast(getApplicationContext(), 0, refreshWidgetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            widgetRemoteViews.setOnClickPendingIntent(R.id.btnWidgetUpdate, refreshWidgetPending);
            appWidgetManager.updateAppWidget(widgetId, widgetRemoteViews);
        }
        //small widget
        else{
            // Small widgets ignore the news and show only the section name; tapping the name or
            // the logo opens the main activity.
            widgetLayoutId = R.layout.widget_small;
            RemoteViews widgetRemoteViews = new RemoteViews(getApplicationContext().getPackageName(), widgetLayoutId);
            widgetRemoteViews.setTextViewText(R.id.tvSectionName, sectionName);
            Intent appIntent = new Intent("net.b92.android.brisbane.MainActivity");
            appIntent.setComponent(new ComponentName(getPackageName(), "net.b92.android.brisbane.MainActivity"));
            // The request code is the current time cast to int, which keeps this PendingIntent
            // apart from the fixed-code ones.
            PendingIntent appPending = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis(), appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            widgetRemoteViews.setOnClickPendingIntent(R.id.tvSectionName, appPending);
            widgetRemoteViews.setOnClickPendingIntent(R.id.imgSectionLogo, appPending);

            appWidgetManager.updateAppWidget(widgetId, widgetRemoteViews);
        }
    }

    /**
     * Builds one news row with its title, an image when the item has an "i96" entry, and taps that
     * open the article; it returns null on any failure so updateWidget skips the row.
     */
    private RemoteViews getNewsView(JSONObject news, int layoutId) {
        
        RemoteViews widgetNewsItemView =  new RemoteViews(getApplicationContext().getPackageName(), layoutId);
        try{
            final int newsId = news.getInt("id");
            widgetNewsItemView.setTextViewText(R.id.widgetTvNewsTitle1, news.getString("title"));
            
            Bitmap digestImage = null;
            
            if (!news.isNull("img")) {
                if (!news.getJSONObject("img").isNull("i96")) {
                    GetBitmapFromUrl bitmapDownloader = new GetBitmapFromUrl();
                    // get() waits for the download's result, so each row with an image is built
                    // only after its bitmap call returns.
                    digestImage = bitmapDownloader.execute("https://www.newsportal.example" + news.getJSONObject("img").getString("i96")).get();
                }
            }

            // When no bitmap was obtained, the bundled placeholder image is shown.
            widgetNewsItemView.setImageViewBitmap(R.id.widgetImgNewsIcon1, (digestImage == null) ? BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.default_digest_image_loading) : digestImage);

            Intent newsIntent = new Intent("net.b92.android.brisbane.ViewNewsActivity");
            newsIntent.setComponent(new ComponentName(getPackageName(), "net.b92.android.brisbane.ViewNewsActivity"));
            newsIntent.putExtra("id", newsId);
			newsIntent.putExtra("startedByTheWidget", true);
            newsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            
            // The news id serves as the request code, so each article keeps its own PendingIntent
            // and extras.
            PendingIntent newsPending = PendingIntent.getActivity(getApplicationContext(), newsId, newsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            widgetNewsItemView.setOnClickPendingIntent(R.id.widgetTvNewsTitle1, newsPending);
            widgetNewsItemView.setOnClickPendingIntent(R.id.widgetImgNewsIcon1, newsPending);
            return widgetNewsItemView;
            
        }catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Chooses the network texts for ERROR_NETWORK_CONNECTION and the data-cleared texts otherwise;
     * small widgets are left unchanged.
     */
    private void widgetUpdateFailed(int widgetId, int errorCode) {
        String errorTitle, errorDescription;
        if (errorCode == ERROR_NETWORK_CONNECTION) {
        	
            errorTitle = getApplicationContext().getResources().getString(R.string.widget_error_network_conection_title);
            errorDescription = getApplicationContext().getResources().getString(R.string.widget_error_network_conection_description);
        }else{
            errorTitle = getApplicationContext().getResources().getString(R.string.widget_error_data_cleard_title);
            errorDescription = getApplicationContext().getResources().getString(R.string.widget_error_data_cleard_description);
        }
        if (!isSmall) {
            RemoteViews widgetRemoteViews = new RemoteViews(getApplicationContext().getPackageName(), widgetLayoutId);
            widgetRemoteViews.setTextViewText(R.id.tvWidgetHeader, errorTitle);
            //remove previous views on each update
            widgetRemoteViews.removeAllViews(R.id.view_container);
            
            RemoteViews widgetNewsItemView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_error_description);
            widgetNewsItemView.setTextViewText(R.id.widgetErrorDescription, errorDescription);
            
            // Only the data-cleared case shows the configure button, which opens ConfigWidget for
            // this widget id; the widget id as request code keeps one intent per widget.
            if (errorCode == ERROR_DATA_CLEARD) {
                Intent startApp = new Intent("net.b92.android.brisbane.ConfigWidget");
                startApp.setComponent(new ComponentName(getPackageName(), "net.b92.android.brisbane.ConfigWidget"));
                startApp.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
                PendingIntent startAppFromWidget = PendingIntent.getActivity(getApplicationContext(), widgetId, startApp, PendingIntent.FLAG_UPDATE_CURRENT);
                widgetNewsItemView.setViewVisibility(R.id.btnWidgetStartConfig, View.VISIBLE);
                widgetNewsItemView.setOnClickPendingIntent(R.id.btnWidgetStartConfig, startAppFromWidget);
            }

            widgetRemoteViews.addView(R.id.view_container, widgetNewsItemView);
            Intent refreshWidgetIntent = new Intent(getApplicationContext(), classForUpdate);
            refreshWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            refreshWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            refreshWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            // The time-based request code keeps this refresh intent apart from the code-0 one set
            // in updateWidget.
            PendingIntent refreshWidgetPending = PendingIntent.getBroadcast(getApplicationContext(), (int) System.currentTimeMillis(), refreshWidgetIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            widgetRemoteViews.setOnClickPendingIntent(R.id.btnWidgetUpdate, refreshWidgetPending);

            appWidgetManager.updateAppWidget(widgetId, widgetRemoteViews);
        }
    }
}
