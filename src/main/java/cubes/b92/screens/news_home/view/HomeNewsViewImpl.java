/*
 * Implements the home news view on a RecyclerView layout with a swipe-to-refresh container, a
 * refresh button and a sticky ad slot. The adapter calls back into this class as its RvListener,
 * and each callback is forwarded to the listener from getListener, sometimes under a different
 * method name. bindNews gives the data to the adapter and passes its ad targeting parameters to
 * the sticky ad.
 */
package cubes.b92.screens.news_home.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.R;
import cubes.b92.databinding.LayoutNewsListBinding;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.HomeNews;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class HomeNewsViewImpl extends BaseObservableView<HomeNewsView.Listener> implements HomeNewsView, RvListener {

    private final RvAdapterHomeNews mRvAdapter;
    private final GoogleAdsManager mGoogleAdsManager;
    /**
     * Not final because clearBinding sets it to null, and the methods that touch the layout need
     * it to be non-null.
     */
    private LayoutNewsListBinding mBinding;

    public HomeNewsViewImpl(LayoutInflater inflater,
                            ViewGroup parent,
                            GoogleAdsManager googleAdsManager) {

        mGoogleAdsManager = googleAdsManager;
        // Inflated without attaching to the parent, because the fragment returns this root view
        // for the framework to attach.
        mBinding = LayoutNewsListBinding.inflate(inflater, parent, false);
        setRootView(mBinding.getRoot());

        // Passing this routes the item clicks of the adapter to the RvListener methods below.
        mRvAdapter = new RvAdapterHomeNews(this, googleAdsManager);

        RecyclerView recyclerView = mBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mRvAdapter);

        // The refresh button and the swipe gesture both lead to the same onRefreshClick.
        mBinding.refresh.setOnClickListener(v ->
                getListener().onRefreshClick());

        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
    }

    @Override
    public void bindNews(HomeNews homeNews) {
        mRvAdapter.setData(homeNews);
        mGoogleAdsManager.loadStickyAd(mBinding.layoutStickyAd, homeNews.adTargetingParams());
    }

    @Override
    public void showLoading() {
        mBinding.swipeRefresh.setRefreshing(true);
        // Showing the spinner also hides the refresh button, so the two never appear together
        // while loading.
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
        mBinding = null;
    }

    @Override
    public void onNewsClick(NewsListItem item) {
        getListener().onNewsClick(item);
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

    /**
     * Here, and in onVideoNewsClick and the two tag callbacks, the adapter callback name differs
     * from the listener method it forwards to.
     */
    @Override
    public void showLatest() {
        getListener().showLatestClick();
    }

    @Override
    public void onHoroscopeClick(HoroscopeItem item) {
        getListener().onHoroscopeClick(item);
    }

    @Override
    public void onCommentIconClick(NewsListItem item) {
        getListener().onCommentIconClick(item);
    }

    @Override
    public void onVideoNewsClick(VideoNewsItem item) {
        getListener().onVideoClick(item);
    }

    @Override
    public void onVideoTitleClick(VideoPlatform platform) {
        getListener().onVideoTitleClick(platform);
    }

    @Override
    public void onCategoryTitleClick(int categoryId, Category.Type type) {
        getListener().onCategoryTitleClick(categoryId, type);
    }

    @Override
    public void onSportTagItemClick(TagItem item) {
        getListener().onSportTagClick(item);
    }

    @Override
    public void onHomeTagItemClick(TagItem item) {
        getListener().onHomeTagClick(item);
    }
}
