/*
 * Shared news list view: inflates the list layout, attaches a RecyclerView to the adapter a
 * subclass supplies, and forwards scroll, refresh and item clicks to the registered listener.
 * Controller calls switch the swipe spinner and the refresh button between loading, error and
 * loaded states and hand news to the adapter. The adapter factory runs inside this constructor, so
 * it runs before any subclass constructor body.
 */
package cubes.b92.screens.news_list.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.R;
import cubes.b92.databinding.LayoutNewsListBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.views.BaseObservableView;

import java.util.List;

public abstract class NewsListViewImpl extends BaseObservableView<NewsListView.Listener> implements NewsListView, RvListener {
  private final GoogleAdsManager mGoogleAdsManager;
  private LayoutNewsListBinding mBinding;
  /**
   * Set once from getRvAdapter and shared by the RecyclerView and every bind method.
   */
  private final RvAdapterNewsList mRvAdapter;

  public NewsListViewImpl(
      LayoutInflater inflater,
      ViewGroup rootView,
      GoogleAdsManager googleAdsManager,
      String name, String image, String description) {

    mGoogleAdsManager = googleAdsManager;
    // Inflated without attaching to rootView; its root becomes this view's root instead.
    mBinding = LayoutNewsListBinding.inflate(inflater, rootView, false);
    setRootView(mBinding.getRoot());

    // Name, image and description are only passed through to the subclass's adapter factory.
    mRvAdapter = getRvAdapter(googleAdsManager, name, image, description);

    RecyclerView recyclerView = mBinding.recyclerView;
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(mRvAdapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The check runs on every scroll callback in either direction, since dy is not checked, so
        // loadNewPage can be raised many times while the last rows stay visible.
        int totalItemCount = linearLayoutManager.getItemCount();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

        // ako je niz velicine 10 a find last visible 6 tj same number as item count prebaci je
        // ako je niz velicine 10 a find last visible 5 nastavi dalje
        if (lastVisibleItemPosition + 4 >= totalItemCount) {
          getListener().loadNewPage();
        }
      }
    });

    // The error-state refresh button and swipe-to-refresh both lead to the same onRefreshClick.
    mBinding.refresh.setOnClickListener(v -> getListener().onRefreshClick());

    mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
    mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
    mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
  }

  @Override
  public void bindNews(List<NewsListItem> news, AdTargetingParams adTargetingParams) {
    // Loaded state: stop the spinner and hide the error button before showing the data.
    mBinding.swipeRefresh.setRefreshing(false);
    mBinding.refresh.setVisibility(View.GONE);
    // Targeting params are stored on the adapter before it rebuilds the rows, and the same params
    // are used for the sticky ad.
    mRvAdapter.setData(news, adTargetingParams);
    mGoogleAdsManager.loadStickyAd(mBinding.layoutStickyAd, adTargetingParams);
  }

  @Override
  public void showLoadingState() {
    // Loading state shows only the swipe spinner; the error button stays hidden.
    mBinding.swipeRefresh.setRefreshing(true);
    mBinding.refresh.setVisibility(View.GONE);
  }

  @Override
  public void showErrorLoadingState() {
    mBinding.swipeRefresh.setRefreshing(false);
    // Error state replaces the spinner with the refresh button.
    mBinding.refresh.setVisibility(View.VISIBLE);
  }

  @Override
  public void bindNewPageNews(List<NewsListItem> news) {
    mBinding.swipeRefresh.setRefreshing(false);
    mBinding.refresh.setVisibility(View.GONE);
    // Page results are appended after the current rows rather than replacing them.
    mRvAdapter.addNewPage(news);
  }

  @Override
  public void showLoadingNewPage() {
    // The paging indicator lives in the adapter, separate from the swipe spinner.
    mRvAdapter.showLoadingNewPage();
  }

  @Override
  public void hideLoadingNewPage() {
    mRvAdapter.hideLoadingNewPage();
  }

  @Override
  public void clearBinding() {
    // After this, every state and bind method would read a null binding.
    mBinding = null;
  }

  @Override
  public void onNewsClick(NewsListItem item) {
    // Item clicks arriving through RvListener are forwarded unchanged to the screen listener.
    getListener().onNewsClick(item);
  }

  @Override
  public void onCommentIconClick(NewsListItem item) {
    getListener().onCommentIconClick(item);
  }

  /**
   * The returned adapter is kept for the life of the view and receives all later data.
   */
  public abstract RvAdapterNewsList getRvAdapter(GoogleAdsManager googleAdsManager, String name, String image, String description);

}
