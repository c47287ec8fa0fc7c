// Stand-in for the Facebook Audience Network SDK, which can't be had here. Only the members the app calls.
package com.facebook.ads;

/**
 * Callbacks of an ad view.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
