// Stand-in for the Google IMA SDK (interactive media ads), which can't be had here. Only the members the app calls.
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests ads. No ad server can be reached here, so every request ends in an ad error, reported
 * to the error listeners on the main looper; a player then plays its content. No AdsManager is ever
 * handed to the loaded listeners.
 */
public class AdsLoader {

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }

    private final List<AdErrorEvent.AdErrorListener> mErrorListeners = new ArrayList<>();
    private final List<AdsLoadedListener> mLoadedListeners = new ArrayList<>();

    AdsLoader() {
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        mErrorListeners.add(listener);
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        mLoadedListeners.add(listener);
    }

    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        mErrorListeners.remove(listener);
    }

    public void removeAdsLoadedListener(AdsLoadedListener listener) {
        mLoadedListeners.remove(listener);
    }

    public void requestAds(AdsRequest request) {
        String tag = request == null ? null : request.getAdTagUrl();
        final AdError error = tag == null || tag.isEmpty()
                ? new AdError(AdError.AdErrorType.LOAD, "Ad tag url is empty.")
                : new AdError(AdError.AdErrorType.LOAD, "No ad: the ad server for " + tag + " can't be reached.");
        new Handler(Looper.getMainLooper()).post(() -> {
            AdErrorEvent event = new AdErrorEvent(error);
            for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(mErrorListeners)) {
                listener.onAdError(event);
            }
        });
    }

    /**
     * Tells the loader the content has ended, so post-rolls could play. There are none here.
     */
    public void contentComplete() {
    }
}
