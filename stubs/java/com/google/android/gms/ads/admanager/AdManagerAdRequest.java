// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad request. It keeps its custom targeting and content URL so they can be read back.
 */
public final class AdManagerAdRequest {

    private final Bundle mCustomTargeting;
    private final String mContentUrl;

    private AdManagerAdRequest(Builder builder) {
        mCustomTargeting = new Bundle(builder.mCustomTargeting);
        mContentUrl = builder.mContentUrl;
    }

    /**
     * One String ArrayList per key, in the order the values were given.
     */
    public Bundle getCustomTargeting() {
        return mCustomTargeting;
    }

    public String getContentUrl() {
        return mContentUrl;
    }

    public static final class Builder {

        private final Bundle mCustomTargeting = new Bundle();
        private String mContentUrl;

        public Builder addCustomTargeting(String key, List<String> values) {
            mCustomTargeting.putStringArrayList(key, new ArrayList<>(values));
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            mContentUrl = contentUrl;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
