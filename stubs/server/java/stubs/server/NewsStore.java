/*
 * Part of the stand-in for the app's remote API server, which can't be had here: the made-up
 * data of stubs/server/data.json, indexed, plus the state that changes while the server runs
 * (comments written and votes cast are kept in memory only).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Loads data.json into one JsonObject and indexes each top-level array by id in insertion-ordered
 * maps; subcategories, nested inside categories, also map to their parent. Times come from a
 * millis field or count minutes_ago back from the load time, so the data always looks recent.
 * Static helpers read fields and give the default on a missing key or JSON null. Comments are the
 * only state that changes: on reset they are deep-copied from the file, held in a list guarded by
 * the instance lock, and handed out as copies. New ids continue past the highest id loaded.
 */
final class NewsStore {

    static final ZoneId ZONE = ZoneId.of("Europe/Belgrade");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy.").withZone(ZONE);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm").withZone(ZONE);

    final JsonObject root;
    /** "Now" of the data: every minutes_ago in the file counts back from here. */
    final long baseMillis;

    final Map<Integer, JsonObject> sites = new LinkedHashMap<>();
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    /** Subcategory id -> subcategory object; its parent is in parentOf. */
    final Map<Integer, JsonObject> subcategories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> parentOf = new LinkedHashMap<>();
    final Map<Integer, JsonObject> authors = new LinkedHashMap<>();
    final Map<Integer, JsonObject> tags = new LinkedHashMap<>();
    final Map<Integer, JsonObject> news = new LinkedHashMap<>();
    final Map<Integer, JsonObject> galleries = new LinkedHashMap<>();
    final Map<Integer, JsonObject> videoCategories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    final Map<Integer, JsonObject> horoscope = new LinkedHashMap<>();
    final Map<Integer, JsonObject> specials = new LinkedHashMap<>();

    /** Comments as stored: {id, news, parent_comment, name, content, positive_votes, negative_votes, millis}. */
    private final List<JsonObject> comments = new ArrayList<>();
    private int nextCommentId;

    private NewsStore(JsonObject root, long baseMillis) {
        this.root = root;
        this.baseMillis = baseMillis;
        index(sites, "sites");
        for (JsonElement e : root.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            categories.put(c.get("id").getAsInt(), c);
            for (JsonElement s : arr(c, "subcategories")) {
                subcategories.put(s.getAsJsonObject().get("id").getAsInt(), s.getAsJsonObject());
                parentOf.put(s.getAsJsonObject().get("id").getAsInt(), c);
            }
        }
        index(authors, "authors");
        index(tags, "tags");
        index(news, "news");
        index(galleries, "galleries");
        index(videoCategories, "video_categories");
        index(videos, "videos");
        index(horoscope, "horoscope");
        index(specials, "specials");
        resetComments();
    }

    static NewsStore load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new NewsStore(JsonParser.parseReader(r).getAsJsonObject(), now());
        }
    }

    private void index(Map<Integer, JsonObject> map, String key) {
        for (JsonElement e : root.getAsJsonArray(key)) {
            map.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------- small JSON helpers

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    static boolean hasInt(JsonObject o, String key, int value) {
        for (JsonElement e : arr(o, key)) {
            if (e.getAsInt() == value) return true;
        }
        return false;
    }

    static boolean hasString(JsonObject o, String key, String value) {
        for (JsonElement e : arr(o, key)) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    /** Lower case without diacritics, so "sampiona" finds "šampiona". */
    static String fold(String s) {
        String lower = s.toLowerCase(Locale.ROOT).replace("đ", "dj");
        return Normalizer.normalize(lower, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    // ---------------------------------------------------------------- time

    /**
     * Wall-clock time. Not System.currentTimeMillis(): under Robolectric that call, in code it
     * instruments, reads the simulated clock.
     */
    static long now() {
        return Instant.now().toEpochMilli();
    }

    long millisOf(JsonObject o) {
        if (o.has("millis")) return o.get("millis").getAsLong();
        return baseMillis - num(o, "minutes_ago", 0) * 60_000L;
    }

    static String date(long millis) {
        return DATE.format(Instant.ofEpochMilli(millis));
    }

    static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis));
    }

    /** {number, text} of how long ago, e.g. {"12", "min"}. */
    static String[] ago(long millis) {
        long minutes = Math.max(0, (now() - millis) / 60_000L);
        if (minutes < 60) return new String[]{String.valueOf(minutes), "min"};
        if (minutes < 24 * 60) return new String[]{String.valueOf(minutes / 60), "sati"};
        return new String[]{String.valueOf(minutes / (24 * 60)), "dana"};
    }

    // ---------------------------------------------------------------- queries

    /** News that match, newest first. */
    List<JsonObject> news(Predicate<JsonObject> filter) {
        return news.values().stream()
                .filter(filter)
                .sorted(Comparator.comparingLong(this::millisOf).reversed())
                .collect(Collectors.toList());
    }

    List<JsonObject> videos(Predicate<JsonObject> filter) {
        return videos.values().stream()
                .filter(filter)
                .sorted(Comparator.comparingLong(this::millisOf).reversed())
                .collect(Collectors.toList());
    }

    /** True when the news item is in category id, or in subcategory id. */
    static boolean inCategory(JsonObject n, int id) {
        return num(n, "category_id", -1) == id || num(n, "subcategory_id", -1) == id;
    }

    static Predicate<JsonObject> onSite(int siteId) {
        return n -> num(n, "site_id", 0) == siteId;
    }

    static boolean matches(JsonObject n, String foldedTerm) {
        if (fold(str(n, "title", "")).contains(foldedTerm) || fold(str(n, "description", "")).contains(foldedTerm)) {
            return true;
        }
        for (JsonElement p : arr(n, "body")) {
            if (fold(p.getAsString()).contains(foldedTerm)) return true;
        }
        return false;
    }

    /** The category or subcategory with this id, or null. */
    JsonObject anyCategory(int id) {
        JsonObject c = categories.get(id);
        return c != null ? c : subcategories.get(id);
    }

    JsonObject site(int siteId) {
        return sites.getOrDefault(siteId, sites.get(0));
    }

    JsonObject galleryOfNews(int newsId) {
        for (JsonObject g : galleries.values()) {
            if (num(g, "news_id", -1) == newsId) return g;
        }
        return null;
    }

    // ---------------------------------------------------------------- comments (mutable)

    synchronized void resetComments() {
        comments.clear();
        nextCommentId = 1;
        for (JsonElement e : root.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("millis", millisOf(c));
            c.remove("minutes_ago");
            comments.add(c);
            nextCommentId = Math.max(nextCommentId, c.get("id").getAsInt() + 1);
        }
    }

    /** Copies of the comments of one news item, in the order they were written. */
    synchronized List<JsonObject> comments(int newsId) {
        return comments.stream()
                .filter(c -> num(c, "news", 0) == newsId)
                .map(JsonObject::deepCopy)
                .collect(Collectors.toList());
    }

    synchronized int commentCount(int newsId) {
        return (int) comments.stream().filter(c -> num(c, "news", 0) == newsId).count();
    }

    synchronized JsonObject comment(int id) {
        for (JsonObject c : comments) {
            if (c.get("id").getAsInt() == id) return c.deepCopy();
        }
        return null;
    }

    synchronized JsonObject addComment(int newsId, int parentId, String name, String content) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextCommentId++);
        c.addProperty("news", newsId);
        c.addProperty("parent_comment", parentId);
        c.addProperty("name", name);
        c.addProperty("content", content);
        c.addProperty("positive_votes", 0);
        c.addProperty("negative_votes", 0);
        c.addProperty("millis", now());
        comments.add(c);
        return c.deepCopy();
    }

    /** Adds one vote; returns false when there is no such comment. */
    synchronized boolean vote(int commentId, boolean plus) {
        String key = plus ? "positive_votes" : "negative_votes";
        for (JsonObject c : comments) {
            if (c.get("id").getAsInt() == commentId) {
                c.addProperty(key, num(c, key, 0) + 1);
                return true;
            }
        }
        return false;
    }
}
