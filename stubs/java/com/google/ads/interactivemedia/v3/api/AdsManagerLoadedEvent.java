// Stand-in for the Google IMA SDK (interactive media ads), which can't be had here. Only the members the app calls.
package com.google.ads.interactivemedia.v3.api;

/**
 * Hands over the manager of the loaded ads.
 */
public interface AdsManagerLoadedEvent {

    AdsManager getAdsManager();
}
