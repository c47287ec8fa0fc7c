package net.b92.android.brisbane.utils;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

import net.b92.android.brisbane.entities.DfpAdSize;

/**
 * Turns the ad sizes the server names into the sizes of the ads SDK.
 */
public class DfpAdUtils {

    /**
     * "320x50" becomes a 320 by 50 dp size, "fluid" the fluid size and "smart_banner" the smart
     * banner. Sizes that can't be read are skipped; when none is left the smart banner is used.
     */
    public static AdSize[] getAdSizes(List<DfpAdSize> dfpAdSizes) {
        List<AdSize> result = new ArrayList<>();
        if (dfpAdSizes != null) {
            for (DfpAdSize dfpAdSize : dfpAdSizes) {
                AdSize size = dfpAdSize == null ? null : parse(dfpAdSize.getAdSize());
                if (size != null) {
                    result.add(size);
                }
            }
        }
        if (result.isEmpty()) {
            result.add(AdSize.SMART_BANNER);
        }
        return result.toArray(new AdSize[0]);
    }

    private static AdSize parse(String value) {
        if (value == null) return null;
        String size = value.trim().toLowerCase();
        if (size.equals("fluid")) return AdSize.FLUID;
        if (size.equals("smart_banner") || size.equals("smart")) return AdSize.SMART_BANNER;
        String[] parts = size.split("x");
        if (parts.length != 2) return null;
        try {
            int width = Integer.parseInt(parts[0].trim());
            int height = Integer.parseInt(parts[1].trim());
            return width > 0 && height > 0 ? new AdSize(width, height) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
