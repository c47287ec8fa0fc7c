/*
 * Part of the stand-in for the app's remote API server, which can't be had here: computes the
 * "data" of each JSON answer from the NewsStore, in the shapes the app's Retrofit models read
 * (cubes.b92.data.source.remote.networking.*). A bad request throws BadRequest, which the server
 * answers with status 0 and the message.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.server.NewsStore.arr;
import static stubs.server.NewsStore.fold;
import static stubs.server.NewsStore.hasInt;
import static stubs.server.NewsStore.hasString;
import static stubs.server.NewsStore.num;
import static stubs.server.NewsStore.str;

final class Answers {

    /** A request the data can't answer: missing or unknown id, bad parameter. */
    static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    /** The host of every URL the answers hand out (all hosts of the app resolve to this server). */
    static final String API = "https://api.newsportal.example";
    /** Host of the web pages (share links, ad targeting), which the app never loads itself. */
    static final String WEB = "https://www.newsportal.example";

    private final NewsStore s;
    private final int perPage;

    Answers(NewsStore store) {
        this.s = store;
        this.perPage = num(store.root, "per_page", 10);
    }

    // ---------------------------------------------------------------- parameters

    static int intParam(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.isBlank()) throw new BadRequest("Nedostaje parametar " + key + ".");
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new BadRequest("Parametar " + key + " nije broj: " + v);
        }
    }

    static int intParam(Map<String, String> p, String key, int def) {
        return p.containsKey(key) ? intParam(p, key) : def;
    }

    static int page(Map<String, String> p) {
        int page = intParam(p, "page", 1);
        if (page < 1) throw new BadRequest("Strana mora biti 1 ili veća.");
        return page;
    }

    // ---------------------------------------------------------------- URLs

    static String api(String pathAndQuery) {
        return API + "/" + pathAndQuery;
    }

    /** Data paths ("/images/…") become absolute URLs on the server; absent ones "". */
    static String image(String path) {
        if (path == null || path.isEmpty()) return "";
        return path.startsWith("/") ? API + path : path;
    }

    static String categoryUrl(int id) {
        return api("api/category?id=" + id);
    }

    static String subcategoryUrl(int id) {
        return api("api/subcategory?id=" + id);
    }

    static String tagUrl(int id) {
        return api("api/tag?tag=" + id);
    }

    /** The page of a site; B92 (site 0) has the home page. */
    static String websiteUrl(int siteId) {
        return siteId == 0 ? homeUrl() : api("api/website?site=" + siteId);
    }

    static String specialUrl(int id) {
        return api("api/special?id=" + id);
    }

    static String specialNewsUrl(int id) {
        return api("api/special-news?id=" + id);
    }

    static String videoListUrl(String key, int id) {
        return api("api/videos?" + key + "=" + id);
    }

    static String latestUrl(int siteId, int categoryId) {
        return api("api/latest?siteId=" + siteId + "&categoryId=" + categoryId);
    }

    static String homeUrl() {
        return api("api/homepage/v3");
    }

    // ---------------------------------------------------------------- look-ups that must succeed

    /** The object looked up, or the failure the app shows when there is none. */
    private static JsonObject known(JsonObject found, String what, int id) {
        if (found == null) throw new BadRequest(what + " " + id + " ne postoji.");
        return found;
    }

    private JsonObject news(int id) {
        return known(s.news.get(id), "Vest", id);
    }

    private JsonObject video(int id) {
        return known(s.videos.get(id), "Video", id);
    }

    private JsonObject knownSite(int siteId) {
        return known(s.sites.get(siteId), "Sajt", siteId);
    }

    private JsonObject category(int id) {
        return known(s.anyCategory(id), "Kategorija", id);
    }

    private JsonObject tag(int id) {
        return known(s.tags.get(id), "Tag", id);
    }

    private JsonObject special(int id) {
        return known(s.specials.get(id), "Specijal", id);
    }

    private JsonObject videoCategory(int id) {
        return known(s.videoCategories.get(id), "Video kategorija", id);
    }

    // ---------------------------------------------------------------- items

    /** NewsListItemApi. */
    JsonObject newsItem(JsonObject n) {
        int id = num(n, "id", 0);
        JsonObject site = s.site(num(n, "site_id", 0));
        JsonObject cat = s.categories.get(num(n, "category_id", -1));
        JsonObject sub = s.subcategories.get(num(n, "subcategory_id", -1));
        JsonObject author = s.authors.get(num(n, "author_id", -1));
        long millis = s.millisOf(n);
        String[] ago = NewsStore.ago(millis);

        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", str(n, "title", ""));
        o.addProperty("description", str(n, "description", ""));
        o.addProperty("image", API + "/images/news/" + id + ".png");
        o.addProperty("image_kf", API + "/images/news/" + id + "-kf.png");
        o.addProperty("image_source", str(n, "image_source", ""));
        o.addProperty("source", str(n, "source", ""));
        o.addProperty("time", NewsStore.time(millis));
        o.addProperty("created_at", NewsStore.date(millis));
        o.addProperty("before_time_number", ago[0]);
        o.addProperty("before_time_text", ago[1]);
        o.addProperty("site_id", num(site, "id", 0));
        o.addProperty("author_id", author == null ? 0 : num(author, "id", 0));
        o.addProperty("author_name", str(author, "name", ""));
        o.addProperty("author_image", author == null ? "" : API + "/images/authors/" + num(author, "id", 0) + ".png");
        o.addProperty("taxonomy", str(site, "name", "") + "/" + str(cat, "name", "") + (sub == null ? "" : "/" + str(sub, "name", "")));
        o.addProperty("category_title", str(sub != null ? sub : cat, "name", ""));
        o.addProperty("category_color", str(sub != null ? sub : cat, "color", "#2E2873"));
        o.addProperty("url", WEB + "/" + str(site, "slug", "") + "/" + str(cat, "slug", "") + "/" + id);
        o.addProperty("live", num(n, "live", 0));
        o.addProperty("external_link", str(n, "external_link", ""));
        o.addProperty("shares_count", num(n, "shares_count", 0));
        o.addProperty("comments_count", s.commentCount(id));
        o.addProperty("comment_enabled", num(n, "comment_enabled", 1));
        o.addProperty("has_gallery", s.galleryOfNews(id) != null ? 1 : 0);
        o.addProperty("click_type", str(n, "click_type", "in-app"));
        JsonObject category = new JsonObject();
        category.addProperty("id", num(cat, "id", 0));
        category.addProperty("name", str(cat, "name", ""));
        if (sub != null) {
            JsonObject subcategory = new JsonObject();
            subcategory.addProperty("id", num(sub, "id", 0));
            subcategory.addProperty("name", str(sub, "name", ""));
            subcategory.addProperty("color", str(sub, "color", "#2E2873"));
            category.add("subcategory", subcategory);
        }
        o.add("category", category);
        o.add("ui", ui(site));
        JsonObject special = s.specials.get(num(n, "special_id", -1));
        if (special != null) {
            JsonObject sp = new JsonObject();
            sp.addProperty("id", num(special, "id", 0));
            sp.addProperty("name", str(special, "title", ""));
            o.add("special", sp);
        }
        o.addProperty("show_banners", 1);
        return o;
    }

    /** The site's look: NewsListItemApi.UIApi and VideoDetailApi.UIApi have the same keys. */
    private JsonObject ui(JsonObject site) {
        int siteId = num(site, "id", 0);
        JsonObject ui = new JsonObject();
        ui.addProperty("logo", API + "/images/logos/site-" + siteId + ".png");
        ui.addProperty("bg_image", API + "/images/backgrounds/site-" + siteId + ".png");
        ui.addProperty("bg_color", str(site, "bg_color", "#2E2873"));
        ui.add("gradient", arr(site, "gradient").deepCopy());
        return ui;
    }

    /** VideoNewsItemApi. */
    JsonObject videoItem(JsonObject v) {
        JsonObject vc = s.videoCategories.get(num(v, "category_id", -1));
        long millis = s.millisOf(v);
        JsonObject o = new JsonObject();
        o.addProperty("id", num(v, "id", 0));
        o.addProperty("title", str(v, "title", ""));
        o.addProperty("image", API + "/images/videos/" + num(v, "id", 0) + ".png");
        o.addProperty("description", str(v, "description", ""));
        o.addProperty("created_at", NewsStore.date(millis) + " " + NewsStore.time(millis));
        JsonObject category = new JsonObject();
        category.addProperty("id", num(vc, "id", 0));
        category.addProperty("name", str(vc, "title", ""));
        o.add("category", category);
        return o;
    }

    /** TagItemApi. */
    JsonObject tagItem(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(t, "id", 0));
        o.addProperty("title", str(t, "title", ""));
        o.addProperty("description", str(t, "description", ""));
        o.addProperty("logo", image(str(t, "logo", "")));
        o.addProperty("highlight", num(t, "highlight", 0));
        o.addProperty("page_title", str(t, "title", ""));
        return o;
    }

    private JsonArray newsItems(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(n -> a.add(newsItem(n)));
        return a;
    }

    private JsonArray videoItems(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(v -> a.add(videoItem(v)));
        return a;
    }

    private JsonArray tagItems(Predicate<JsonObject> filter) {
        JsonArray a = new JsonArray();
        s.tags.values().stream().filter(filter).forEach(t -> a.add(tagItem(t)));
        return a;
    }

    /** AdsParamsApi: the web page the screen stands for, and targeting keywords. */
    private static JsonObject ads(String webPath, Object... keyValues) {
        JsonObject ads = new JsonObject();
        ads.addProperty("web_url", WEB + webPath);
        JsonObject keywords = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof Number) keywords.addProperty((String) keyValues[i], (Number) v);
            else if (v instanceof JsonElement) keywords.add((String) keyValues[i], (JsonElement) v);
            else keywords.addProperty((String) keyValues[i], String.valueOf(v));
        }
        ads.add("keywords", keywords);
        return ads;
    }

    private static <T> List<T> slice(List<T> list, int skip, int limit) {
        return list.stream().skip(skip).limit(limit).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- paged news lists

    /** ResponseNewsList.Data for one page of the list. A page past the end has an empty news list. */
    private JsonObject newsPage(List<JsonObject> all, int page, JsonObject ads) {
        int total = all.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        List<JsonObject> items = slice(all, (page - 1) * perPage, perPage);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", total);
        pagination.addProperty("count", items.size());
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("current_page", page);
        pagination.addProperty("last_page", lastPage);
        pagination.addProperty("has_more_pages", page < lastPage);
        JsonObject data = new JsonObject();
        data.add("ads_params", ads);
        data.add("news", newsItems(items));
        data.add("pagination", pagination);
        return data;
    }

    /** api/category?id= and api/subcategory?id= (either kind of id). */
    JsonObject categoryNews(Map<String, String> p) {
        int id = intParam(p, "id");
        JsonObject c = category(id);
        return newsPage(s.news(n -> NewsStore.inCategory(n, id)), page(p),
                ads("/" + str(c, "slug", ""), "category", str(c, "slug", ""), "page", page(p)));
    }

    /** api/tag?tag= (tags and travel destinations). */
    JsonObject tagNews(Map<String, String> p) {
        int id = intParam(p, "tag");
        JsonObject t = tag(id);
        return newsPage(s.news(n -> hasInt(n, "tags", id)), page(p),
                ads("/tag/" + id, "tag", str(t, "title", ""), "page", page(p)));
    }

    /** api/author?id= */
    JsonObject authorNews(Map<String, String> p) {
        int id = intParam(p, "id");
        if (!s.authors.containsKey(id)) throw new BadRequest("Autor " + id + " ne postoji.");
        return newsPage(s.news(n -> num(n, "author_id", -1) == id), page(p),
                ads("/autor/" + id, "author", id, "page", page(p)));
    }

    /** api/special-news?id= : every article of a special (menu entries of type special_pagination). */
    JsonObject specialNews(Map<String, String> p) {
        int id = intParam(p, "id");
        special(id);
        return newsPage(s.news(n -> num(n, "special_id", -1) == id), page(p),
                ads("/specijal/" + id + "/vesti", "special", id, "page", page(p)));
    }

    /** api/in-focus: the Sport site's "in focus" articles. */
    JsonObject inFocusNews(Map<String, String> p) {
        return newsPage(s.news(n -> hasString(n, "flags", "in_focus")), page(p),
                ads("/sport/u-fokusu", "section", "u-fokusu", "page", page(p)));
    }

    /** api/latest: with searchTerm a search, else the latest news of a site and/or category (0 = all). */
    JsonObject latest(Map<String, String> p) {
        if (p.containsKey("searchTerm")) return search(p);
        int siteId = intParam(p, "siteId", 0);
        int categoryId = intParam(p, "categoryId", 0);
        Predicate<JsonObject> filter = n -> true;
        if (categoryId > 0) {
            category(categoryId);
            filter = n -> NewsStore.inCategory(n, categoryId);
        } else if (siteId > 0) {
            knownSite(siteId);
            filter = NewsStore.onSite(siteId);
        }
        return newsPage(s.news(filter), page(p),
                ads("/najnovije", "site", siteId, "category", categoryId, "page", page(p)));
    }

    /** Search in title, description and body, without regard to case or diacritics. */
    private JsonObject search(Map<String, String> p) {
        String term = p.get("searchTerm").trim();
        if (term.isEmpty()) throw new BadRequest("Unesite pojam za pretragu.");
        String folded = fold(term);
        return newsPage(s.news(n -> NewsStore.matches(n, folded)), page(p),
                ads("/pretraga", "search", term, "page", page(p)));
    }

    /** api/latestcategories?site=N : the tabs of the latest-news screen ("all" is added by the app). */
    JsonArray latestCategories(Map<String, String> p) {
        int siteId = intParam(p, "site", 0);
        knownSite(siteId);
        JsonArray a = new JsonArray();
        for (JsonObject c : s.categories.values()) {
            if (num(c, "site_id", 0) == siteId) a.add(latestCategory(str(c, "name", ""), siteId, num(c, "id", 0)));
        }
        if (siteId == 0) {
            for (JsonObject site : s.sites.values()) {
                if (num(site, "id", 0) != 0) a.add(latestCategory(str(site, "name", ""), num(site, "id", 0), 0));
            }
        }
        return a;
    }

    private static JsonObject latestCategory(String title, int siteId, int categoryId) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("site_id", siteId);
        o.addProperty("category_id", categoryId);
        return o;
    }

    // ---------------------------------------------------------------- article

    /** api/newsdetails?id= : NewsDetailsApi. */
    JsonObject newsDetails(Map<String, String> p) {
        JsonObject n = news(intParam(p, "id"));
        int id = num(n, "id", 0);
        JsonObject o = newsItem(n);
        JsonArray tagIds = arr(n, "tags");
        Predicate<JsonObject> other = x -> num(x, "id", 0) != id;
        List<JsonObject> related = s.news(other.and(x -> {
            for (JsonElement t : tagIds) if (hasInt(x, "tags", t.getAsInt())) return true;
            return false;
        }));
        List<JsonObject> sameCategory = s.news(other.and(x -> num(x, "category_id", -1) == num(n, "category_id", -2)));
        List<JsonObject> popular = s.news(other.and(NewsStore.onSite(num(n, "site_id", 0))));
        popular.sort(Comparator.comparingInt((JsonObject x) -> num(x, "shares_count", 0)).reversed());
        JsonArray tags = new JsonArray();
        JsonArray tagTitles = new JsonArray();
        for (JsonElement t : tagIds) {
            JsonObject tag = s.tags.get(t.getAsInt());
            if (tag != null) {
                tags.add(tagItem(tag));
                tagTitles.add(str(tag, "title", ""));
            }
        }
        o.add("ads_params", ads("/vest/" + id, "id", id, "category", num(n, "category_id", 0), "tags", tagTitles));
        o.add("related_news", newsItems(slice(related, 0, 4)));
        o.add("category_news", newsItems(slice(sameCategory, 0, 4)));
        o.add("popular_news", newsItems(slice(popular, 0, 4)));
        o.add("tags", tags);
        int videoId = num(n, "video_id", 0);
        o.addProperty("video_lead", s.videos.containsKey(videoId) ? api("api/videowebview?id=" + videoId) : "");
        return o;
    }

    /** api/gallery/{id} : ResponseGallery.GalleryData. */
    JsonObject gallery(int id) {
        JsonObject g = s.galleries.get(id);
        if (g == null) throw new BadRequest("Galerija " + id + " ne postoji.");
        JsonArray images = new JsonArray();
        int i = 1;
        for (JsonElement e : arr(g, "images")) {
            JsonObject img = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("url", API + "/images/gallery/" + id + "/" + i++ + ".png");
            o.addProperty("description", str(img, "description", ""));
            o.addProperty("signature", str(img, "signature", ""));
            o.addProperty("source", str(img, "source", ""));
            images.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("gallery_title", str(g, "title", ""));
        data.add("gallery_images", images);
        return data;
    }

    // ---------------------------------------------------------------- comments

    /** api/comments?id= : ResponseComments.Data, top-level comments newest first, replies nested in written order. */
    JsonObject comments(Map<String, String> p) {
        int newsId = num(news(intParam(p, "id")), "id", 0);
        List<JsonObject> all = s.comments(newsId);
        List<JsonObject> top = all.stream().filter(c -> num(c, "parent_comment", 0) == 0).collect(Collectors.toList());
        top.sort(Comparator.comparingLong((JsonObject c) -> c.get("millis").getAsLong()).reversed());
        JsonArray comments = new JsonArray();
        top.forEach(c -> comments.add(comment(c, all)));
        JsonObject data = new JsonObject();
        data.add("ads_params", ads("/vest/" + newsId + "/komentari", "id", newsId));
        data.add("comments", comments);
        return data;
    }

    private JsonObject comment(JsonObject c, List<JsonObject> all) {
        int id = num(c, "id", 0);
        long millis = c.get("millis").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", str(c, "name", ""));
        o.addProperty("content", str(c, "content", ""));
        o.addProperty("news", num(c, "news", 0));
        o.addProperty("parent_comment", num(c, "parent_comment", 0));
        o.addProperty("positive_votes", num(c, "positive_votes", 0));
        o.addProperty("negative_votes", num(c, "negative_votes", 0));
        o.addProperty("created_at", NewsStore.date(millis) + " " + NewsStore.time(millis));
        JsonArray children = new JsonArray();
        all.stream().filter(x -> num(x, "parent_comment", 0) == id).forEach(x -> children.add(comment(x, all)));
        o.add("children", children);
        return o;
    }

    /** api/commentinsert (form news, reply_id, name, email, content): the comment as stored, a CommentApi. */
    JsonObject insertComment(Map<String, String> p) {
        JsonObject n = news(intParam(p, "news"));
        int newsId = num(n, "id", 0);
        if (num(n, "comment_enabled", 1) != 1) throw new BadRequest("Komentari na ovu vest nisu dozvoljeni.");
        int replyTo = intParam(p, "reply_id", 0);
        if (replyTo > 0) {
            JsonObject parent = s.comment(replyTo);
            if (parent == null || num(parent, "news", 0) != newsId) {
                throw new BadRequest("Komentar " + replyTo + " ne postoji uz ovu vest.");
            }
        }
        String name = p.getOrDefault("name", "").trim();
        String content = p.getOrDefault("content", "").trim();
        if (name.isEmpty()) throw new BadRequest("Unesite ime.");
        if (content.isEmpty()) throw new BadRequest("Unesite tekst komentara.");
        JsonObject stored = s.addComment(newsId, Math.max(replyTo, 0), name, content);
        return comment(stored, s.comments(newsId));
    }

    /** api/commentvote?id=&vote=plus|minus : the comment with its new counts, a CommentApi. */
    JsonObject voteComment(Map<String, String> p) {
        int id = intParam(p, "id");
        String vote = p.getOrDefault("vote", "");
        if (!vote.equals("plus") && !vote.equals("minus")) throw new BadRequest("Glas mora biti plus ili minus.");
        if (!s.vote(id, vote.equals("plus"))) throw new BadRequest("Komentar " + id + " ne postoji.");
        JsonObject c = s.comment(id);
        return comment(c, s.comments(num(c, "news", 0)));
    }

    // ---------------------------------------------------------------- navigation

    /** api/headeritems/v2 : the menu of data.json "menu". */
    JsonArray navigation() {
        return menu(arr(s.root, "menu"));
    }

    /** api/sport-categories-with-specials : the menu of data.json "sport_menu". */
    JsonArray sportNavigation() {
        return menu(arr(s.root, "sport_menu"));
    }

    private JsonArray menu(JsonArray specs) {
        JsonArray a = new JsonArray();
        specs.forEach(e -> a.add(menuEntry(e.getAsJsonObject())));
        return a;
    }

    /** NavigationApi for a menu spec {type, ref, name?, hide_from_menu?, url?, submenu: "auto" | [specs]}. */
    private JsonObject menuEntry(JsonObject spec) {
        String type = str(spec, "type", "");
        int ref = num(spec, "ref", 0);
        JsonObject o = new JsonObject();
        String id = "";
        String name;
        String apiUrl;
        JsonObject site;
        String bg;
        String logo = "";
        String bgImage = "";
        switch (type) {
            case "homepage", "latest" -> {
                site = s.site(0);
                name = type.equals("homepage") ? "Naslovna" : "Najnovije";
                apiUrl = type.equals("homepage") ? homeUrl() : latestUrl(0, 0);
                bg = str(site, "bg_color", "#2E2873");
            }
            case "website_sport", "website_biz", "website_superzena", "website_lokal", "website_putovanja" -> {
                site = knownSite(ref);
                id = String.valueOf(ref);
                name = str(site, "name", "");
                apiUrl = websiteUrl(ref);
                bg = str(site, "bg_color", "#2E2873");
                logo = API + "/images/logos/site-" + ref + ".png";
                bgImage = API + "/images/backgrounds/site-" + ref + ".png";
            }
            case "category", "subcategory" -> {
                JsonObject c = category(ref);
                JsonObject parent = s.parentOf.getOrDefault(ref, c);
                site = s.site(num(parent, "site_id", 0));
                id = String.valueOf(ref);
                name = str(c, "name", "");
                apiUrl = type.equals("category") ? categoryUrl(ref) : subcategoryUrl(ref);
                bg = str(c, "color", "#2E2873");
                logo = image(str(c, "logo", ""));
            }
            case "tag", "destination_tag" -> {
                JsonObject t = tag(ref);
                site = s.site(num(t, "site_id", 0));
                id = String.valueOf(ref);
                name = str(t, "title", "");
                apiUrl = tagUrl(ref);
                bg = str(site, "bg_color", "#2E2873");
                logo = image(str(t, "logo", ""));
                if (type.equals("destination_tag")) bgImage = API + "/images/destinations/" + ref + "-bg.png";
            }
            case "special", "special_pagination" -> {
                JsonObject sp = special(ref);
                site = s.site(num(sp, "site_id", 0));
                id = String.valueOf(ref);
                name = str(sp, "title", "");
                apiUrl = type.equals("special") ? specialUrl(ref) : specialNewsUrl(ref);
                bg = str(sp, "bg_color", "#2E2873");
                logo = API + "/images/specials/" + ref + "-logo.png";
                bgImage = API + "/images/specials/" + ref + "-bg.png";
            }
            case "video_pagination" -> {
                JsonObject vc = videoCategory(ref);
                site = s.site(num(vc, "site_id", 0));
                id = String.valueOf(ref);
                name = str(vc, "title", "");
                apiUrl = videoListUrl("category", ref);
                bg = str(vc, "color", "#2E2873");
            }
            case "external_link" -> {
                site = s.site(0);
                name = "";
                apiUrl = str(spec, "url", WEB);
                bg = str(site, "bg_color", "#2E2873");
            }
            default -> throw new IllegalStateException("data.json: unknown menu type " + type);
        }
        name = str(spec, "name", name);
        o.addProperty("site_id", num(site, "id", 0));
        o.addProperty("id", id);
        o.addProperty("title", name);
        o.addProperty("name", name);
        o.addProperty("seo_title", name);
        o.addProperty("type", type);
        o.addProperty("hide_from_menu", num(spec, "hide_from_menu", 0));
        o.addProperty("api_url", apiUrl);
        o.addProperty("bg_color", bg);
        // Light text on the entry's colour; dark text where that colour is light (Putovanja).
        boolean light = isLight(bg);
        o.addProperty("active_bg_color", light ? "#F5F5F5" : "#FFFFFF");
        o.addProperty("title_color", light ? "#000000" : "#FFFFFF");
        o.addProperty("active_title_color", light ? "#000000" : bg);
        o.addProperty("logo", logo);
        o.addProperty("menu_logo", logo);
        o.addProperty("bg_image", bgImage);
        JsonElement sub = spec.get("submenu");
        JsonArray submenu = new JsonArray();
        if (sub != null && sub.isJsonArray()) {
            submenu = menu(sub.getAsJsonArray());
        } else if (sub != null && "auto".equals(sub.getAsString())) {
            for (JsonElement e : arr(s.categories.get(ref), "subcategories")) {
                JsonObject subSpec = new JsonObject();
                subSpec.addProperty("type", "subcategory");
                subSpec.addProperty("ref", num(e.getAsJsonObject(), "id", 0));
                submenu.add(menuEntry(subSpec));
            }
        }
        o.add("submenu", submenu);
        return o;
    }

    private static boolean isLight(String hex) {
        int rgb = Integer.parseInt(hex.substring(1, 7), 16);
        return 0.299 * (rgb >> 16) + 0.587 * ((rgb >> 8) & 0xFF) + 0.114 * (rgb & 0xFF) > 180;
    }

    // ---------------------------------------------------------------- home and site pages

    /** api/homepage/v3 : ResponseHomeNewsApiUrl.Data. */
    JsonObject home() {
        JsonObject data = new JsonObject();
        data.add("ads_params", ads("/", "section", "naslovna"));
        data.add("news_lists", sections(arr(s.root.getAsJsonObject("layouts"), "home")));
        data.add("b92_tags", tagItems(t -> num(t, "site_id", 0) == 0));
        data.add("sport_tags", tagItems(t -> num(t, "sport", 0) == 1));
        data.add("sport_tags_box", tagItems(t -> num(t, "popular", 0) == 1));
        data.add("video_box", videoItems(slice(s.videos(v -> num(v, "site_id", 0) == 0), 0, 5)));
        data.add("horoscope", horoscopeItems());
        return data;
    }

    /** api/website?site=N : ResponseWebsiteNewsApiUrl.Data, the sections of layout "siteN". */
    JsonObject website(Map<String, String> p) {
        int siteId = intParam(p, "site");
        JsonObject site = knownSite(siteId);
        JsonArray layout = arr(s.root.getAsJsonObject("layouts"), "site" + siteId);
        if (layout.isEmpty()) throw new BadRequest("Sajt " + siteId + " nema svoju stranu.");
        JsonObject data = new JsonObject();
        data.add("ads_params", ads("/" + str(site, "slug", ""), "site", str(site, "slug", "")));
        data.add("news_lists", sections(layout));
        data.add("horoscope", num(site, "horoscope", 0) == 1 ? horoscopeItems() : new JsonArray());
        return data;
    }

    /** popular-tags-sport */
    JsonArray popularSportTags() {
        return tagItems(t -> num(t, "popular", 0) == 1);
    }

    private JsonArray sections(JsonArray layout) {
        JsonArray a = new JsonArray();
        layout.forEach(e -> a.add(section(e.getAsJsonObject())));
        return a;
    }

    /**
     * SectionApi for a layout spec: {type, title?, site?, category?, flag?, source?, special?,
     * order? ("comments" | "shares"), skip?, limit?, video_site?}.
     */
    private JsonObject section(JsonObject spec) {
        String type = str(spec, "type", "");
        int limit = num(spec, "limit", 4);
        int skip = num(spec, "skip", 0);
        int id = 0;
        String title = "";
        String color = "#2E2873";
        String logo = "";
        String bgImage = "";
        String apiUrl = "";
        Predicate<JsonObject> filter = n -> true;
        if (spec.has("site")) {
            int siteId = num(spec, "site", 0);
            JsonObject site = knownSite(siteId);
            filter = filter.and(NewsStore.onSite(siteId));
            id = siteId;
            title = str(site, "name", "");
            color = str(site, "bg_color", color);
            apiUrl = type.equals("latest") ? latestUrl(siteId, 0) : websiteUrl(siteId);
        } else if (type.equals("latest")) {
            apiUrl = latestUrl(0, 0);
        }
        if (spec.has("category")) {
            int categoryId = num(spec, "category", 0);
            JsonObject c = category(categoryId);
            filter = filter.and(n -> NewsStore.inCategory(n, categoryId));
            id = categoryId;
            title = str(c, "name", "");
            color = str(c, "color", color);
            logo = image(str(c, "logo", ""));
            apiUrl = categoryUrl(categoryId);
        }
        if (spec.has("special")) {
            int specialId = num(spec, "special", 0);
            JsonObject sp = special(specialId);
            filter = filter.and(n -> num(n, "special_id", -1) == specialId);
            id = specialId;
            title = str(sp, "title", "");
            color = str(sp, "bg_color", color);
            logo = API + "/images/specials/" + specialId + "-logo.png";
            bgImage = API + "/images/specials/" + specialId + "-bg.png";
            apiUrl = specialUrl(specialId);
        }
        if (spec.has("flag")) {
            String flag = str(spec, "flag", "");
            filter = filter.and(n -> hasString(n, "flags", flag));
            if (flag.equals("in_focus")) apiUrl = api("api/in-focus");
        }
        if (spec.has("source")) {
            String source = fold(str(spec, "source", ""));
            filter = filter.and(n -> fold(str(n, "source", "")).contains(source));
        }
        title = str(spec, "title", title);

        List<JsonObject> news = new ArrayList<>();
        JsonArray videos = new JsonArray();
        JsonArray destinations = new JsonArray();
        if (type.equals("video_box")) {
            int videoSite = num(spec, "video_site", 0);
            videos = videoItems(slice(s.videos(v -> num(v, "site_id", 0) == videoSite), skip, limit));
            apiUrl = videoListUrl("site", videoSite);
        } else if (type.equals("destinations")) {
            for (JsonObject t : s.tags.values()) {
                if (num(t, "destination", 0) != 1) continue;
                JsonObject d = new JsonObject();
                d.addProperty("id", num(t, "id", 0));
                d.addProperty("title", str(t, "title", ""));
                d.addProperty("image", API + "/images/destinations/" + num(t, "id", 0) + ".png");
                d.addProperty("bg_image", API + "/images/destinations/" + num(t, "id", 0) + "-bg.png");
                destinations.add(d);
            }
        } else {
            news = s.news(filter);
            String order = str(spec, "order", "");
            if (order.equals("comments")) news.sort(Comparator.comparingInt((JsonObject n) -> s.commentCount(num(n, "id", 0))).reversed());
            if (order.equals("shares")) news.sort(Comparator.comparingInt((JsonObject n) -> num(n, "shares_count", 0)).reversed());
            news = slice(news, skip, limit);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.addProperty("color", color);
        o.addProperty("logo", logo);
        o.addProperty("bg_image", bgImage);
        o.addProperty("api_url", apiUrl);
        o.add("news", newsItems(news));
        o.add("videos", videos);
        o.add("destinations", destinations);
        return o;
    }

    // ---------------------------------------------------------------- specials

    /** api/special?id= : SpecialApi with its sections under "specials" or "page" (data.json "payload"). */
    JsonObject special(Map<String, String> p) {
        int id = intParam(p, "id");
        JsonObject sp = special(id);
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(sp, "sections")) {
            JsonObject sec = e.getAsJsonObject();
            String type = str(sec, "type", "");
            int limit = num(sec, "limit", 4);
            JsonObject o = new JsonObject();
            o.addProperty("id", num(sec, "id", 0));
            o.addProperty("type", type);
            o.addProperty("title", str(sec, "title", ""));
            o.addProperty("display_title", num(sec, "display_title", 1));
            o.addProperty("list_preview_type", str(sec, "list_preview_type", "special-news-list"));
            Predicate<JsonObject> filter = null;
            switch (type) {
                case "embed" -> o.addProperty("embed", str(sec, "embed", ""));
                case "content" -> o.addProperty("webview", api("api/special-content?id=" + num(sec, "id", 0)));
                case "author" -> {
                    int author = num(sec, "author_id", 0);
                    o.addProperty("author_id", author);
                    filter = n -> num(n, "author_id", -1) == author;
                }
                case "tag" -> {
                    int tag = num(sec, "tag_id", 0);
                    o.addProperty("tag_id", tag);
                    filter = n -> hasInt(n, "tags", tag);
                }
                case "category" -> {
                    int category = num(sec, "category_id", 0);
                    o.addProperty("category_id", category);
                    filter = n -> num(n, "category_id", -1) == category;
                }
                case "subcategory" -> {
                    int subcategory = num(sec, "subcategory_id", 0);
                    o.addProperty("subcategory_id", subcategory);
                    filter = n -> num(n, "subcategory_id", -1) == subcategory;
                }
                case "video_category" -> {
                    int vc = num(sec, "video_category_id", 0);
                    o.add("videos", videoItems(slice(s.videos(v -> num(v, "category_id", -1) == vc), 0, limit)));
                }
                default -> throw new IllegalStateException("data.json: unknown special section type " + type);
            }
            if (filter != null) o.add("articles", newsItems(slice(s.news(filter), 0, limit)));
            items.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("ads_params", ads("/specijal/" + id, "special", id));
        data.add(str(sp, "payload", "specials").equals("page") ? "page" : "specials", items);
        return data;
    }

    /** The HTML of a special's "content" section, or null. */
    String specialContent(int sectionId) {
        for (JsonObject sp : s.specials.values()) {
            for (JsonElement e : arr(sp, "sections")) {
                JsonObject sec = e.getAsJsonObject();
                if (num(sec, "id", 0) == sectionId && "content".equals(str(sec, "type", ""))) {
                    return str(sec, "html", "");
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- videos

    /** api/video-categories?site=N : [VideoNavigationApi]. */
    JsonArray videoCategories(Map<String, String> p) {
        int siteId = intParam(p, "site");
        JsonObject site = knownSite(siteId);
        JsonArray a = new JsonArray();
        for (JsonObject vc : s.videoCategories.values()) {
            if (num(vc, "site_id", 0) != siteId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", num(vc, "id", 0));
            o.addProperty("title", str(vc, "title", ""));
            o.addProperty("logo", "");
            o.addProperty("api_url", videoListUrl("category", num(vc, "id", 0)));
            o.addProperty("bg_color", str(site, "bg_color", "#2E2873"));
            o.addProperty("active_bg_color", str(site, "active_bg_color", "#2E2873"));
            o.addProperty("title_color", str(site, "title_color", "#FFFFFF"));
            o.addProperty("active_title_color", str(site, "active_title_color", "#FFFFFF"));
            a.add(o);
        }
        return a;
    }

    /** video-homepage?site=N : ResponseVideoHomeApiUrl.Data. */
    JsonObject videoHome(Map<String, String> p) {
        int siteId = intParam(p, "site");
        knownSite(siteId);
        List<JsonObject> all = s.videos(v -> num(v, "site_id", 0) == siteId);
        JsonArray boxes = new JsonArray();
        for (JsonObject vc : s.videoCategories.values()) {
            if (num(vc, "site_id", 0) != siteId) continue;
            JsonObject box = new JsonObject();
            box.addProperty("id", num(vc, "id", 0));
            box.addProperty("title", str(vc, "title", ""));
            box.addProperty("color", str(vc, "color", "#2E2873"));
            box.add("videos", videoItems(slice(s.videos(v -> num(v, "category_id", -1) == num(vc, "id", 0)), 0, 4)));
            boxes.add(box);
        }
        JsonObject data = new JsonObject();
        data.add("main", videoItems(slice(all, 0, 3)));
        data.add("latest", videoItems(slice(all, 0, 8)));
        data.add("category_box", boxes);
        return data;
    }

    /** api/videos?category=C or ?site=N, paged : ResponseVideoNewsList.Data. */
    JsonObject videos(Map<String, String> p) {
        Predicate<JsonObject> filter;
        if (p.containsKey("category")) {
            int category = intParam(p, "category");
            videoCategory(category);
            filter = v -> num(v, "category_id", -1) == category;
        } else {
            int siteId = intParam(p, "site");
            knownSite(siteId);
            filter = v -> num(v, "site_id", 0) == siteId;
        }
        int page = page(p);
        List<JsonObject> all = s.videos(filter);
        int total = all.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        List<JsonObject> items = slice(all, (page - 1) * perPage, perPage);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", total);
        pagination.addProperty("count", items.size());
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("current_page", page);
        pagination.addProperty("last_page", lastPage);
        pagination.addProperty("has_more_pages", page < lastPage);
        JsonObject data = new JsonObject();
        data.add("videos", videoItems(items));
        data.add("pagination", pagination);
        return data;
    }

    /** api/videodetails?id= : VideoDetailApi. */
    JsonObject videoDetails(Map<String, String> p) {
        JsonObject v = video(intParam(p, "id"));
        int id = num(v, "id", 0);
        int siteId = num(v, "site_id", 0);
        JsonObject site = s.site(siteId);
        JsonObject vc = s.videoCategories.get(num(v, "category_id", -1));
        long millis = s.millisOf(v);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("url", WEB + "/video/" + id);
        o.addProperty("image", API + "/images/videos/" + id + ".png");
        o.addProperty("title", str(v, "title", ""));
        o.addProperty("description", str(v, "description", ""));
        o.addProperty("publish_at", NewsStore.date(millis) + " " + NewsStore.time(millis));
        o.add("uiApi", ui(site));
        JsonObject category = new JsonObject();
        category.addProperty("id", num(vc, "id", 0));
        category.addProperty("name", str(vc, "title", ""));
        o.add("category", category);
        JsonObject website = new JsonObject();
        website.addProperty("id", siteId);
        website.addProperty("type", str(site, "type", "homepage"));
        o.add("website", website);
        // The app leaves out the first gallery video: it is this one.
        List<JsonObject> gallery = new ArrayList<>();
        gallery.add(v);
        gallery.addAll(s.videos(x -> x != v && num(x, "category_id", -1) == num(v, "category_id", -2)));
        o.add("gallery_videos", videoItems(gallery));
        o.add("related_videos", videoItems(slice(s.videos(x -> x != v && num(x, "site_id", 0) == siteId
                && num(x, "category_id", -1) != num(v, "category_id", -2)), 0, 4)));
        return o;
    }

    // ---------------------------------------------------------------- horoscope, update info

    private JsonArray horoscopeItems() {
        JsonArray a = new JsonArray();
        for (JsonObject h : s.horoscope.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("title", str(h, "title", ""));
            o.addProperty("image", API + "/images/horoscope/" + num(h, "id", 0) + ".png");
            o.addProperty("id", num(h, "id", 0));
            a.add(o);
        }
        return a;
    }

    /** api/horoscope?sign= : HoroscopeDetails, whose periods are page URLs. */
    JsonObject horoscope(Map<String, String> p) {
        int sign = intParam(p, "sign");
        JsonObject h = horoscopeSign(sign);
        JsonObject o = new JsonObject();
        o.addProperty("title", str(h, "title", ""));
        o.addProperty("image", API + "/images/horoscope/" + sign + ".png");
        for (String period : new String[]{"day", "week", "month", "year"}) {
            o.addProperty(period, api("api/horoscope-page?sign=" + sign + "&period=" + period));
        }
        return o;
    }

    JsonObject horoscopeSign(int sign) {
        JsonObject h = s.horoscope.get(sign);
        if (h == null) throw new BadRequest("Znak " + sign + " ne postoji.");
        return h;
    }
}
