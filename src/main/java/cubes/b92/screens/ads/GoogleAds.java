/*
 * Static lookup tables give each AdPosition an ad unit path and the creative sizes it may serve.
 * The static block fills both maps once, when the class loads. Its size lists come from three
 * builders: full, banner-only, and banner plus large banner. GoogleAdsManager reads both maps
 * through getAdUnit and getAdSizes for each ad view it creates.
 */
package cubes.b92.screens.ads;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleAds {

    /**
     * All eleven AdPosition values get an entry here and in adSizes, so a lookup returns null only
     * for a null position.
     */
    private static final Map<AdPosition, String> unitsIds = new HashMap<>();
    private static final Map<AdPosition, List<AdSize>> adSizes = new HashMap<>();

    private static final AdSize BANNER = new AdSize(320, 50);
    private static final AdSize LARGE_BANNER = new AdSize(320, 100);
    private static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    static {
        unitsIds.put(AdPosition.ARTICLE_TOP, "/1092830/App_Article_Top");
        unitsIds.put(AdPosition.ARTICLE_MIDDLE, "/1092830/App_Article_Middle");
        unitsIds.put(AdPosition.ARTICLE_BOTTOM, "/1092830/App_Article_Bottom");

        // Each getAdSizes() call builds a new list, so no two positions share one mutable list,
        // though they share the AdSize objects.
        adSizes.put(AdPosition.ARTICLE_TOP, getAdSizes());
        adSizes.put(AdPosition.ARTICLE_MIDDLE, getAdSizes());
        adSizes.put(AdPosition.ARTICLE_BOTTOM, getAdSizes());

        unitsIds.put(AdPosition.LIST_1, "/1092830/App_List_1");
        unitsIds.put(AdPosition.LIST_2, "/1092830/App_List_2");
        unitsIds.put(AdPosition.LIST_3, "/1092830/App_List_3");
        unitsIds.put(AdPosition.LIST_4, "/1092830/App_List_4");
        unitsIds.put(AdPosition.LIST_5, "/1092830/App_List_5");

        adSizes.put(AdPosition.LIST_1, getAdSizes());
        adSizes.put(AdPosition.LIST_2, getAdSizes());
        adSizes.put(AdPosition.LIST_3, getAdSizes());
        adSizes.put(AdPosition.LIST_4, getAdSizes());
        adSizes.put(AdPosition.LIST_5, getAdSizes());

        unitsIds.put(AdPosition.STICKY, "/1092830/App_Sticky");
        adSizes.put(AdPosition.STICKY, getStickyAdSizes());

        unitsIds.put(AdPosition.BBC_ARTICLE_TOP, "/1092830/app_bbc_articletop");
        unitsIds.put(AdPosition.BBC_ARTICLE_BOTTOM, "/1092830/App_Article_Bottom");

        adSizes.put(AdPosition.BBC_ARTICLE_TOP, getAdSizesBBC());
        adSizes.put(AdPosition.BBC_ARTICLE_BOTTOM, getAdSizesBBC());
    }

    private static ArrayList<AdSize> getAdSizes() {
        ArrayList<AdSize> sizes = new ArrayList<>();
        sizes.add(BANNER);
        sizes.add(LARGE_BANNER);
        sizes.add(MEDIUM_RECTANGLE);
        return sizes;
    }

    private static ArrayList<AdSize> getAdSizesBBC() {
        ArrayList<AdSize> sizes = new ArrayList<>();
        sizes.add(BANNER);
        return sizes;
    }

    /**
     * Only banner and large banner; the 300x250 rectangle is left out of the sticky slot.
     */
    private static ArrayList<AdSize> getStickyAdSizes() {
        ArrayList<AdSize> sizes = new ArrayList<>();
        sizes.add(BANNER);
        sizes.add(LARGE_BANNER);
        return sizes;
    }

    public static String getAdUnit(AdPosition position) {
        return unitsIds.get(position);
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it alters the table for
     * later loads.
     */
    public static List<AdSize> getAdSizes(AdPosition position) {
        return adSizes.get(position);
    }
}
