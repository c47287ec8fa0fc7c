package cubes.b92.common.di;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.common.notifications.NotificationsHelperMain;
import cubes.b92.data.source.local.LocalDataSource;
import cubes.b92.data.source.local.SharedPrefs;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.NewsApi;
import cubes.b92.data.source.remote.networking.bbc.BBCApi;
import cubes.b92.data.source.remote.networking.bbc.BBCRemoteDataSource;
import cubes.b92.screens.ads.GoogleAdsManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The objects that live as long as the application: one Retrofit over one OkHttp client and Gson,
 * the data sources (so the menu cache lives on across screens), analytics, ads, notifications and
 * the foreground observer.
 */
public class AppCompositionRoot {
    /**
     * The API host of the code's absolute URLs. NewsApi's paths are relative to it.
     */
    private static final String BASE_URL = "https://api.newsportal.example/";

    private final RemoteDataSource mRemoteDataSource;
    private final BBCRemoteDataSource mBBCRemoteDataSource;
    private final LocalDataSource mLocalDataSource;
    private final AnalyticsManager mAnalyticsManager = new AnalyticsManager();
    private final GoogleAdsManager mGoogleAdsManager = new GoogleAdsManager();
    private final AppLifecycleObserver mAppLifecycleObserver = new AppLifecycleObserver();
    private final NotificationsHelperMain mNotificationsHelper;

    public AppCompositionRoot(Application application) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Gson gson = new Gson();
        // The code names no host for the BBC hits, so they go to the API host as well.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Answers reach the screens on the main thread, whatever VM Retrofit thinks it runs on.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        mRemoteDataSource = new RemoteDataSource(retrofit.create(NewsApi.class));
        mBBCRemoteDataSource = new BBCRemoteDataSource(retrofit.create(BBCApi.class));
        mLocalDataSource = new LocalDataSource(new SharedPrefs(
                application.getSharedPreferences("news_prefs", Context.MODE_PRIVATE)));
        mNotificationsHelper = new NotificationsHelperMain(application);
    }

    public RemoteDataSource getRemoteDataSource() {
        return mRemoteDataSource;
    }

    public BBCRemoteDataSource getBBCRemoteDataSource() {
        return mBBCRemoteDataSource;
    }

    public LocalDataSource getLocalDataSource() {
        return mLocalDataSource;
    }

    public AnalyticsManager getAnalyticsManager() {
        return mAnalyticsManager;
    }

    public GoogleAdsManager getGoogleAdsManager() {
        return mGoogleAdsManager;
    }

    public AppLifecycleObserver getAppLifecycleObserver() {
        return mAppLifecycleObserver;
    }

    public NotificationsHelperMain getNotificationsHelper() {
        return mNotificationsHelper;
    }
}
