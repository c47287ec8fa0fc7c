/*
 * An immutable value for one screen view, built only through static factories that fix which of
 * special and taxonomy each kind may carry. toString renders it for the analytics log.
 */
package cubes.b92.common.analytics;

import androidx.annotation.Nullable;

import cubes.b92.domain.model.Special;

/**
 * One screen view: its kind, the screen path, and the special and taxonomy it belongs to, if any.
 */
public class AnalyticsEvent {

    /**
     * The kind of screen; toString prints the constant name, such as News.
     */
    public enum Type {Section, Tag, Author, News, Comments, LeaveComment, Gallery, Horoscope, Other, Search, Video, VideoCategory}

    public final Type type;
    public final String screen;
    @Nullable
    public final Special special;
    @Nullable
    public final String taxonomy;

    /**
     * Private so every event goes through a factory. Section has one overload with neither and one
     * with a special. Tag, Author and VideoCategory take a special. News and LeaveComment take
     * both. Comments has one overload with neither and one with both. Gallery, Horoscope, Other,
     * Search and Video take neither.
     */
    private AnalyticsEvent(Type type, String screen, @Nullable Special special, @Nullable String taxonomy) {
        this.type = type;
        this.screen = screen;
        this.special = special;
        this.taxonomy = taxonomy;
    }

    public static AnalyticsEvent section(String screen) {
        return new AnalyticsEvent(Type.Section, screen, null, null);
    }

    public static AnalyticsEvent section(String screen, Special special) {
        return new AnalyticsEvent(Type.Section, screen, special, null);
    }

    public static AnalyticsEvent tag(String screen, Special special) {
        return new AnalyticsEvent(Type.Tag, screen, special, null);
    }

    public static AnalyticsEvent author(String screen, Special special) {
        return new AnalyticsEvent(Type.Author, screen, special, null);
    }

    /**
     * Special and taxonomy pass through as given; a null or empty taxonomy is left out when
     * printed.
     */
    public static AnalyticsEvent news(String screen, Special special, String taxonomy) {
        return new AnalyticsEvent(Type.News, screen, special, taxonomy);
    }

    public static AnalyticsEvent comments(String screen) {
        return new AnalyticsEvent(Type.Comments, screen, null, null);
    }

    public static AnalyticsEvent comments(String screen, Special special, String taxonomy) {
        return new AnalyticsEvent(Type.Comments, screen, special, taxonomy);
    }

    public static AnalyticsEvent leaveComment(String screen, Special special, String taxonomy) {
        return new AnalyticsEvent(Type.LeaveComment, screen, special, taxonomy);
    }

    public static AnalyticsEvent gallery(String screen) {
        return new AnalyticsEvent(Type.Gallery, screen, null, null);
    }

    public static AnalyticsEvent horoscope(String screen) {
        return new AnalyticsEvent(Type.Horoscope, screen, null, null);
    }

    public static AnalyticsEvent other(String screen) {
        return new AnalyticsEvent(Type.Other, screen, null, null);
    }

    public static AnalyticsEvent search(String screen) {
        return new AnalyticsEvent(Type.Search, screen, null, null);
    }

    public static AnalyticsEvent video(String screen) {
        return new AnalyticsEvent(Type.Video, screen, null, null);
    }

    public static AnalyticsEvent videoCategory(String screen, Special special) {
        return new AnalyticsEvent(Type.VideoCategory, screen, special, null);
    }

    @Override
    public String toString() {
        // Adds the special's name() only when it is non-null, and the taxonomy only when it is
        // non-null and non-empty. For example, a News event with screen home, no special and
        // taxonomy "" prints "News: home", while taxonomy sport adds ", sport".
        return type + ": " + screen + (special != null ? ", special " + special.name() : "")
                + (taxonomy != null && !taxonomy.isEmpty() ? ", " + taxonomy : "");
    }
}
