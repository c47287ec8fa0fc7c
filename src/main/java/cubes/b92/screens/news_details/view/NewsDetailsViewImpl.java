/*
 * Renders one article. The constructor wires click handlers, two web views and three non-scrolling
 * lists, then showData fills every section from a NewsDetails and requests ads for it. The loaded
 * NewsDetails is kept in mData and read later by click handlers and web-view callbacks, so those
 * have nothing to act on until showData has run. Loading, error and content states swap visibility
 * between the swipe-refresh spinner, the refresh button and mainContent, and the content web
 * view's load progress also toggles them. Every user action is forwarded to the single listener
 * rather than handled here.
 */
package cubes.b92.screens.news_details.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cubes.b92.R;
import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.LayoutNewsDetailsBinding;
import cubes.b92.databinding.LayoutTagItemBinding;
import cubes.b92.domain.model.Comment;
import cubes.b92.domain.model.NewsDetails;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.ads.AdPosition;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.video_details.WebChromeClientCustom;

import java.util.List;

public class NewsDetailsViewImpl extends BaseObservableView<NewsDetailsView.Listener> implements NewsDetailsView {

    private final LayoutNewsDetailsBinding mBinding;
    private final GoogleAdsManager mGoogleAdsManager;
    private RvAdapterRelatedNews mAdapterPopularNews;
    private RvAdapterRelatedNews mAdapterCategoryNews;
    private RvAdapterRelatedNews mAdapterRelatedNews;
    /**
     * Last article passed to showData; it is null before the first call, which is why the image
     * click and the auth callbacks check it.
     */
    private NewsDetails mData;

    public NewsDetailsViewImpl(LayoutInflater inflater,
                               GoogleAdsManager googleAdsManager,
                               WebChromeClientCustom webChrome) {
        mBinding = LayoutNewsDetailsBinding.inflate(inflater);
        mGoogleAdsManager = googleAdsManager;
        setRootView(mBinding.getRoot());
        // Both the refresh button shown in the error state and the pull-to-refresh gesture below
        // ask the listener to reload.
        mBinding.refresh.setOnClickListener(v -> getListener().onRefreshClick());
        configureContentWebView();
        configureLeadVideoWebView(webChrome);
        setPopularNewsRv();
        setCategoryNewsRv();
        setRelatedNewsRv();
        // Before showData mData is null, so a tap on the image does nothing until an article with
        // an image has arrived.
        mBinding.image.setOnClickListener(v -> {
            if (mData != null && mData.image() != null)
                getListener().openImage(mData.image());
        });
        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
    }

    private void setPopularNewsRv() {
        mAdapterPopularNews = new RvAdapterRelatedNews(new RvListener() {
            @Override
            public void onNewsClick(NewsListItem item) {
                getListener().onRelatedNewsClick(item);
            }

            @Override
            public void onCommentIconClick(NewsListItem item) {
                getListener().onCommentIconClick(item);
            }
        });
        mBinding.rvPopularNews.setAdapter(mAdapterPopularNews);
        // Vertical scrolling is turned off so the list does not scroll on its own; scrolling is
        // left to the enclosing mainContent.
        mBinding.rvPopularNews.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    private void setCategoryNewsRv() {
        // Clicks in the category list go to the same listener callbacks as the popular and related
        // lists.
        mAdapterCategoryNews = new RvAdapterRelatedNews(new RvListener() {
            @Override
            public void onNewsClick(NewsListItem item) {
                getListener().onRelatedNewsClick(item);
            }

            @Override
            public void onCommentIconClick(NewsListItem item) {
                getListener().onCommentIconClick(item);
            }
        });
        mBinding.rvCategoryNews.setAdapter(mAdapterCategoryNews);
        mBinding.rvCategoryNews.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    private void setRelatedNewsRv() {
        mAdapterRelatedNews = new RvAdapterRelatedNews(new RvListener() {
            @Override
            public void onNewsClick(NewsListItem item) {
                getListener().onRelatedNewsClick(item);
            }

            @Override
            public void onCommentIconClick(NewsListItem item) {
                getListener().onCommentIconClick(item);
            }
        });
        mBinding.rvRelatedNews.setAdapter(mAdapterRelatedNews);
        mBinding.rvRelatedNews.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    private void showMainContent() {
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.mainContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingState() {
        // Content becomes INVISIBLE rather than GONE, so it keeps its space while the spinner
        // runs; the content web view's progress callback also calls this.
        mBinding.swipeRefresh.setRefreshing(true);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.mainContent.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showErrorState() {
        mBinding.mainContent.setVisibility(View.INVISIBLE);
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.VISIBLE);
    }

    /**
     * Scales dp by densityDpi over the 160 dpi baseline. At 480 dpi the factor is 3, so 100 dp
     * becomes 300 px.
     */
    private static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public void showData(NewsDetails data) {
        mData = data;

        // A lead video replaces the whole image block; otherwise the image and its source caption
        // are shown and the image becomes the tap target.
        if (mData.hasLeadVideo()) {
            mBinding.leadVideo.loadUrl(mData.leadVideo());
            mBinding.leadVideo.setVisibility(View.VISIBLE);
            mBinding.imageItems.setVisibility(View.GONE);
        } else {
            mBinding.leadVideo.setVisibility(View.GONE);
            mBinding.imageItems.setVisibility(View.VISIBLE);
            ViewUtils.loadImage(mBinding.image, mData.image());
            mBinding.imageSource.setText(mData.imageSource());
        }

        // Both counters show the same number, and a tap on either opens the comment list when
        // comments exist or the comment form otherwise.
        mBinding.commentsCount1.setText(String.valueOf(mData.commentsCount()));
        mBinding.commentsCount2.setText(String.valueOf(mData.commentsCount()));
        mBinding.leaveComment.setOnClickListener(v -> getListener().onLeaveCommentClick());
        mBinding.commentsCount1.setOnClickListener(v -> onCommentsCountClick());
        mBinding.commentsCount2.setOnClickListener(v -> onCommentsCountClick());
        mBinding.allComments.setOnClickListener(v -> getListener().openComments());
        // The all-comments link depends on existing comments, while the top counter and the
        // comments section depend only on whether comments are enabled.
        mBinding.allComments.setVisibility(mData.hasComments() ? View.VISIBLE : View.GONE);
        mBinding.commentsCount1.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);
        mBinding.commentsLayout.setVisibility(mData.commentsEnabled() ? View.VISIBLE : View.GONE);

        ViewUtils.setLiveDetailsTitleText(mBinding.title, mData.title(), mData.isLive());
        mBinding.description.setText(mData.description());
        mBinding.category.setText(mData.category().subcategory().name());
        // Passes the subcategory name and id plus a combined title. For example, category News
        // with subcategory World gives News/World.
        mBinding.category.setOnClickListener(v -> getListener().onCategoryClick(
                mData.category().subcategory().name(),
                mData.category().subcategory().id(),
                mData.category().name() + "/" + mData.category().subcategory().name()));
        mBinding.date.setText(getContext().
                getString(R.string.date_and_time, mData.createdAt(), mData.createdAtTime()));
        // Loading the body URL starts the progress callbacks that switch from the loading state to
        // mainContent.
        mBinding.webView.loadUrl(mData.getWebViewUrl());
        showTags(mData.tags());
        showAuthorItems();
        showPopular(mData.popularNews());
        showRelated(mData.relatedNews());
        showCategoryNews(mData);
        // Ads are requested again on every showData call, using this article's targeting
        // parameters.
        loadAds(mData.adTargetingParams());
    }

    private void onCommentsCountClick() {
        // This listener is attached only in showData, so mData is already set when it runs.
        if (mData.hasComments()){
            getListener().openComments();
        } else {
            getListener().onLeaveCommentClick();
        }
    }

    private void showAuthorItems() {
        // The author image is loaded even when hidden, and the author layout stays clickable
        // either way. Without an author, the name text is left as it was and only the label before
        // it is hidden.
        mBinding.imageAuthor.setVisibility(mData.hasAuthorImage() ? View.VISIBLE : View.GONE);
        ViewUtils.loadImage(mBinding.imageAuthor, mData.authorImage());
        mBinding.authorLayout.setOnClickListener(v ->
                getListener().onAuthorClick(mData.authorName(), mData.authorId()));
        if (mData.hasAuthor()) {
            mBinding.author.setText(mData.authorName());
            mBinding.authorBeforeName.setVisibility(View.VISIBLE);
        } else {
            mBinding.authorBeforeName.setVisibility(View.GONE);
        }
        if (mData.hasSource()){
            mBinding.source.setText(mData.source());
            mBinding.sourceLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.sourceLayout.setVisibility(View.GONE);
        }
    }

    private void loadAds(AdTargetingParams params) {
        // Three fixed in-article slots plus a sticky banner, all sharing the same targeting
        // parameters.
        loadAd(mBinding.adContainerTop,AdPosition.ARTICLE_TOP, params);
        loadAd(mBinding.adContainerMiddle,AdPosition.ARTICLE_MIDDLE, params);
        loadAd(mBinding.adContainerBottom,AdPosition.ARTICLE_BOTTOM, params);
        mGoogleAdsManager.loadStickyAd(mBinding.stickyLayout, params);
    }

    private void loadAd(FrameLayout layout, AdPosition position, AdTargetingParams params) {
        mGoogleAdsManager.loadAd(layout, position, null, params);
    }

    private void showPopular(List<NewsListItem> data) {
        // The adapter ignores an empty list, so only the section title is hidden here; rows from
        // an earlier article stay in the adapter.
        mAdapterPopularNews.setPopularData(data);
        mBinding.popularTitleLayout.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showRelated(List<NewsListItem> data) {
        mAdapterRelatedNews.setRelatedData(data);
        mBinding.relatedTitleLayout.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showCategoryNews(NewsDetails data) {
        mAdapterCategoryNews.setCategoryData(data.categoryNews());
        // The section title uses the parent category name, not the subcategory shown at the top of
        // the article.
        if (data.categoryNews().isEmpty()){
            mBinding.categoryTitleLayout.setVisibility(View.GONE);
        } else {
            mBinding.categoryTitle.setText(data.category().name());
            mBinding.categoryTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showTags(List<TagItem> tag) {
        // Clearing first keeps repeated showData calls from stacking tags from earlier articles.
        // Each inflated tag is attached straight to the container.
        mBinding.tagsViewContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (TagItem item: tag) {
            LayoutTagItemBinding binding = LayoutTagItemBinding
                    .inflate(inflater, mBinding.tagsViewContainer, true);
            binding.tag.setText(getContext().getResources().getString(R.string.tag, item.title()));
            binding.getRoot().setOnClickListener(v -> {
                getListener().onTagClick(item);
            });
        }
    }

    @Override
    public void updateComments(List<Comment> comments) {
        for (Comment c: comments) {

            updateCommentView(c);


        }
    }

    @Override
    public void updateComment(Comment comment) {
        updateCommentView(comment);
    }

    private void updateCommentView(Comment comment) {

    }

    /**
     * Compares the URL's host with the given host, ignoring case, so hosts that differ only in
     * letter case still match. A null host or URL, or a URL without a host, gives false.
     */
    private static boolean isHostOf(String host, String url) {
        if (host == null || url == null) return false;
        String urlHost = Uri.parse(url).getHost();
        return urlHost != null && urlHost.equalsIgnoreCase(host);
    }

    private void configureLeadVideoWebView(WebChromeClientCustom customWebClient) {
        WebView leadVideoWebView = mBinding.leadVideo;
        // The chrome client comes from the caller; this view only attaches it.
        leadVideoWebView.setWebChromeClient(customWebClient);

        leadVideoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                if (mData != null && isHostOf(host, mData.leadVideo())) {
                    handler.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }
        });

        WebSettings settings = leadVideoWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    private void configureContentWebView() {

        WebView contentWebView = mBinding.webView;
        // Exposed to the page's script under the name Mobile, so the page reaches it as
        // Mobile.onContentChanged(height).
        contentWebView.addJavascriptInterface(new Object() {
            // Called from the page's script; scrolls the content to the reported offset (in dp)
            @JavascriptInterface
            public void onContentChanged(float height){
                // Bridge methods run off the main thread, so the scroll is posted to mainContent.
                // The offset is added to the web view's top so it counts from the start of the
                // article body. For example, a top of 600 px plus 100 dp at 3x gives scrollY 900.
                final float px = convertDpToPixel(height, getContext());
                mBinding.mainContent.post(() -> {
                    int scrollY = (int) (mBinding.webView.getTop() + px);
                    mBinding.mainContent.scrollTo(0, scrollY);
                });
            }
        }, "Mobile");
        contentWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 50% the page counts as still loading, and from 50% on mainContent is
                // shown. For example, 30 keeps the spinner and 60 hides it, so the body appears
                // before it has fully loaded.
                if (newProgress < 50){
                    showLoadingState();
                } else {
                    showMainContent();
                }
            }
        });

        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Same host check as the lead video, against the article body URL.
                if (mData != null && isHostOf(host, mData.getWebViewUrl())) {
                    handler.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every link is handled here and true is always returned, so the web view never
                // navigates by itself. The checks run in order: a URL containing /images/ opens
                // the image viewer even if it also contains /gallery/, gallery URLs open the
                // gallery, and anything else goes to openUrl.
                String url = request.getUrl().toString();

                Tools.log("url: " + url);
                if (url.contains("/images/")) {
                    getListener().openImage(url);
                    return true;
                }

                if (url.contains("/gallery/")) {
                    getListener().openGallery(url);
                    return true;
                }

                Tools.log("onUrlClick: " + url);
                getListener().openUrl(url);

                return true;
            }
        });

        WebSettings settings = contentWebView.getSettings();
        settings.setTextZoom(100);
        // JavaScript must stay enabled for the page to reach the Mobile bridge.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

    }
}
