package net.b92.android.brisbane.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages of an in-app WebView free of navigation: a mailto: link opens the mail app, and
 * a web or other link opens outside the app, so the page itself stays as it is.
 */
public class WebMailClient extends WebViewClient {
    private static final String TAG = "WebMailClient";

    private final Activity activity;

    public WebMailClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return open(request.getUrl());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return open(Uri.parse(url));
    }

    private boolean open(Uri uri) {
        Intent intent;
        if ("mailto".equalsIgnoreCase(uri.getScheme())) {
            intent = new Intent(Intent.ACTION_SENDTO, uri);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no app for " + uri);
        }
        return true;
    }
}
