package net.b92.android.brisbane.utils;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The object a WebView gives its page as window.Brisbane. Every method forwards to the
 * DocNavigatable under the same name. The page calls in on the WebView's own thread, so each call
 * is handed to the main thread, where the navigator may touch views and start activities.
 */
public class WebAppInterface {

    private final DocNavigatable navigator;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public WebAppInterface(DocNavigatable navigator) {
        this.navigator = navigator;
    }

    @JavascriptInterface
    public void loadInternDocument(final int id) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                navigator.loadInternDocument(id);
            }
        });
    }

    @JavascriptInterface
    public void loadExternalDocument(final String url) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                navigator.loadExternalDocument(url);
            }
        });
    }

    @JavascriptInterface
    public void loadShare() {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                navigator.loadShare();
            }
        });
    }

    @JavascriptInterface
    public void loadImage(final String url, final String caption) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                // The image screen hides an empty caption but needs a non-null one.
                navigator.loadImage(url, caption == null ? "" : caption);
            }
        });
    }

    @JavascriptInterface
    public void loadYouTubeVideo(final String id) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                navigator.loadYouTubeVideo(id);
            }
        });
    }

    @JavascriptInterface
    public void loadVideoPlayer(final String url) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                navigator.loadVideoPlayer(url);
            }
        });
    }

    @JavascriptInterface
    public void voteForComment(final int id, final String upOrDown) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                navigator.voteForComment(id, upOrDown == null ? "" : upOrDown);
            }
        });
    }

    @JavascriptInterface
    public void loadVastVideoPlayer(final String clipUrl, final String vastUrl) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                navigator.loadVastVideoPlayer(clipUrl, vastUrl);
            }
        });
    }
}
