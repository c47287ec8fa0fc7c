/*
 * View for the special page. It inflates the layout, sets up the list with RvAdapterSpecialList,
 * and acts as that adapter's RvListener, passing each row event on to the registered
 * SpecialListView.Listener. The refresh button and swipe-to-refresh both ask the listener for a
 * reload. bindNews, showLoadingState and showErrorLoadingState switch between the list, the
 * spinner and the refresh button.
 */
package cubes.b92.screens.special.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.R;
import cubes.b92.databinding.LayoutSpecialListBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.special.domain.model.SpecialData;

public class SpecialListViewImpl extends
        BaseObservableView<SpecialListView.Listener> implements SpecialListView, RvListener {

    private final SpecialBaseRvAdapter mRvAdapter;
    private LayoutSpecialListBinding mBinding;
    private final GoogleAdsManager mGoogleAdsManager;

    public SpecialListViewImpl(
            LayoutInflater inflater,
            ViewGroup parent,
            GoogleAdsManager googleAdsManager,
            WebChromeClient webChromeClient,
            Category.Website website
    ) {
        mGoogleAdsManager = googleAdsManager;
        mBinding = LayoutSpecialListBinding.inflate(inflater, parent, false);
        setRootView(mBinding.getRoot());
        // Sport and Putovanja pages get a light grey background, and all others get white.
        mBinding.getRoot().setBackgroundColor(website.isSportOrPutovanja() ? Color.parseColor("#f5f5f5") : Color.WHITE);
        // The view passes itself as the adapter's RvListener, so row taps come back through the
        // methods below.
        mRvAdapter = new RvAdapterSpecialList(this, googleAdsManager, webChromeClient, website);
        RecyclerView recyclerView = mBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mRvAdapter);
        // The button and the swipe gesture both lead to the same onRefreshClick callback.
        mBinding.refresh.setOnClickListener(view -> getListener().onRefreshClick());
        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
    }

    @Override
    public void bindNews(SpecialData data) {
        // Stops the spinner and hides the error button before showing the rows.
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        mRvAdapter.setData(data);
        // The sticky ad uses the same targeting params that the list ads get through setData.
        mGoogleAdsManager.loadStickyAd(mBinding.layoutStickyAd, data.adTargetingParams);
    }

    @Override
    public void showLoadingState() {
        mBinding.swipeRefresh.setRefreshing(true);
        mBinding.refresh.setVisibility(View.GONE);
    }

    @Override
    public void showErrorLoadingState() {
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearBinding() {
        // After this, any method that uses mBinding fails, so none of them may be called again.
        mBinding = null;
    }

    @Override
    public void onNewsClick(NewsListItem item) {
        getListener().onNewsClick(item);
    }

    @Override
    public void openImage(String url) {
        getListener().openImage(url);
    }

    @Override
    public void openGallery(String url) {
        getListener().openGallery(url);
    }

    @Override
    public void openUrl(String url) {
        getListener().openUrl(url);
    }

    @Override
    public void onCommentIconClick(NewsListItem item) {
        getListener().onCommentIconClick(item);
    }

    @Override
    public void onVideoNewsClick(VideoNewsItem videoNewsItem) {
        getListener().onVideoNewsClick(videoNewsItem);
    }
}
