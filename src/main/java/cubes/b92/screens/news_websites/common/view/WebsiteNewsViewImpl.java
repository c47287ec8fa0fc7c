/*
 * Inflates the shared news-list layout, attaches a subclass-supplied adapter to its RecyclerView,
 * and forwards user actions to the registered listener. Item taps arrive through RvListener and
 * are relayed to the matching WebsiteNewsView.Listener methods. Both the refresh button and the
 * swipe gesture report onRefreshClick. bindNews hands data to the adapter and loads the sticky ad
 * with the given targeting.
 */
package cubes.b92.screens.news_websites.common.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cubes.b92.R;
import cubes.b92.databinding.LayoutNewsListBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public abstract class WebsiteNewsViewImpl<WebsiteData, Listener extends WebsiteNewsView.Listener> extends BaseObservableView<Listener> implements WebsiteNewsView<WebsiteData, Listener>, RvListener {



    private LayoutNewsListBinding mBinding;
    /**
     * Protected so subclasses can build their adapters with it; it is assigned before getRvAdapter
     * is called.
     */
    protected final GoogleAdsManager mGoogleAdsManager;
    private final RvAdapterWebsiteNews<WebsiteData> mRvAdapter;


    public WebsiteNewsViewImpl(LayoutInflater inflater, ViewGroup parent, GoogleAdsManager googleAdsManager) {

        mGoogleAdsManager = googleAdsManager;

        mBinding = LayoutNewsListBinding.inflate(inflater, parent, false);
        setRootView(mBinding.getRoot());


        // getRvAdapter runs inside this constructor, before the subclass's own field initialisers
        // and constructor body. An implementation can rely on mGoogleAdsManager and the inflated
        // binding, but not on fields the subclass sets itself.
        mRvAdapter = getRvAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(mRvAdapter);

        // The button and the swipe gesture send the same callback, so both paths trigger one
        // refresh handler on the listener side.
        mBinding.refresh.setOnClickListener(v -> getListener().onRefreshClick());
        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
    }

    @Override
    public void bindNews(WebsiteData websiteData, AdTargetingParams adTargetingParams) {
        mRvAdapter.setData(websiteData);
                mGoogleAdsManager.loadStickyAd(mBinding.layoutStickyAd, adTargetingParams);
    }

    @Override
    public void showLoading() {
        mBinding.swipeRefresh.setRefreshing(true);
        // Starting the spinner also hides the refresh button, so after showLoading the two are
        // never visible together.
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
        // Every other method here dereferences mBinding, so none of them may be called after
        // clearBinding.
        mBinding = null;
    }

    //region RvListener

    @Override
    public void onNewsClick(NewsListItem newsListItem) {
        getListener().onNewsClick(newsListItem);
    }

    @Override
    public void onCommentIconClick(NewsListItem newsListItem) {
        getListener().onCommentIconClick(newsListItem);
    }

    @Override
    public void onVideoNewsClick(VideoNewsItem videoNewsItem) {
        // Names differ across the two interfaces: onVideoNewsClick becomes onVideoClick, and
        // onVideoTitleClick becomes showVideoPlatform.
        getListener().onVideoClick(videoNewsItem);
    }

    @Override
    public void onVideoTitleClick(VideoPlatform videoPlatform) {
        getListener().showVideoPlatform(videoPlatform);
    }

    //endregion

    protected abstract RvAdapterWebsiteNews<WebsiteData> getRvAdapter();

}
