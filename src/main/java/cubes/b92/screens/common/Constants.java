/*
 * Holds shared string constants: three social profile addresses and three API base addresses whose
 * trailing query parameter is left open, so callers append a category id, author id or tag value.
 */
package cubes.b92.screens.common;

public class Constants {
    public static String Facebook = "https://www.facebook.com/newsportal/?locale=sr_RS";
    public static String Twitter = "https://twitter.com/newsportal";
    public static String Instagram = "https://www.instagram.com/newsportal";
    public static String CategoryApi = "https://api.newsportal.example/api/category?id=";
    public static String AuthorApi = "https://api.newsportal.example/api/author?id=";
    public static String TagApi = "https://api.newsportal.example/api/tag?tag=";
}
