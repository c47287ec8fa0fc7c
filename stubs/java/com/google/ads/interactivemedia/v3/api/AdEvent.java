// Stand-in for the Google IMA SDK (interactive media ads), which can't be had here. Only the members the app calls.
package com.google.ads.interactivemedia.v3.api;

/**
 * An event in the life of an ad.
 */
public interface AdEvent {

    enum AdEventType {
        LOADED,
        STARTED,
        COMPLETED,
        ALL_ADS_COMPLETED,
        PAUSED,
        RESUMED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED
    }

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    AdEventType getType();
}
