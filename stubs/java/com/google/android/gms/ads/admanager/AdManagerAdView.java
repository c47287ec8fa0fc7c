// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/**
 * An ad view that shows a plain placeholder instead of an ad. loadAd fills it with a grey "Oglas"
 * box of the first ad size and reports the result to the listener on the main looper: loaded when
 * an ad unit and a size are set, failed otherwise.
 */
public class AdManagerAdView extends FrameLayout {

    private String mAdUnitId;
    private AdSize[] mAdSizes = new AdSize[0];
    private AdListener mAdListener;
    private AdManagerAdRequest mLastRequest;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        mAdSizes = adSizes;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * The last request given to loadAd, or null before the first.
     */
    public AdManagerAdRequest getLastRequest() {
        return mLastRequest;
    }

    public void loadAd(AdManagerAdRequest request) {
        mLastRequest = request;
        removeAllViews();

        Handler handler = new Handler(Looper.getMainLooper());
        if (mAdUnitId == null || mAdSizes.length == 0) {
            handler.post(() -> {
                if (mAdListener != null) {
                    mAdListener.onAdFailedToLoad(new LoadAdError(1, "Ad unit id and ad size must be set."));
                }
            });
            return;
        }

        AdSize size = mAdSizes[0];
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Oglas");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(dp(size.getWidth()), dp(size.getHeight()), Gravity.CENTER));

        handler.post(() -> {
            if (mAdListener != null) {
                mAdListener.onAdLoaded();
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
