// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

/**
 * An ad view that shows a plain placeholder instead of an ad (BaseAdView): loadAd fills it with a
 * grey "Oglas" box of the first ad size and reports the result to the listener.
 */
public class AdManagerAdView extends BaseAdView {

    private AdSize[] mAdSizes = new AdSize[0];
    private AdManagerAdRequest mLastRequest;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        mAdSizes = adSizes;
    }

    /**
     * The last request given to loadAd, or null before the first.
     */
    public AdManagerAdRequest getLastRequest() {
        return mLastRequest;
    }

    public void loadAd(AdManagerAdRequest request) {
        mLastRequest = request;
        load(mAdSizes);
    }
}
