/*
 * Builds the video details screen: a web view that plays the video, text fields, two lists of
 * related videos and share and copy buttons. The constructor wires the web view, adapters and
 * refresh controls once. showData then fills everything from a VideoDetails and starts loading the
 * page. Page-load progress from the chrome client switches between the loading state and the
 * content, so the content stays hidden until the video page is nearly loaded. User actions go out
 * through the listener returned by getListener.
 */
package cubes.b92.screens.video_details.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;

import cubes.b92.R;
import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.LayoutVideoNewsDetailsBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.video_details.WebChromeClientCustom;
import cubes.b92.screens.video_details.domain.model.VideoDetails;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class VideoDetailsViewImpl extends BaseObservableView<VideoDetailsView.Listener>
        implements VideoDetailsView {

    private final LayoutVideoNewsDetailsBinding mBinding;
    /**
     * Set by showData and null before it. isWebViewHost relies on this to refuse credentials
     * before any data has arrived.
     */
    private VideoDetails mData;
    private RvAdapterRelatedVideos mAdapterGallery;
    private RvAdapterRelatedVideos mAdapterRelated;

    public VideoDetailsViewImpl(LayoutInflater inflater, WebChromeClientCustom chromeClient) {
        mBinding = LayoutVideoNewsDetailsBinding.inflate(inflater);
        setRootView(mBinding.getRoot());

        var videoWebView = mBinding.videoWebView;

        // keep the loading state until the web view has almost finished loading
        chromeClient.setLoadingListener(progress -> {
            // Each progress update applies a state again. Below 99 the spinner stays, and at 99 or
            // 100 the content is shown.
            if (progress < 99) showLoadingState();
            else showMainContent();
        });

        videoWebView.setWebChromeClient(chromeClient);
        videoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Credentials are sent only when the requesting host matches the host of the video
                // page address. Any other host gets the default WebViewClient handling.
                if (isWebViewHost(host)) {
                    handler.proceed("<username>", "<password>");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }
        });

        WebSettings webSettings = videoWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // The adapters are created before any data arrives, so showData can call their setters
        // directly.
        setRelatedAdapters();

        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);

        // The pull gesture and the retry button both report the same refresh callback.
        mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
        mBinding.refresh.setOnClickListener(view -> getListener().onRefreshClick());
    }

    @Override
    public void showLoadingState() {
        mBinding.swipeRefresh.setRefreshing(true);
        mBinding.refresh.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the content, web view included, laid out while it is
        // hidden.
        mBinding.mainContent.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showErrorState() {
        mBinding.mainContent.setVisibility(View.INVISIBLE);
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.VISIBLE);
        // This white background replaces the platform background that showData set.
        mBinding.mainContent.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void showData(VideoDetails videoDetailsState) {
        mData = videoDetailsState;
        // Starting the load here is what makes the chrome client's progress move the screen from
        // loading to content.
        mBinding.videoWebView.loadUrl(mData.getWebViewUrl());
        mBinding.category.setText(mData.category().name());
        mBinding.description.setText(mData.description());
        mBinding.title.setText(mData.title());
        mBinding.dateAndTime.setText(mData.createdAt());
        mBinding.mainContent.setBackground(mData.videoPlatform().background);

        // Light platforms get black text and others get white. The date line uses the negated test
        // but gives the same colours.
        mBinding.description.setTextColor(mData.videoPlatform().isWhiteColor() ? Color.BLACK : Color.WHITE);
        mBinding.title.setTextColor(mData.videoPlatform().isWhiteColor() ? Color.BLACK : Color.WHITE);
        mBinding.dateAndTime.setTextColor(!mData.videoPlatform().isWhiteColor() ? Color.WHITE : Color.BLACK);

        setRelatedVideos();
        setGalleryVideos();
        setShareButtonsClick(mData.url());

        // The lambda reads mData when clicked, so it always copies the url of the latest data
        // shown.
        mBinding.copy.setOnClickListener(view -> copyText(mData.url()));
    }

    private boolean isWebViewHost(String host) {
        if (mData == null || host == null) return false;
        // The host comparison ignores case. With no data yet, or a null host, the method returns
        // false.
        String expected = Uri.parse(mData.getWebViewUrl()).getHost();
        return host.equalsIgnoreCase(expected);
    }

    private void showMainContent() {
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.mainContent.setVisibility(View.VISIBLE);
    }

    private void setRelatedAdapters() {
        mAdapterGallery = new RvAdapterRelatedVideos(new RvListener() {
            @Override
            public void onVideoNewsClick(VideoNewsItem videoNewsItem) {
                getListener().onRelatedVideoNewsClick(videoNewsItem);
            }
        });
        mBinding.galleryVideos.setAdapter(mAdapterGallery);
        // Overriding canScrollVertically stops the list from scrolling vertically by itself.
        mBinding.galleryVideos.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mAdapterRelated = new RvAdapterRelatedVideos(new RvListener() {
            @Override
            public void onVideoNewsClick(VideoNewsItem videoNewsItem) {
                getListener().onRelatedVideoNewsClick(videoNewsItem);
            }
        });
        mBinding.relatedVideos.setAdapter(mAdapterRelated);
        mBinding.relatedVideos.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    private void setGalleryVideos() {
        mAdapterGallery.setGalleryData(mData.galleryVideos());
        // Visibility follows the raw list, not the rows built from it. With exactly one gallery
        // item the adapter builds no rows, yet the list stays visible.
        mBinding.galleryVideos.setVisibility(mData.galleryVideos().isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void setRelatedVideos() {
        mAdapterRelated.setRelatedData(mData.relatedVideos());

        boolean empty = mData.relatedVideos().isEmpty();

        mBinding.relatedTitleLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBinding.relatedVideos.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void setShareButtonsClick(String articleUrl) {
        String secondArticleUrl;
        try {
            // The link is encoded once and appended as a query value by every share button. If
            // encoding throws, the method returns before setting any listener, so earlier handlers
            // remain.
            secondArticleUrl = URLEncoder.encode(articleUrl, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        mBinding.facebook.setOnClickListener(view -> {
            String facebookUrl = "https://www.facebook.com/sharer.php?u=";
            getListener().onShareClick(facebookUrl + secondArticleUrl);
        });

        mBinding.twitter.setOnClickListener(view -> {
            String twitterUrl = "https://twitter.com/intent/tweet?url=";
            getListener().onShareClick(twitterUrl + secondArticleUrl);
        });

        mBinding.linkedin.setOnClickListener(view -> {
            String linkedInUrl = "https://linkedin.com/shareArticle?mini=true&url=";
            getListener().onShareClick(linkedInUrl + secondArticleUrl);
        });

        mBinding.mail.setOnClickListener(view -> {
            // The subject is encoded with Uri.encode, while the body reuses the URLEncoder result.
            // The title is read from mData at click time.
            String mailUrl = "mailto:?subject=" + Uri.encode(mData.title());
            String body = "&body=";
            getListener().onShareClick(mailUrl + body + secondArticleUrl);
        });
    }

    private void copyText(String articleUrl) {
        // Puts the url on the system clipboard as labelled plain text, then shows a confirmation
        // message through Tools.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Link for share", articleUrl);
        clipboard.setPrimaryClip(clip);
        Tools.showMessage(getContext(), "Uspešno ste kopirali link za share.");
    }
}
