// Stand-in for the Facebook Audience Network SDK, which can't be had here. Only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A banner view that shows a plain placeholder instead of an ad. loadAd fills it with a grey
 * "Oglas" box of its size and reports to the listener on the main looper: loaded when a placement
 * id and a size are set, an error otherwise. A destroyed view loads nothing more.
 */
public class AdView extends RelativeLayout implements Ad {

    private final String mPlacementId;
    private final AdSize mAdSize;
    private AdListener mAdListener;
    private boolean mDestroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        mPlacementId = placementId;
        mAdSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    @Override
    public void loadAd() {
        if (mDestroyed) return;
        removeAllViews();

        Handler handler = new Handler(Looper.getMainLooper());
        if (mPlacementId == null || mPlacementId.isEmpty() || mAdSize == null) {
            handler.post(() -> {
                if (mAdListener != null && !mDestroyed) {
                    mAdListener.onError(this, new AdError(AdError.INTERNAL_ERROR_CODE, "Placement id and ad size must be set."));
                }
            });
            return;
        }

        TextView placeholder = new TextView(getContext());
        placeholder.setText("Oglas");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setBackgroundColor(Color.LTGRAY);
        int width = mAdSize.getWidth() > 0 ? dp(mAdSize.getWidth()) : LayoutParams.MATCH_PARENT;
        addView(placeholder, new LayoutParams(width, dp(mAdSize.getHeight())));

        handler.post(() -> {
            if (mAdListener != null && !mDestroyed) {
                mAdListener.onAdLoaded(this);
            }
        });
    }

    @Override
    public void destroy() {
        mDestroyed = true;
        mAdListener = null;
        removeAllViews();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
