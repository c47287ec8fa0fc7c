/*
 * Renders an article's detail screen from a NewsDetails value. The article body is loaded as a URL
 * into a content WebView, with either a lead video WebView or a main image above it, then tags,
 * three related-news lists and ads. Subclasses supply the concrete views, adapters and tag layout
 * through abstract hooks that the constructor and showData call. Loading, error and content states
 * are switched by toggling the swipe-refresh spinner, a refresh button and the main content
 * container. Taps on links, images, tags and the refresh control go to the registered listener.
 */
package cubes.b92.screens.news_websites.common.view.news_details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cubes.b92.R;
import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.LayoutWebsiteNewsDetailsBinding;
import cubes.b92.domain.model.NewsDetails;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.ads.AdPosition;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.news_details.view.NewsDetailsView;
import cubes.b92.screens.video_details.WebChromeClientCustom;

import java.util.List;

public abstract class WebsiteNewsDetailsViewImpl extends BaseObservableView<NewsDetailsView.Listener> implements NewsDetailsView {

    private final LayoutWebsiteNewsDetailsBinding mBinding;
    private final BaseRelatedRvAdapter mAdapterPopular, mAdapterCategory, mAdapterRelated;
    private final GoogleAdsManager mGoogleAdsManager;

    /**
     * Null until showData runs; the image click handler and the load helpers read it.
     */
    protected NewsDetails mData;
    protected final LayoutInflater mInflater;

    public WebsiteNewsDetailsViewImpl(LayoutInflater inflater, WebChromeClientCustom webChromeClientCustom, GoogleAdsManager googleAdsManager) {
        mBinding = LayoutWebsiteNewsDetailsBinding.inflate(inflater);
        mInflater = inflater;
        setRootView(mBinding.getRoot());

        mGoogleAdsManager = googleAdsManager;

        mBinding.refresh.setOnClickListener(view -> getListener().onRefreshClick());

        // The subclass's content view replaces anything the layout placed in the container. The
        // abstract hooks called here run from the superclass constructor, so subclass field
        // initializers have not run yet and those hooks must not depend on them.
        mBinding.mainContent.removeAllViews();
        mBinding.mainContent.addView(getMainContentView());

        mAdapterPopular = getAdapterPopular();
        mAdapterCategory = getAdapterCategory();
        mAdapterRelated = getAdapterRelated();

        // Each list reports it cannot scroll vertically, so a vertical drag is left to the
        // enclosing scrolling content rather than consumed by the list.
        getRVPopular().setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        getRVCategory().setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        getRVRelated().setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        getRVRelated().setAdapter(mAdapterRelated);
        getRVPopular().setAdapter(mAdapterPopular);
        getRVCategory().setAdapter(mAdapterCategory);

        configureContentWebView(getContentWebView());
        configureLeadVideoWebView(getVideoLeadWebView(), webChromeClientCustom);

        View mainImageView = getMainImageView();
        if (mainImageView != null)
            mainImageView.setOnClickListener(view -> {
                // Guards against a tap before showData has set mData, or an article without an
                // image.
                if (mData != null && mData.image() != null)
                    getListener().openImage(mData.image());
            });

        configureSwipeRefresh(mBinding.swipeRefresh);
    }

    /**
     * Pulling down and tapping the refresh button both trigger the same listener refresh.
     */
    private void configureSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(() -> getListener().onRefreshClick());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureLeadVideoWebView(WebView webView, WebChromeClientCustom webChromeClientCustom) {
        webView.setWebChromeClient(webChromeClientCustom);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                handler.proceed("<USERNAME>", "<PASSWORD>");
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void configureContentWebView(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 50 keeps the spinner and hides content; from 50 on the content is
                // shown. For example, 30 shows loading and 50 shows the article.
                if (newProgress < 50)
                    showLoadingState();
                else
                    showMainContent();
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                handler.proceed("<USERNAME>", "<PASSWORD>");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Tools.log("url: " + url);

                if (url.contains("/gallery/")) {
                    getListener().openGallery(url);
                    return true;
                }

                if (url.contains("/images/")) {
                    getListener().openImage(url);
                    return true;
                }

                Tools.log("onUrlClick: " + url);
                getListener().openUrl(url);
                return true;
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Exposed to page script under the name "Mobile".
        webView.addJavascriptInterface(new Object() {
            // Called from the page's script; scrolls the container to the reported offset
            @JavascriptInterface
            public void onContentChanged(float height) {
                // The page reports the offset in dp. Scaling by densityDpi over the default
                // density of 160 gives pixels: at 480 dpi, 100 dp becomes 300 px.
                float px = convertDpToPixel(height, getContext());
                // JavaScript interface calls arrive off the UI thread, so the scroll is posted to
                // the container. The WebView's top is added so the offset is measured from the
                // container's top, not the page's.
                mBinding.mainContent.post(() -> {
                    int top = (int) (px + getContentWebView().getTop());
                    mBinding.mainContent.scrollTo(0, top);
                });
            }
        }, "Mobile");
    }

    /**
     * Stops the spinner and hides the refresh button because content is now visible.
     */
    private void showMainContent() {
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.mainContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingState() {
        mBinding.swipeRefresh.setRefreshing(true);
        mBinding.refresh.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the container's space while loading.
        mBinding.mainContent.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showErrorState() {
        mBinding.mainContent.setVisibility(View.INVISIBLE);
        mBinding.swipeRefresh.setRefreshing(false);
        // The refresh button becomes visible, and tapping it calls onRefreshClick.
        mBinding.refresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void showData(NewsDetails data) {
        // Stored first because loadWebView and loadMainImage read mData instead of taking a
        // parameter.
        mData = data;

        loadWebView();

        // Either the lead video or the image block is shown, never both.
        if (mData.hasLeadVideo()) {
            getVideoLeadWebView().loadUrl(mData.leadVideo());
            getVideoLeadWebView().setVisibility(View.VISIBLE);
            getImageItems().setVisibility(View.GONE);
        } else {
            getVideoLeadWebView().setVisibility(View.GONE);
            getImageItems().setVisibility(View.VISIBLE);
            loadMainImage();
        }

        showTags(getTagsViewContainer(), data.tags());
        mAdapterPopular.setData(data.popularNews());
        mAdapterCategory.setData(data.categoryNews());
        mAdapterRelated.setData(data.relatedNews());

        // Ads use the targeting parameters carried by the article. The sticky ad goes into the
        // fixed sticky layout, and subclasses place the rest through loadAds.
        mGoogleAdsManager.loadStickyAd(mBinding.stickyLayout, data.adTargetingParams());
        loadAds(data.adTargetingParams());
    }

    protected void loadAd(FrameLayout frameLayout, AdPosition position, AdTargetingParams adTargetingParams) {
        mGoogleAdsManager.loadAd(frameLayout, position, null, adTargetingParams);
    }

    private void loadWebView() {
        WebView webView = getContentWebView();
        webView.loadUrl(mData.getWebViewUrl());
    }

    /**
     * Skipped when the subclass has no main image view.
     */
    protected void loadMainImage() {
        ImageView imageView = getMainImageView();
        if (imageView != null)
            ViewUtils.loadImage(imageView, mData.image());
    }

    private void showTags(ViewGroup parent, List<TagItem> tags) {
        // Clearing first keeps repeated showData calls from stacking duplicate tags. An empty list
        // leaves the container empty.
        parent.removeAllViews();

        for (int i = 0; i < tags.size(); i++) {

            final TagItem tagItem = tags.get(i);

            // Only the final tag gets isLast true. With three tags, index 2 is last.
            View view = getTagView(tagItem, i == tags.size() - 1);
            parent.addView(view);
            // tagItem is captured per iteration, so each view reports its own tag.
            view.setOnClickListener(view1 -> getListener().onTagClick(tagItem));
        }
    }

    protected abstract RecyclerView getRVPopular();

    protected abstract RecyclerView getRVCategory();

    protected abstract RecyclerView getRVRelated();

    protected abstract BaseRelatedRvAdapter getAdapterPopular();

    protected abstract BaseRelatedRvAdapter getAdapterCategory();

    protected abstract BaseRelatedRvAdapter getAdapterRelated();

    protected abstract ViewGroup getTagsViewContainer();

    protected abstract View getTagView(TagItem tagItem, boolean isLast);

    protected abstract View getTagView(TagItem tagItem);

    protected abstract WebView getVideoLeadWebView();

    protected abstract void loadAds(AdTargetingParams adTargetingParams);

    protected abstract WebView getContentWebView();

    protected abstract ConstraintLayout getImageItems();

    protected abstract View getMainContentView();

    protected abstract ImageView getMainImageView();

    private static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
