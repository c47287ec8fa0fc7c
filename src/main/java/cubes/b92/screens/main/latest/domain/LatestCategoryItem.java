/*
 * Pairs a site and category id with a title; the factory gives zero ids.
 */
package cubes.b92.screens.main.latest.domain;

public record LatestCategoryItem(int siteId, int categoryId, String title) {
    public static LatestCategoryItem createAllCategoriesItem() {
        return new LatestCategoryItem(0, 0, "Sve kategorije");
    }
}
