// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

/**
 * A DFP banner view that shows a plain placeholder instead of an ad (see BaseAdView).
 */
public class PublisherAdView extends BaseAdView {

    private AdSize[] mAdSizes = new AdSize[0];
    private PublisherAdRequest mLastRequest;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        mAdSizes = adSizes;
    }

    /**
     * The last request given to loadAd, or null before the first.
     */
    public PublisherAdRequest getLastRequest() {
        return mLastRequest;
    }

    public void loadAd(PublisherAdRequest request) {
        mLastRequest = request;
        load(mAdSizes);
    }
}
