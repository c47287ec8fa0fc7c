package net.b92.android.brisbane.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import net.b92.android.brisbane.entities.GeoPoint;

/**
 * Finds where the device is from the locations the system already knows, without starting a new
 * fix.
 */
public class GeoLocator {

    private final LocationManager locationManager;

    public GeoLocator(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The newest last known location of any provider, or null when there is none or the location
     * permission is missing.
     */
    public GeoPoint getMyLocation() {
        if (locationManager == null) return null;
        Location best = null;
        for (String provider : locationManager.getProviders(false)) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for this provider, or it went away
            }
        }
        if (best == null) return null;
        return new GeoPoint((int) Math.round(best.getLatitude() * 1E6), (int) Math.round(best.getLongitude() * 1E6));
    }
}
