// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads.doubleclick;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * A full-screen ad. loadAd reports to the listener on the main looper, loaded when an ad unit is
 * set, failed otherwise; show then puts a plain "Oglas" placeholder over the activity, which a tap
 * or the back key closes. A shown ad is used up, as in the SDK.
 */
public class PublisherInterstitialAd {

    private static final String TAG = "PublisherInterstitialAd";

    private final Context mContext;
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public PublisherInterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        mLoaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        if (mAdUnitId == null || mAdUnitId.isEmpty()) {
            handler.post(() -> {
                if (mAdListener != null) {
                    mAdListener.onAdFailedToLoad(new LoadAdError(BaseAdView.ERROR_CODE_INVALID_REQUEST, "Ad unit id must be set."));
                    mAdListener.onAdFailedToLoad(BaseAdView.ERROR_CODE_INVALID_REQUEST);
                }
            });
            return;
        }
        handler.post(() -> {
            mLoaded = true;
            if (mAdListener != null) {
                mAdListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            Log.w(TAG, "show called before the ad loaded");
            return;
        }
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            Log.w(TAG, "no activity to show the ad over");
            return;
        }
        mLoaded = false;

        Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(mContext);
        placeholder.setText("Oglas");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(true);
        dialog.show();
    }
}
