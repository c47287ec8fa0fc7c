/*
 * Drives the video home screen by sitting between the view, the use case that fetches video home
 * news, and the app lifecycle observer. onStart registers this object with all three, shows
 * loading and requests the data. Results come back through onVideoHomeNewsLoaded or
 * onVideoHomeNewsLoadFailed. The last successful result is kept, so a failed reload can fall back
 * to it. bindView must be called before onStart, and onStop undoes the registrations. User clicks
 * come from the view and lead to a refetch or to navigation.
 */
package cubes.b92.screens.main.video.video_home;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.screens.common.Constants;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.video.domain.GetVideoHomeNewsUseCase;
import cubes.b92.screens.main.video.domain.model.VideoHomeNews;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.main.video.video_home.view.VideoHomeNewsView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class VideoHomeNewsController
        implements VideoHomeNewsView.Listener,
        GetVideoHomeNewsUseCase.Listener,
        AppLifecycleObserver.Listener {
    private final GetVideoHomeNewsUseCase mGetVideoHomeNewsUseCase;
    private final ScreenNavigator mScreenNavigator;
    private final AppLifecycleObserver mRefreshListObservable;
    /**
     * Stays null until the first successful load, and the failure handler uses that to choose
     * between showing the refresh button and re-showing old data.
     */
    private VideoHomeNews mVideoHomeNews;

    private VideoHomeNewsView mView;

    public VideoHomeNewsController(
            GetVideoHomeNewsUseCase mGetVideoHomeNewsUseCase,
            ScreenNavigator mScreenNavigator, AppLifecycleObserver refreshListObservable) {
        this.mGetVideoHomeNewsUseCase = mGetVideoHomeNewsUseCase;
        this.mScreenNavigator = mScreenNavigator;
        this.mRefreshListObservable = refreshListObservable;
    }

    public void onStart() {
        mView.registerListener(this);
        mGetVideoHomeNewsUseCase.registerListener(this);
        mRefreshListObservable.registerListener(this);
        // Loading is shown before the request, so a result delivered at once still ends with
        // hideLoading from either callback.
        mView.showLoading();
        mGetVideoHomeNewsUseCase.getVideoNewsAndNotify();
    }

    public void onStop() {
        mView.unregisterListener(this);
        // Listeners are removed from the view before its binding is cleared, so no view callback
        // reaches this controller afterwards.
        mView.clearBinding();
        mGetVideoHomeNewsUseCase.unregisterListener(this);
        mRefreshListObservable.unregisterListener(this);
    }

    public void bindView(VideoHomeNewsView view) {
        this.mView = view;
    }

    @Override
    public void onVideoHomeNewsLoaded(VideoHomeNews videoHomeNews) {
        this.mVideoHomeNews = videoHomeNews;
        showNews();
    }

    @Override
    public void onVideoHomeNewsLoadFailed() {
        // If the first load fails there is nothing to show, so only the refresh button appears. If
        // a reload fails after one success, the earlier news is bound again and both indicators
        // are hidden.
        if (mVideoHomeNews == null) {
            mView.hideLoading();
            mView.showRefresh();
        } else {
            showNews();
        }
    }

    @Override
    public void onVideoClick(VideoNewsItem video) {
        // The list follows the screen's order: main videos, then latest, then every section
        // flattened in order. Example: 3 main, 2 latest and sections of 4 and 1 give 10 items,
        // which lets the details screen move through every video on the page. This uses
        // mVideoHomeNews, which is set before any news is bound to the view.
        List<VideoNewsItem> videoList = new ArrayList<>();
        videoList.addAll(mVideoHomeNews.main());
        videoList.addAll(mVideoHomeNews.latest().videos());
        videoList.addAll(
                mVideoHomeNews.sections().stream().flatMap(section -> section.videos().stream()).collect(Collectors.toList())
        );
        mScreenNavigator.openVideoDetails(video, videoList);
    }

    @Override
    public void onRefreshClick() {
        mGetVideoHomeNewsUseCase.getVideoNewsAndNotify();
    }

    @Override
    public void onInstagramClick() {
        mScreenNavigator.openUrl(Constants.Instagram);
    }

    @Override
    public void onFacebookClick() {
        mScreenNavigator.openUrl(Constants.Facebook);
    }

    @Override
    public void onTwitterClick() {
        mScreenNavigator.openUrl(Constants.Twitter);
    }

    private void showNews() {
        mView.bindNews(mVideoHomeNews);
        mView.hideLoading();
        mView.hideRefresh();
    }

    /**
     * Called by the app lifecycle observer and triggers the same refetch as the refresh button.
     */
    @Override
    public void reloadContent() {
        onRefreshClick();
    }
}
