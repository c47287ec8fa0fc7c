/*
 * The result of one special page load: the mapped items in API order, the ad targeting parameters
 * and the analytics name.
 */
package cubes.b92.screens.special.domain.model;

import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.special.domain.model.base.SpecialItem;

import java.util.List;

public class SpecialData {

    public final List<SpecialItem> items;
    public final AdTargetingParams adTargetingParams;
    /**
     * Copied unchanged from the use case's constructor argument, so every load from one use case
     * carries the same name.
     */
    public final String mAnalyticsName;

    public SpecialData(List<SpecialItem> items, AdTargetingParams adTargetingParams, String analyticsName) {
        this.items = items;
        this.adTargetingParams = adTargetingParams;
        this.mAnalyticsName = analyticsName;
    }
}
