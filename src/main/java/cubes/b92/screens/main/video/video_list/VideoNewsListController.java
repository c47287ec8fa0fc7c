/*
 * Drives a paged list of videos for one category: onStart binds listeners and asks the use case
 * for page 1, and use-case callbacks then fill or extend the bound view. Page 1 results replace
 * mVideoList, while later pages are deduplicated against it and appended. currentPage, lastPage
 * and loadingNewPage are shared between the callbacks and loadNewPage so that only one next-page
 * request runs at a time. bindView must be called before onStart, because onStart uses mView at
 * once; onStop drops every listener and the view binding.
 */
package cubes.b92.screens.main.video.video_list;

import cubes.b92.common.AppLifecycleObserver;
import cubes.b92.common.tools.Tools;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.main.video.video_list.domain.GetVideosNewsListUseCase;
import cubes.b92.screens.main.video.video_list.domain.model.VideoNewsListData;
import cubes.b92.screens.main.video.video_list.view.VideoNewsListView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class VideoNewsListController implements VideoNewsListView.Listener,
        GetVideosNewsListUseCase.Listener,
        AppLifecycleObserver.Listener {

    public VideoNewsListController(String categoryName,
                                   GetVideosNewsListUseCase getVideosNewsListUseCase,
                                   ScreenNavigator screenNavigator,
                                   AppLifecycleObserver refreshListObservable) {
        this.mCategoryName = categoryName;
        this.mGetVideosNewsListUseCase = getVideosNewsListUseCase;
        this.mScreenNavigator = screenNavigator;
        this.mRefreshListObservable = refreshListObservable;

    }

    private final String mCategoryName;
    private VideoNewsListView mView;

    private final GetVideosNewsListUseCase mGetVideosNewsListUseCase;
    private final ScreenNavigator mScreenNavigator;
    private final AppLifecycleObserver mRefreshListObservable; //special observable to refresh list

    /**
     * Number of the last page received; loadNewPage asks for currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * Set from the last response; once true, loadNewPage stops requesting pages.
     */
    private boolean lastPage = false;
    /**
     * True while a next-page request is pending; it blocks further next-page requests and lets
     * stale next-page responses be recognised.
     */
    private boolean loadingNewPage = false;
    /**
     * Full list shown so far; it is also handed to the navigator so the details screen gets the
     * same videos.
     */
    private List<VideoNewsItem> mVideoList = new ArrayList<>();

    public void onStart() {
        mView.registerListener(this);
        mGetVideosNewsListUseCase.registerListener(this);
        // Requests page 1, so the response replaces the list and a recreated view is always bound
        // with the loaded videos.
        currentPage = 1;
        loadingNewPage = false;
        mGetVideosNewsListUseCase.getVideosAndNotify(currentPage);
        mRefreshListObservable.registerListener(this);
        mView.showLoadingState();
    }

    public void onStop() {
        mGetVideosNewsListUseCase.unregisterListener(this);
        mRefreshListObservable.unregisterListener(this);
        mView.unregisterListener(this);
        mView.clearBinding();
    }

    public void bindView(VideoNewsListView view) {
        this.mView = view;
    }

    private void showVideos() {
        mView.bindVideos(mVideoList);
    }

    // --------------------------
    //      GetVideosNewsListUseCase
    // --------------------------

    @Override
    public void onGetVideosListSuccess(VideoNewsListData videoNewsData) {
        // A later page that is no longer awaited belongs to an earlier load and is dropped.
        if (videoNewsData.pagination().page() > 1 && !loadingNewPage) return;
        log("Pagination, page: " + currentPage + ", last page: " + lastPage + ", NewsList: " + videoNewsData.videos().size());
        // Takes the page number from the response rather than from the request, so currentPage
        // follows what actually arrived.
        currentPage = videoNewsData.pagination().page();
        lastPage = videoNewsData.pagination().lastPage();
        // Page 1 (or anything lower) comes from onStart or a refresh and replaces the whole list.
        if (currentPage <= 1) {
            mVideoList = videoNewsData.videos();
            showVideos();
        } else {
            // Cleared here, on a failed page and when page 1 is asked for again, so loadNewPage
            // stays blocked until the pending page answers.
            loadingNewPage = false;
            //Filters out videos that are already in the list
            List<VideoNewsItem> newVideoList = videoNewsData.videos().stream()
                    .filter(videosItem -> mVideoList.stream()
                            .noneMatch(videosItem2 -> videosItem2.id() == videosItem.id())
                    ).collect(Collectors.toList());
            mView.hideLoadingNewPage();
            mView.bindNewPageVideos(newVideoList);
            // The list only grows with the filtered items, so a page 2 holding ids 5, 6 and 7
            // while 6 is already shown appends just 5 and 7.
            mVideoList.addAll(newVideoList);
        }
    }

    @Override
    public void onGetVideosListFailed(int page) {
        // A first-page failure shows the error state only when nothing has been loaded; otherwise
        // the old list is bound again, which also stops the refresh spinner.
        if (page <= 1) {
            if (mVideoList.isEmpty()) {
                mView.showErrorLoadingState();
            }else {
                mView.bindVideos(mVideoList);
            }
        } else if (loadingNewPage) {
            loadingNewPage = false;
            mView.hideLoadingNewPage();
        }
    }

    // --------------------------
    //      VideoNewsListView.Listener
    // --------------------------

    @Override
    public void onVideoClick(VideoNewsItem videoNewsItem) {
        // Passes the whole loaded list along with the clicked item.
        mScreenNavigator.openVideoDetails(videoNewsItem, mVideoList);
    }

    @Override
    public void onRefreshClick() {
        // Restarts from page 1 and releases any pending next-page guard, so a late next-page
        // answer is dropped by the check in onGetVideosListSuccess.
        currentPage = 1;
        loadingNewPage = false;
        mGetVideosNewsListUseCase.getVideosAndNotify(currentPage);
        mView.showLoadingState();
    }

    @Override
    public void loadNewPage() {
        // The view calls this on every scroll near the end, so this guard is what keeps requests
        // from piling up; with currentPage 2 it asks for page 3 once.
        if (!lastPage && !loadingNewPage) {
            loadingNewPage = true;
            mView.showLoadingNewPage();
            int newPage = currentPage + 1;
            mGetVideosNewsListUseCase.getVideosAndNotify(newPage);
        }
    }

    // --------------------------
    //      AppLifecycleObserver
    // --------------------------

    @Override
    public void reloadContent() {
        // A refresh from the app lifecycle observer is handled exactly like a user refresh.
        onRefreshClick();
    }

    private void log(String text) {
        Tools.log(mCategoryName + ", " + text);
    }
}
