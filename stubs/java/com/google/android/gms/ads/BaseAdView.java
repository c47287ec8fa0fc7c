// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The part AdView, PublisherAdView and AdManagerAdView share: instead of an ad, a load shows a grey "Oglas" box of
 * the first ad size and reports the result to the listener on the main looper, loaded when an ad
 * unit and a size are set, failed otherwise.
 */
public abstract class BaseAdView extends FrameLayout {

    /** The error code of a request that lacks an ad unit id or a size. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    /** Height of the placeholder for sizes without a fixed height (SMART_BANNER, FLUID), in dp. */
    private static final int DEFAULT_HEIGHT = 50;

    private String mAdUnitId;
    private AdListener mAdListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    /**
     * Ends the view: a load still pending reports nothing.
     */
    public void destroy() {
        mAdListener = null;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Shows the placeholder for the first of the sizes and reports the result.
     */
    protected void load(AdSize[] adSizes) {
        removeAllViews();

        Handler handler = new Handler(Looper.getMainLooper());
        if (mAdUnitId == null || mAdUnitId.isEmpty() || adSizes == null || adSizes.length == 0 || adSizes[0] == null) {
            handler.post(() -> {
                if (mAdListener != null) {
                    mAdListener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Ad unit id and ad size must be set."));
                    mAdListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                }
            });
            return;
        }

        AdSize size = adSizes[0];
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Oglas");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        int width = size.getWidth() > 0 ? dp(size.getWidth()) : LayoutParams.MATCH_PARENT;
        int height = dp(size.getHeight() > 0 ? size.getHeight() : DEFAULT_HEIGHT);
        addView(placeholder, new LayoutParams(width, height, Gravity.CENTER));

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
