// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad request of the older Publisher (DFP) form. It keeps its custom targeting so it can be read
 * back.
 */
public final class PublisherAdRequest {

    private final Bundle mCustomTargeting;

    private PublisherAdRequest(Builder builder) {
        mCustomTargeting = new Bundle(builder.mCustomTargeting);
    }

    /**
     * One String ArrayList per key, in the order the values were given.
     */
    public Bundle getCustomTargeting() {
        return mCustomTargeting;
    }

    public static final class Builder {

        private final Bundle mCustomTargeting = new Bundle();

        public Builder addCustomTargeting(String key, List<String> values) {
            mCustomTargeting.putStringArrayList(key, new ArrayList<>(values));
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
