/*
 * Holds the objects of one activity. The navigator and the voted-comments observable are built
 * lazily, at most once per root. Every other request is handed to the application root, so data
 * sources, analytics, ads, notifications and the lifecycle observer are shared by all activities.
 */
package cubes.b92.common.di;

import androidx.fragment.app.FragmentActivity;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.common.notifications.NotificationsHelperMain;
import cubes.b92.data.source.local.LocalDataSource;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.data.source.remote.networking.bbc.BBCRemoteDataSource;
import cubes.b92.domain.comments.votes.VotedCommentsObservable;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;

/**
 * The objects of one activity: its navigator and voted-comments observable, made once per
 * activity, over the application's shared objects.
 */
public class ActivityCompositionRoot {
    private final FragmentActivity mActivity;
    private final AppCompositionRoot mAppCompositionRoot;
    private ScreenNavigator mScreenNavigator;
    private VotedCommentsObservable mVotedCommentsObservable;

    public ActivityCompositionRoot(FragmentActivity activity, AppCompositionRoot appCompositionRoot) {
        mActivity = activity;
        mAppCompositionRoot = appCompositionRoot;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    /**
     * Created on the first call and reused afterwards, so every screen of this activity navigates
     * through the same instance.
     */
    public ScreenNavigator getScreenNavigator() {
        if (mScreenNavigator == null) {
            mScreenNavigator = new ScreenNavigator(mActivity);
        }
        return mScreenNavigator;
    }

    /**
     * Built over the shared local data source but held per activity, so each activity has its own
     * observable while the stored votes underneath are the same.
     */
    public VotedCommentsObservable getVotedCommentsObservable() {
        if (mVotedCommentsObservable == null) {
            mVotedCommentsObservable = new VotedCommentsObservable(getLocalDataSource());
        }
        return mVotedCommentsObservable;
    }

    /**
     * This and the getters below delegate without caching and return the application root's single
     * instances.
     */
    public RemoteDataSource getRemoteDataSource() {
        return mAppCompositionRoot.getRemoteDataSource();
    }

    public LocalDataSource getLocalDataSource() {
        return mAppCompositionRoot.getLocalDataSource();
    }

    public AnalyticsManager getAnalyticsManager() {
        return mAppCompositionRoot.getAnalyticsManager();
    }

    public GoogleAdsManager getGoogleAdsManager() {
        return mAppCompositionRoot.getGoogleAdsManager();
    }

    public NotificationsHelperMain getNotificationsHelper() {
        return mAppCompositionRoot.getNotificationsHelper();
    }

    public AppLifecycleObserver getAppLifecycleObserver() {
        return mAppCompositionRoot.getAppLifecycleObserver();
    }

    /**
     * Returns the application's BBC source, which uses the same Retrofit instance and host as the
     * main remote source.
     */
    public BBCRemoteDataSource getBBCRemoteDateSource() {
        return mAppCompositionRoot.getBBCRemoteDataSource();
    }
}
