/*
 * Renders the horoscope details: a title, an image, four period buttons, a sign slider and a
 * WebView that shows the horoscope page. Clicks on back, refresh, the period buttons, a slider
 * sign or a link inside the page are forwarded to the registered listener rather than handled
 * here. The controller drives visibility through the loading, error and data methods. The WebView
 * client reveals the page and the slider once a page finishes loading. mPageHost records the host
 * of the last loaded URL so that HTTP auth is answered only for that host.
 */
package cubes.b92.screens.horoscope;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cubes.b92.databinding.LayoutHoroscopeDetailsBinding;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.horoscope.domain.model.HoroscopeDetails;
import cubes.b92.screens.news_home.view.rv_items.horoscope.RvAdapterSliderHoroscope;

import java.util.List;

public class HoroscopeViewImpl extends BaseObservableView<HoroscopeView.Listener> implements HoroscopeView {

    private final LayoutHoroscopeDetailsBinding mBinding;
    private final RvAdapterSliderHoroscope mAdapter;
    /**
     * Null when the last loaded URL was null; in that case every auth request is cancelled.
     */
    private String mPageHost;

    public HoroscopeViewImpl(LayoutInflater inflater) {
        mBinding = LayoutHoroscopeDetailsBinding.inflate(inflater);

        setRootView(mBinding.getRoot());

        configureWebView();

        // getListener is read at click time, so the listener registered at that moment gets the
        // event.
        mBinding.backIcon.setOnClickListener(v -> getListener().onBackClick());

        mBinding.refresh.setOnClickListener(v -> getListener().onRefreshClick());

        mBinding.day.setOnClickListener(v -> onTimePeriodClick(TimePeriod.DAY));

        mBinding.week.setOnClickListener(v -> onTimePeriodClick(TimePeriod.WEEK));

        mBinding.month.setOnClickListener(v -> onTimePeriodClick(TimePeriod.MONTH));

        mBinding.year.setOnClickListener(v -> onTimePeriodClick(TimePeriod.YEAR));

        // Slider clicks pass on only the sign id, which the controller uses to load that sign.
        RvListener rvListener = new RvListener() {
            @Override
            public void onHoroscopeClick(HoroscopeItem item) {
                HoroscopeViewImpl.this.getListener().onHoroscopeItemClick(item.id());
            }
        };
        mAdapter = new RvAdapterSliderHoroscope(rvListener);
        mBinding.rvHoroscopeItems.setAdapter(mAdapter);
    }

    private void onTimePeriodClick(TimePeriod timePeriod) {
        getListener().onTimePeriodClick(timePeriod);
    }

    @Override
    public void showHoroscopeData(HoroscopeDetails data) {

        // The progress bar stays visible here; onPageFinished hides it once the daily page has
        // loaded.
        mBinding.mainContent.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);

        mBinding.title.setText(data.title);

        ViewUtils.loadImage(mBinding.image, data.image);

        // Opening a sign always starts on the daily page, which matches the DAY highlight set
        // below.
        loadPage(data.day);

        setTimePeriodBackgrounds(TimePeriod.DAY);
    }

    private void loadPage(String url) {
        // The host is captured before loading, so the auth handler compares against this page.
        mPageHost = url != null ? Uri.parse(url).getHost() : null;
        mBinding.webView.loadUrl(url);
    }

    @Override
    public void showLoadingState() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.mainContent.setVisibility(View.GONE);
        mBinding.rvHoroscopeItems.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.horoscopeTitle.setVisibility(View.GONE);
    }

    @Override
    public void showErrorState() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.mainContent.setVisibility(View.GONE);
        mBinding.rvHoroscopeItems.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.VISIBLE);
        mBinding.horoscopeTitle.setVisibility(View.GONE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebView webView = mBinding.webView;
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Also reveals the WebView that showSelectedTimePeriod hid, which ends the
                // period-switch loading state.
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.rvHoroscopeItems.setVisibility(View.VISIBLE);
                mBinding.webView.setVisibility(View.VISIBLE);
                mBinding.horoscopeTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from navigating, so links open through the
                // listener instead of inside this page.
                String urlString = request.getUrl().toString();
                HoroscopeViewImpl.this.getListener().openUrl(urlString);
                return true;
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // equalsIgnoreCase returns false for a null mPageHost, so auth is cancelled when
                // no page host is known.
                if (host != null && host.equalsIgnoreCase(mPageHost)) {
                    handler.proceed("<username>", "<password>");
                } else {
                    handler.cancel();
                }
            }

        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Compatibility mode lets a secure page load some insecure subresources, as the platform
        // defines it.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Pins the page text zoom at 100 percent.
        webSettings.setTextZoom(100);
    }

    /**
     * Resets all four buttons to a white background with grey text, then highlights only the
     * chosen one, so switching periods never leaves two buttons highlighted.
     */
    private void setTimePeriodBackgrounds(TimePeriod timePeriod) {
        mBinding.day.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.week.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.month.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.year.setBackgroundColor(Color.parseColor("#FFFFFF"));

        mBinding.day.setTextColor(Color.parseColor("#7f7f7f"));
        mBinding.week.setTextColor(Color.parseColor("#7f7f7f"));
        mBinding.month.setTextColor(Color.parseColor("#7f7f7f"));
        mBinding.year.setTextColor(Color.parseColor("#7f7f7f"));

        switch (timePeriod) {
            case DAY:
                mBinding.day.setBackgroundColor(Color.parseColor("#ECECF5"));
                mBinding.day.setTextColor(Color.parseColor("#000000"));
                break;
            case WEEK:
                mBinding.week.setBackgroundColor(Color.parseColor("#ECECF5"));
                mBinding.week.setTextColor(Color.parseColor("#000000"));
                break;
            case MONTH:
                mBinding.month.setBackgroundColor(Color.parseColor("#ECECF5"));
                mBinding.month.setTextColor(Color.parseColor("#000000"));
                break;
            case YEAR:
                mBinding.year.setBackgroundColor(Color.parseColor("#ECECF5"));
                mBinding.year.setTextColor(Color.parseColor("#000000"));
                break;
        }
    }

    @Override
    public void showSelectedTimePeriod(TimePeriod timePeriod, String url) {
        // Hides the page, slider and title until onPageFinished shows them again for the new URL.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.webView.setVisibility(View.GONE);
        mBinding.rvHoroscopeItems.setVisibility(View.GONE);
        mBinding.horoscopeTitle.setVisibility(View.GONE);
        setTimePeriodBackgrounds(timePeriod);
        loadPage(url);
    }

    @Override
    public void setHoroscopeItems(List<HoroscopeItem> items) {
        mAdapter.setData(items);
    }
}
