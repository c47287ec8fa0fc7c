/*
 * Implements VideoHomeNewsView over an inflated news-list layout. The layout holds a RecyclerView
 * backed by RvAdapterVideoHomeNews, a swipe-to-refresh spinner that serves as the loading
 * indicator, and a refresh button. The view acts as the RvListener for the adapter's rows and
 * forwards social network and video clicks to its registered listener. Both the button and the
 * swipe gesture lead to onRefreshClick.
 */
package cubes.b92.screens.main.video.video_home.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.R;
import cubes.b92.databinding.LayoutNewsListBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.main.video.domain.model.VideoHomeNews;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class VideoHomeNewsViewImpl extends BaseObservableView<VideoHomeNewsView.Listener> implements VideoHomeNewsView, RvListener {
    private LayoutNewsListBinding mBinding;
    private final RvAdapterVideoHomeNews mRvAdapter;
    private final GoogleAdsManager mGoogleAdsManager;

    public VideoHomeNewsViewImpl(LayoutInflater inflater, ViewGroup parent, GoogleAdsManager googleAdsManager) {
        mGoogleAdsManager = googleAdsManager;
        // attachToRoot is false because the fragment returns the root view and the container
        // attaches it.
        mBinding = LayoutNewsListBinding.inflate(inflater, parent, false);
        setRootView(mBinding.getRoot());
        // Passing this as the RvListener sends row clicks to this class, which relays them to the
        // screen listener.
        mRvAdapter = new RvAdapterVideoHomeNews(this, googleAdsManager);
        RecyclerView recyclerView = mBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mRvAdapter);

        // getListener is read at click time, so these handlers reach whichever listener is
        // registered then, which is the controller after its onStart.
        mBinding.refresh.setOnClickListener((View v) -> getListener().onRefreshClick());
        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
    }

    @Override
    public void bindNews(VideoHomeNews news) {
        mRvAdapter.setData(news);
    }

    @Override
    public void showLoading() {
        mBinding.swipeRefresh.setRefreshing(true);
        // Showing the spinner also hides the refresh button, so the two never appear together.
        hideRefresh();
    }

    @Override
    public void hideLoading() {
        mBinding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showRefresh() {
        mBinding.refresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRefresh() {
        mBinding.refresh.setVisibility(View.GONE);
    }

    @Override
    public void clearBinding() {
        // After this, bindNews still works through the adapter, but the loading and refresh
        // methods read mBinding and must not be called.
        mBinding = null;
    }

    @Override
    public void onInstagramClick() {
        getListener().onInstagramClick();
    }

    @Override
    public void onFacebookClick() {
        getListener().onFacebookClick();
    }

    @Override
    public void onTwitterClick() {
        getListener().onTwitterClick();
    }

    @Override
    public void onVideoNewsClick(VideoNewsItem video) {
        getListener().onVideoClick(video);
    }

    @Override
    public void onNewsClick(NewsListItem news) {

    }
}
