// Stand-in for the Google Mobile Ads SDK, which can't be had here. Only the members the app calls.
package com.google.android.gms.ads;

import android.location.Location;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An ad request. It keeps its test devices and location so they can be read back.
 */
public final class AdRequest {

    private final Set<String> mTestDevices;
    private final Location mLocation;

    private AdRequest(Builder builder) {
        mTestDevices = new LinkedHashSet<>(builder.mTestDevices);
        mLocation = builder.mLocation;
    }

    public Set<String> getTestDevices() {
        return mTestDevices;
    }

    public Location getLocation() {
        return mLocation;
    }

    public static final class Builder {

        private final Set<String> mTestDevices = new LinkedHashSet<>();
        private Location mLocation;

        public Builder addTestDevice(String deviceId) {
            mTestDevices.add(deviceId);
            return this;
        }

        public Builder setLocation(Location location) {
            mLocation = location;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
