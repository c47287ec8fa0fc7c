/*
 * Describes one block of a news feed screen: an id, a layout type, a title, a colour, a background
 * image, a logo, an API URL and three item lists. Each factory fills one list and passes
 * Collections.emptyList() for the other two, which are immutable. Type maps the type strings used
 * by the API to constants through getType. Most factories go through getSection, which takes the
 * title from the Type and applies one shared colour.
 */
package cubes.b92.domain.model;

import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_websites.putovanja.domain.DestinationItem;

import java.util.Collections;
import java.util.List;

public record Section(
        int id,
        Type type,
        String title,
        String color,
        String bgImage,
        String logo,
        String apiUrl,
        List<NewsListItem> news,
        List<VideoNewsItem> videos,
        List<DestinationItem> destinations
) {

    /**
     * Each constant carries a display title and the type string used by the API. Several constants
     * have an empty title, so sections built for them through getSection get an empty title.
     */
    public enum Type {
        Slider("", "slider"),
        Default("", "category"),
        Main("", "main"),
        Top4("", "top_4"),
        Recommended("Izdvajamo", "izdvajamo"),
        Preporucujemo("Preporučujemo", "preporucujemo"),
        Biz("Biz", "biz"),
        Lokal("Lokal", "lokal"),
        Horizontal("", ""),
        Latest("Najnovije", "latest"),
        Putovanja("Putovanja", "b92_putovanja"),
        SuperZena("Superžena", "super_zena"),
        Sport("Sport", "sport"),
        BBC("BBC", "bbc"),
        Video("Video", "video_box"),
        Special("", "special"),
        MoreFromSport("Još vesti za Sport", "more_from_sport"),
        MostComments("", "most_comments"),
        Interview("", "intervju"),
        InFocus("", "u_fokusu"),
        UnderMain("", "under_main"),
        BigItems("", ""),
        PutujSrbijom("Putuj Srbijom", "putuj_srbijom"),
        VodicKrozGrcku("Vodič kroz Grčku", "vodic_kroz_grcku"),
        MoreFromB92("Više sa B92", "more_news_from_b92"),
        Destinations("Destinacije", "destinations"),
        HomeAndFamily("Dom i porodica", ""),
        SuperStav("Superstav", ""),
        ;

        public final String title;
        public final String apiType;

        Type(String title, String apiType) {
            this.title = title;
            this.apiType = apiType;
        }

        /**
         * Scans the constants in declaration order and returns the first whose apiType equals the
         * argument. Horizontal, BigItems, HomeAndFamily and SuperStav all have an empty apiType,
         * so getType("") returns Horizontal and the other three are never returned. An unknown or
         * null argument yields null, so callers must check the result.
         */
        public static Type getType(String apiType) {
            for (Type type : values()) {
                if (type.apiType.equals(apiType)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * True when any of the three lists has an item. Each list must be non-null, or isEmpty throws
     * NullPointerException; the factory methods below meet this as long as their list argument is
     * not null.
     */
    public boolean notEmpty() {
        return !videos.isEmpty() || !news.isEmpty() || !destinations.isEmpty();
    }

    /**
     * Shared builder: id 0, title taken from the Type, colour #2E2873 (the same value Website.B92
     * uses), no background image, logo or URL, and posts as the news list.
     */
    private static Section getSection(Type type, List<NewsListItem> posts) {
        return new Section(0, type, type.title, "#2E2873", "", "", "", posts, Collections.emptyList(), Collections.emptyList());
    }

    /**
     * Keeps the caller's id, title, colour, logo and URL instead of the fixed defaults that
     * getSection applies.
     */
    public static Section defaultCategory(int id, String title, String color, String logo, String apiUrl, List<NewsListItem> posts) {
        return new Section(id,Type.Default, title, color, "", logo, apiUrl, posts, Collections.emptyList(), Collections.emptyList());
    }

    public static Section main(List<NewsListItem> posts) {
        return getSection(Type.Main, posts);
    }

    public static Section slider(List<NewsListItem> posts) {
        return getSection(Type.Slider, posts);
    }

    public static Section top4(List<NewsListItem> posts) {
        return getSection(Type.Top4, posts);
    }

    public static Section putovanja(List<NewsListItem> posts) {
        return getSection(Type.Putovanja, posts);
    }

    public static Section superZena(List<NewsListItem> posts) {
        return getSection(Type.SuperZena, posts);
    }

    public static Section recommended(List<NewsListItem> posts) {
        return getSection(Type.Recommended, posts);
    }

    public static Section biz(List<NewsListItem> posts) {
        // Built directly rather than through getSection so it can use #088060, the colour also
        // given to Website.Biz. Its literal title matches Type.Biz.title.
        return new Section(0, Type.Biz, "Biz", "#088060", "", "", "", posts, Collections.emptyList(), Collections.emptyList());
    }

    public static Section lokal(List<NewsListItem> posts) {
        return getSection(Type.Lokal, posts);
    }

    public static Section sport(List<NewsListItem> posts) {
        return getSection(Type.Sport, posts);
    }

    public static Section latest(List<NewsListItem> posts) {
        return getSection(Type.Latest, posts);
    }

    public static Section bbc(List<NewsListItem> posts) {
        return getSection(Type.BBC, posts);
    }

    /**
     * The image argument fills bgImage. No other factory here sets a non-empty background image.
     */
    public static Section special(int id, String title, String image, String logo, String apiUrl, List<NewsListItem> posts) {
        return new Section(id,Type.Special, title, "#000000", image, logo, apiUrl, posts, Collections.emptyList(), Collections.emptyList());
    }

    public static Section video(int id, String title, String apiUrl, List<VideoNewsItem> videos) {
        // Videos fill the videos list and news stays empty, so notEmpty depends only on the videos
        // for this section.
        return new Section(id, Type.Video, title, "#000000", "", "", apiUrl, Collections.emptyList(), videos, Collections.emptyList());
    }

    public static Section moreFromSport(List<NewsListItem> posts) {
        return getSection(Type.MoreFromSport, posts);
    }

    public static Section mostComments(List<NewsListItem> posts) {
        return getSection(Type.MostComments, posts);
    }

    public static Section interview(List<NewsListItem> posts) {
        return getSection(Type.Interview, posts);
    }

    public static Section inFocus(List<NewsListItem> posts) {
        return getSection(Type.InFocus, posts);
    }

    public static Section underMain(List<NewsListItem> posts) {
        return getSection(Type.UnderMain, posts);
    }

    public static Section putujSrbijom(List<NewsListItem> posts) {
        return getSection(Type.PutujSrbijom, posts);
    }

    public static Section vodicKrozGrcku(List<NewsListItem> posts) {
        return getSection(Type.VodicKrozGrcku, posts);
    }

    public static Section moreFromB92(List<NewsListItem> posts) {
        return getSection(Type.MoreFromB92, posts);
    }

    public static Section destinations(List<DestinationItem> posts){
        // Destination items fill the last list while news and videos stay empty. The literal title
        // matches Type.Destinations.title.
        return new Section(0, Type.Destinations, "Destinacije", "#000000", "", "", "", Collections.emptyList(), Collections.emptyList(), posts);
    }
}
