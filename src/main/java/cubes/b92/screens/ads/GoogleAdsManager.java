/*
 * Loads Google Ad Manager banners into layout containers. loadAd builds an ad view from the unit
 * and sizes that GoogleAds holds for a position and loads a request with optional targeting. The
 * load callbacks show or hide the container and are passed on to an optional Listener.
 * loadStickyAd uses this for the sticky slot: it also toggles a whole overlay layout and wires up
 * its close button.
 */
package cubes.b92.screens.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.LayoutStickyAdBinding;

import java.util.List;
import java.util.Map;

public class GoogleAdsManager {

    public void init(Context context) {
        MobileAds.initialize(context);
    }

    public void loadAd(FrameLayout adContainer, AdPosition adPosition, @Nullable Listener listener, AdTargetingParams targetingParams) {
        AdManagerAdView adView = new AdManagerAdView(adContainer.getContext());
        String adUnit = GoogleAds.getAdUnit(adPosition);
        List<AdSize> adSizes = GoogleAds.getAdSizes(adPosition);

        adView.setAdUnitId(adUnit);
        // setAdSizes takes an array, so the position's list is converted; for a list slot that
        // gives 320x50, 320x100 and 300x250.
        adView.setAdSizes(adSizes.toArray(new AdSize[0]));

        // Hiding the container on failure and showing it on load means an unfilled slot takes no
        // space; the listener, if any, is told after the container changes.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Tools.log("onAdFailedToLoad, " + adPosition + "," + loadAdError.getMessage());
                adContainer.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded() {
                Tools.log("onAdLoaded");
                adContainer.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });

        // Kept hidden until the ad has loaded
        adContainer.setVisibility(View.GONE);
        adView.loadAd(getAdManagerAdRequest(targetingParams));
        // Each call adds a new ad view to the container without removing earlier ones.
        adContainer.addView(adView);
    }

    private static AdManagerAdRequest getAdManagerAdRequest(AdTargetingParams targetingParams) {
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
        // A null targetingParams yields a request with no custom targeting and no content URL.
        if (targetingParams != null) {
            Map<String, List<String>> params = targetingParams.params();
            for (String key : params.keySet()) {
                List<String> values = params.get(key);
                // Keys whose list is null or empty are left out of the request.
                if (values != null && !values.isEmpty()) {
                    builder.addCustomTargeting(key, values);
                }
            }

            String webUrl = targetingParams.webUrl();
            if (webUrl != null) {
                builder.setContentUrl(webUrl);
            }
        }

        return builder.build();
    }

    public void loadStickyAd(LayoutStickyAdBinding layoutStickyAdBinding, AdTargetingParams targetingParams) {
        // Close hides only the overlay root; the ad view stays inside its container.
        layoutStickyAdBinding.close.setOnClickListener(v -> layoutStickyAdBinding.getRoot().setVisibility(View.GONE));

        // This listener toggles the overlay root, while loadAd separately toggles the inner
        // adContainer, so both must be visible for the ad to show.
        Listener listener = new Listener() {
            @Override
            public void onAdLoaded() {
                layoutStickyAdBinding.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad() {
                layoutStickyAdBinding.getRoot().setVisibility(View.GONE);
            }
        };

        loadAd(layoutStickyAdBinding.adContainer, AdPosition.STICKY, listener, targetingParams);
    }

    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad();
    }
}
