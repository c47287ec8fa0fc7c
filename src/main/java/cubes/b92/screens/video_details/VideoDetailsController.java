/*
 * Drives one video details page: onStart registers with the view and the use case, shows loading
 * and requests the details, and the use case's callbacks then fill the view or show an error.
 * Pause and resume flags decide when the selected video is reported to OnSelectedVideoListener and
 * when a view analytics event is logged, so each resumed period logs at most once after the data
 * exists. Click callbacks from the view open related videos or a URL through ScreenNavigator.
 */
package cubes.b92.screens.video_details;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.video_details.domain.GetVideoDetailsUseCase;
import cubes.b92.screens.video_details.domain.model.VideoDetails;
import cubes.b92.screens.video_details.view.VideoDetailsView;

import java.util.ArrayList;

public class VideoDetailsController implements VideoDetailsView.Listener, GetVideoDetailsUseCase.Listener {

    private final GetVideoDetailsUseCase mGetVideoDetailsUseCase;
    private final ScreenNavigator mScreenNavigator;
    private final AnalyticsManager mAnalyticsManager;

    /**
     * Set by bindView, which must come before onStart because onStart calls into the view.
     */
    private VideoDetailsView mView;
    private VideoDetails mData;
    private final OnSelectedVideoListener mOnSelectedVideoListener;

    /**
     * viewEventSent stops duplicate logging within one resumed period; resumedState tells a
     * success that arrives later whether the page is currently resumed.
     */
    private boolean viewEventSent = false;
    private boolean resumedState = false;

    public VideoDetailsController(
            GetVideoDetailsUseCase getVideoDetailsUseCase,
            ScreenNavigator screenNavigator,
            AnalyticsManager analyticsManager,
            OnSelectedVideoListener onSelectedVideoListener
    ) {
        mGetVideoDetailsUseCase = getVideoDetailsUseCase;
        mScreenNavigator = screenNavigator;
        mAnalyticsManager = analyticsManager;
        mOnSelectedVideoListener = onSelectedVideoListener;
    }

    public void bindView(VideoDetailsView view) {
        mView = view;
    }

    public void onStart() {
        mView.registerListener(this);
        mGetVideoDetailsUseCase.registerListener(this);
        mView.showLoadingState();
        mGetVideoDetailsUseCase.getVideoDetailsAndNotify();
    }

    public void onStop() {
        mView.unregisterListener(this);
        mGetVideoDetailsUseCase.unregisterListener(this);
    }

    public void onPause() {
        resumedState = false;
        // Clearing the flag lets the next resume log the view event again.
        viewEventSent = false;
    }

    public void onResume() {
        resumedState = true;
        // mData may still be null here; the listener receives it anyway, and logging then waits
        // for the success callback.
        mOnSelectedVideoListener.onVideoSelected(mData);
        if (mData != null) {
            sendAnalyticsEvent();
        }
    }

    public void sendAnalyticsEvent() {
        if (viewEventSent) {
            return;
        }
        // The name joins platform name, category name, id and title with slashes, so id 42 titled
        // News gives Video/<platform>/<category>/42/News; mData must be non-null.
        mAnalyticsManager.logEvent(
                AnalyticsEvent.video(
                        "Video/"
                                + mData.videoPlatform().name
                                + "/"
                                + mData.category().name()
                                + "/"
                                + mData.id()
                                + "/"
                                + mData.title()
                )
        );
        viewEventSent = true;
    }

    @Override
    public void onGetVideoDetailsSuccess(VideoDetails videoDetails) {
        mData = videoDetails;
        mView.showData(videoDetails);
        if (resumedState) {
            mOnSelectedVideoListener.onVideoSelected(mData);
            sendAnalyticsEvent();
        }
    }

    @Override
    public void onGetVideoDetailsFailed() {
        // A failed refresh keeps showing the earlier details instead of the error state.
        if (mData == null) {
            mView.showErrorState();
        } else {
            mView.showData(mData);
        }
    }

    @Override
    public void onRefreshClick() {
        mView.showLoadingState();
        mGetVideoDetailsUseCase.getVideoDetailsAndNotify();
    }

    @Override
    public void onRelatedVideoNewsClick(VideoNewsItem videoNewsItem) {
        // Gallery videos come first, then related ones, and the combined list goes to the
        // navigator with the clicked item; mData must already be loaded.
        ArrayList<VideoNewsItem> videoNewsItems = new ArrayList<>();
        videoNewsItems.addAll(mData.galleryVideos());
        videoNewsItems.addAll(mData.relatedVideos());
        mScreenNavigator.openVideoDetails(videoNewsItem, videoNewsItems);
    }

    @Override
    public void onShareClick(String url) {
        mScreenNavigator.openUrl(url);
    }

    public interface OnSelectedVideoListener {
        void onVideoSelected(VideoDetails videoDetails);
    }
}
