/*
 * Implements the list view on a RecyclerView inside a swipe-refresh layout, with a separate
 * refresh button for the error state. The constructor wires everything up: it sets up the adapter,
 * asks the listener for the next page when scrolling nears the end, and routes both the button and
 * a swipe to onRefreshClick. Controller calls switch between the loading, error and content states
 * by toggling the spinner and the button.
 */
package cubes.b92.screens.main.video.video_list.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.R;
import cubes.b92.databinding.LayoutNewsListBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.List;

public class VideoNewsListViewImpl extends BaseObservableView<VideoNewsListView.Listener>
        implements VideoNewsListView, RvListener {

    private LayoutNewsListBinding mBinding;
    private final RvAdapterVideoList mAdapter;

    public VideoNewsListViewImpl(LayoutInflater inflater,
                                 ViewGroup container) {

        mBinding = LayoutNewsListBinding.inflate(inflater, container, false);
        setRootView(mBinding.getRoot());

        mAdapter = new RvAdapterVideoList(this);

        RecyclerView recyclerView = mBinding.recyclerView;
        // A vertical LinearLayoutManager; the scroll listener also reads its positions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        //Pagination and load new page on recyclerView scroll if there are available pages
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Fires on every scroll event within four rows of the end; with 10 items and the
                // last visible at position 6, 6 + 4 >= 10 triggers it. Each row holds two videos.
                if (lastVisibleItem + 4 >= totalItemCount) {
                    getListener().loadNewPage();
                }
            }
        });

        // The refresh button is only made visible by showErrorLoadingState.
        mBinding.refresh.setOnClickListener(view -> getListener().onRefreshClick());

        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
    }

    // --------------------------
    //      RvListener
    // --------------------------

    @Override
    public void onVideoNewsClick(VideoNewsItem videoNewsItem) {
        getListener().onVideoClick(videoNewsItem);
    }

    @Override
    public void bindVideos(List<VideoNewsItem> videoNewsItems) {
        // Stops the swipe spinner and hides the error button before swapping in the rows, so a
        // successful load always leaves the content state.
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        mAdapter.setData(videoNewsItems);
    }

    @Override
    public void showLoadingState() {
        // The swipe spinner doubles as the full-list loading indicator.
        mBinding.swipeRefresh.setRefreshing(true);
        mBinding.refresh.setVisibility(View.GONE);
    }

    @Override
    public void showErrorLoadingState() {
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindNewPageVideos(List<VideoNewsItem> videoNewsItems) {
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        // Appending and the next-page indicator are handled by the adapter's base class.
        mAdapter.addNewVideoPage(videoNewsItems);
    }

    @Override
    public void showLoadingNewPage() {
        mAdapter.showLoadingNewPage();
    }

    @Override
    public void hideLoadingNewPage() {
        mAdapter.hideLoadingNewPage();
    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }
}
