/*
 * Names every ad slot the app places; listAds returns the five in-list slots, LIST_1 through
 * LIST_5, in order.
 */
package cubes.b92.screens.ads;

import java.util.List;

public enum AdPosition {
    ARTICLE_TOP, ARTICLE_MIDDLE, ARTICLE_BOTTOM, BBC_ARTICLE_TOP, BBC_ARTICLE_BOTTOM, LIST_1, LIST_2, LIST_3, LIST_4, LIST_5, STICKY;

    public static List<AdPosition> listAds() {
        return List.of(LIST_1, LIST_2, LIST_3, LIST_4, LIST_5);
    }
}
