/*
 * Hosts a WebView inside a list row and hands every navigation the page attempts to the row's
 * listener instead of navigating inside the row. The constructor installs the page client,
 * attaches the shared chrome client, and turns on JavaScript, automatic image loading and DOM
 * storage before anything loads. Content then arrives through one of two calls: loadWebViewUrl
 * fetches a page, and bindEmbed renders an HTML fragment against BASE_URL.
 */
package cubes.b92.screens.special.view.rv_items;

import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.RvSpecialWebviewBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class WebViewItemView extends BaseRvItemView<RvSpecialWebviewBinding, RvListener> implements RvItemView<RvSpecialWebviewBinding, RvListener> {

    private static final String BASE_URL = "https://api.portal.example/";

    public WebViewItemView(RvSpecialWebviewBinding binding, WebChromeClient webChromeClient) {
        super(binding);

        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                if (host != null && host.equalsIgnoreCase(Uri.parse(BASE_URL).getHost())) {
                    handler.proceed("example_user", "<password>");
                } else {
                    super.onReceivedHttpAuthRequest(view, handler, host, realm);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Tools.log("WebViewItemView shouldOverrideUrlLoading: " + url);
                Tools.log("WebViewItemView url: " + url);

                // /images/ is tested before /gallery/, so a URL containing both, such as
                // .../gallery/5/images/a.jpg, opens as a single image.
                if (url.contains("/images/")) {
                    getListener().openImage(url);

                    return true;

                } else if (url.contains("/gallery/")) {
                    getListener().openGallery(url);

                    return true;

                } else {
                    Tools.log("onUrlClick: " + url);

                    // Every branch returns true, so the WebView never loads the clicked URL itself
                    // and the listener decides what opens.
                    getListener().openUrl(url);

                    return true;
                }
            }
        });

        binding.webView.setWebChromeClient(webChromeClient);

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
    }

    @Override
    public void loadWebViewUrl(String url) {
        getViewBinding().webView.loadUrl(url);
    }

    @Override
    public void bindEmbed(String embed) {
        // The fragment is loaded with BASE_URL as its base, so relative links and resources inside
        // the embed resolve against that host. No history URL is passed.
        getViewBinding().webView.loadDataWithBaseURL(BASE_URL, embed, "text/html", "utf-8", null);
    }
}
