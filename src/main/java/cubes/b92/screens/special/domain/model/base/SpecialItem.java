/*
 * Common fields of every special page item, plus the enum that maps API type strings to the kinds
 * of item the use case can build.
 */
package cubes.b92.screens.special.domain.model.base;

public abstract class SpecialItem {
    public final int id;
    public final Type type;
    public final boolean displayTitle;
    public final String title;
    public final String color;

    protected SpecialItem(int id, Type type, boolean displayTitle, String title, String color) {
        this.id = id;
        this.type = type;
        this.displayTitle = displayTitle;
        this.title = title;
        this.color = color;
    }

    public enum Type {
        Embed("embed"),
        Content("content"),
        AuthorNewsList("author"),
        TagNewsList("tag"),
        CategoryNewsList("category"),
        SubcategoryNewsList("subcategory"),
        VideoCategory("video_category");

        private final String apiType;

        Type(String apiType) {
            this.apiType = apiType;
        }

        /**
         * Unlike ListPreviewType.from, this returns null rather than a default for any unmatched
         * or null string, and the use case relies on that null to skip the item. The match is
         * exact, so "Category" would not match the lowercase "category".
         */
        public static Type from(String apiType) {
            for (Type type : values()) {
                if (type.apiType.equals(apiType)) return type;
            }
            return null;
        }
    }
}
