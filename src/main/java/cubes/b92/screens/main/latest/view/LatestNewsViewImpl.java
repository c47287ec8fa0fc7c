/*
 * Renders the latest-news screen: a RecyclerView fed by RvAdapterLatestNewsList, a
 * swipe-to-refresh control with a retry button, a sticky ad slot and a category spinner, all wired
 * in the constructor to forward user actions to the registered listener. Row clicks arrive through
 * the RvListener callbacks and are passed on, and the scroll position drives paging requests. The
 * bind and show methods switch between the list, the progress spinner and the retry button.
 * clearBinding nulls the binding, so no other method may be called after it.
 */
package cubes.b92.screens.main.latest.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.R;
import cubes.b92.databinding.LayoutLatestNewsListBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.main.latest.domain.LatestCategoryItem;
import cubes.b92.screens.news_list.view.RvAdapterNewsList;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Implementing RvListener lets the adapter's rows report clicks here; each callback is relayed to
 * the screen listener.
 */
public class LatestNewsViewImpl extends BaseObservableView<LatestNewsView.Listener> implements LatestNewsView, RvListener {
    private final RvAdapterNewsList mRvAdapter;
    private final GoogleAdsManager mGoogleAdsManager;
    private LayoutLatestNewsListBinding mBinding;

    public LatestNewsViewImpl(LayoutInflater inflater,
                              ViewGroup container,
                              GoogleAdsManager adsManager) {
        mGoogleAdsManager = adsManager;
        mBinding = LayoutLatestNewsListBinding.inflate(inflater, container, false);
        setRootView(mBinding.getRoot());

        ViewUtils.setStatusBarPadding(mBinding.header);
        mBinding.logo.setOnClickListener(v -> getListener().onLogoClick());

        // The latest-specific subclass overrides the one-argument setData and addNewPage, so those
        // build LatestNewsRvItem rows.
        mRvAdapter = new RvAdapterLatestNewsList(this, adsManager);

        RecyclerView recyclerView = mBinding.recyclerView;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mRvAdapter);
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        super.onScrolled(rv, dx, dy);
                        int totalItemCount = layoutManager.getItemCount();
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        int visibleThreshold = 4;
                        // Example: with 20 items and last visible position 16, 16 + 4 >= 20 calls
                        // loadNewPage. The check runs on every scroll event inside that range,
                        // upward scrolls included, so the listener can receive repeated calls for
                        // the same page.
                        if (lastVisibleItem + visibleThreshold >= totalItemCount) {
                            getListener().loadNewPage();
                        }
                    }
                });

        mBinding.refresh.setOnClickListener(v -> getListener().onRefreshClick());
        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
    }

    @Override
    public void bindNews(List<NewsListItem> data, AdTargetingParams adTargetingParams) {
        // A first page stops the refresh spinner and hides the retry button before filling the
        // adapter, then loads the sticky ad with the same targeting params.
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        mRvAdapter.setData(data, adTargetingParams);
        mGoogleAdsManager.loadStickyAd(mBinding.layoutStickyAd, adTargetingParams);
        mBinding.recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingState() {
        // The list is hidden while the spinner runs, so rows from before the reload are not shown.
        mBinding.recyclerView.setVisibility(View.GONE);
        mBinding.swipeRefresh.setRefreshing(true);
        mBinding.refresh.setVisibility(View.GONE);
    }

    @Override
    public void showErrorLoadingState() {
        // On error the list stays hidden and the retry button appears; swipe-to-refresh also still
        // reaches onRefreshClick.
        mBinding.recyclerView.setVisibility(View.GONE);
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.VISIBLE);
    }


    @Override
    public void bindNewPageNews(List<NewsListItem> data) {
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        // Only appends rows; the paging footer is shown and hidden separately through
        // showLoadingNewPage and hideLoadingNewPage.
        mRvAdapter.addNewPage(data);
    }


    @Override
    public void showLoadingNewPage() {
        mRvAdapter.showLoadingNewPage();
    }


    @Override
    public void hideLoadingNewPage() {
        mRvAdapter.hideLoadingNewPage();
    }

    @Override
    public void clearBinding() {
        // Every other method dereferences mBinding, so any call after this throws
        // NullPointerException.
        mBinding = null;
    }

    @Override
    public void onNewsClick(NewsListItem id) {
        getListener().onNewsClick(id);
    }

    @Override
    public void setupSpinner(List<LatestCategoryItem> data) {
        // The filter row becomes visible only once categories are supplied.
        mBinding.filterLayout.setVisibility(View.VISIBLE);
        final List<String> titles = data.stream().map(LatestCategoryItem::title)
                .collect(Collectors.toList());
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getContext(),
                R.layout.spinner_latest_category_item,
                titles
        );
        adapter.setDropDownViewResource(R.layout.spinner_latest_category_item);

        Spinner spinner = mBinding.spinner;
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Titles were mapped from data in the same order, so spinner position i is the
                // matching category.
                final LatestCategoryItem item = data.get(i);
                // The old category's rows are cleared before the new load is requested, so they
                // are not shown while it runs.
                mRvAdapter.setData(Collections.emptyList());
                getListener().onLatestCategoryClick(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setSelection(0);
    }

    @Override
    public void onCommentIconClick(NewsListItem newsListItem) {
        getListener().onCommentsCountClick(newsListItem);
    }
}
