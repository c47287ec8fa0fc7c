// Stand-in for the Facebook Audience Network SDK, which can't be had here. Only the members the app calls.
package com.facebook.ads;

/**
 * An ad that can be loaded and destroyed.
 */
public interface Ad {

    void loadAd();

    void destroy();
}
