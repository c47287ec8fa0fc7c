// Stand-in for the Google IMA SDK (interactive media ads), which can't be had here. Only the members the app calls.
package com.google.ads.interactivemedia.v3.api.player;

/**
 * Tells the SDK how far the content has played.
 */
public interface ContentProgressProvider {

    VideoProgressUpdate getContentProgress();
}
