// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner view that shows a plain placeholder instead of an ad (see BaseAdView).
 */
public class AdView extends BaseAdView {

    private AdSize mAdSize;
    private AdRequest mLastRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    /**
     * The last request given to loadAd, or null before the first.
     */
    public AdRequest getLastRequest() {
        return mLastRequest;
    }

    public void loadAd(AdRequest request) {
        mLastRequest = request;
        load(mAdSize == null ? null : new AdSize[]{mAdSize});
    }
}
