/*
 * Builds the single application-wide composition root at process start and exposes it, then
 * readies notifications and ads and hooks the foreground observer to the process lifecycle.
 */
package cubes.b92.common;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import cubes.b92.common.di.AppCompositionRoot;

public class NewsApplication extends Application {

    private AppCompositionRoot mCompositionRoot;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before the calls below, because each of them takes its object from this root.
        mCompositionRoot = new AppCompositionRoot(this);
        // The channel must exist before anything asks whether it is enabled.
        mCompositionRoot.getNotificationsHelper().createNotificationChannel();
        mCompositionRoot.getGoogleAdsManager().init(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mCompositionRoot.getAppLifecycleObserver());
    }

    public AppCompositionRoot getCompositionRoot() {
        return mCompositionRoot;
    }
}
