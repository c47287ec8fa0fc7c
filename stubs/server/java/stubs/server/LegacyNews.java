/*
 * Part of the stand-in for the app's remote API server, which can't be had here: the older
 * version's feeds (news: sections, section lists, articles, comments, comment posts and votes, help and terms pages).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import stubs.server.NewsServer.Answer;
import stubs.server.NewsServer.Request;

import static stubs.server.NewsStore.arr;
import static stubs.server.NewsStore.num;
import static stubs.server.NewsStore.str;

/**
 * Routes n=news (SectionsListAll3, SectionGet4, DocumentGet4), n=comments
 * (CommentGet, CommentAdd, CommentVote) and n=pages (HelpGet, TermsGet). The menu is data.json
 * legacy.news_sections; lists, articles and comments come from news, categories, specials and the
 * comments the store holds. Row types of a section list are those the older list adapter draws:
 * 100 header, 2 large, 20 digest, 51 latest, 151/152 HTML, -1 footer.
 */
final class LegacyNews {

    /** How many news a category or special page lists. */
    private static final int PAGE_SIZE = 10;

    private LegacyNews() {
    }

    /** The answer to a feed request of this area, or null when the request is another area's. */
    static Answer answer(NewsStore store, Request r) {
        String n = r.param("n");
        String m = r.param("m");
        if (n == null || m == null) return null;
        switch (n + "/" + m) {
            case "news/SectionsListAll3": return Answer.json(200, sections(store));
            case "news/SectionGet4": return section(store, q(r));
            case "news/DocumentGet4": return document(store, q(r));
            case "comments/CommentGet": return comments(store, q(r));
            case "comments/CommentAdd": return addComment(store, r);
            case "comments/CommentVote": return vote(store, r);
            case "pages/HelpGet": {
                JsonObject help = store.root.getAsJsonObject("legacy").getAsJsonObject("help_page");
                return Pages.page(str(help, "title", ""), str(help, "html", ""));
            }
            case "pages/TermsGet": {
                int page = num(store.root.getAsJsonObject("legacy"), "terms_page", 0);
                JsonObject terms = store.root.getAsJsonObject("pages").getAsJsonObject(String.valueOf(page));
                return terms == null ? Pages.notFound() : Pages.page(str(terms, "title", ""), str(terms, "html", ""));
            }
            default: return null;
        }
    }

    /** q split on its (decoded) commas, as numbers; a part that is no number is -1. */
    private static int[] q(Request r) {
        String q = r.param("q") == null ? "" : r.param("q");
        String[] parts = q.split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            try {
                values[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException e) {
                values[i] = -1;
            }
        }
        return values;
    }

    private static int at(int[] q, int i) {
        return i < q.length ? q[i] : 0;
    }

    private static JsonArray menu(NewsStore s) {
        return s.root.getAsJsonObject("legacy").getAsJsonArray("news_sections");
    }

    private static JsonObject menuEntry(NewsStore s, int id) {
        for (JsonElement e : menu(s)) {
            if (num(e.getAsJsonObject(), "id", -1) == id) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- sections

    /** SectionsListAll3: {"sections":[S…]} in menu order; a special carries its colours, logo and pages. */
    private static JsonObject sections(NewsStore s) {
        JsonArray sections = new JsonArray();
        for (JsonElement e : menu(s)) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject special = s.specials.get(num(entry, "special", -1));
            JsonObject o = plainSection(num(entry, "id", 0), entryName(s, entry));
            if (special != null) {
                JsonObject style = specialStyle(s, special);
                o.addProperty("special", true);
                o.addProperty("mark", true);
                o.addProperty("headerBgColor", str(special, "bg_color", ""));
                o.addProperty("navBg", str(special, "bg_color", ""));
                for (String key : new String[]{"navColor", "navActiveBg", "navActiveColor"}) {
                    o.addProperty(key, str(style, key, ""));
                }
                o.addProperty("logo", Answers.API + "/images/logos/special-" + num(special, "id", 0) + ".png");
                JsonObject font = new JsonObject();
                font.addProperty("weight", "bold");
                font.addProperty("style", "");
                o.add("navActiveFont", font);
                JsonArray subs = new JsonArray();
                for (JsonObject page : specialPages(special)) {
                    subs.add(plainSection(num(page, "id", 0), str(page, "title", "")));
                }
                o.add("subs", subs);
            }
            sections.add(o);
        }
        JsonObject answer = new JsonObject();
        answer.add("sections", sections);
        return answer;
    }

    private static JsonObject plainSection(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("special", false);
        o.addProperty("mark", false);
        for (String key : new String[]{"headerBgColor", "navBg", "navColor", "navActiveBg", "navActiveColor",
                "navItemBg", "navItemColor", "navItemActiveBg", "navItemActiveColor", "logo"}) {
            o.addProperty(key, "");
        }
        o.add("subs", new JsonArray());
        return o;
    }

    private static String entryName(NewsStore s, JsonObject entry) {
        if (entry.has("name")) return str(entry, "name", "");
        if (entry.has("special")) return str(s.specials.get(num(entry, "special", -1)), "title", "");
        return str(s.categories.get(num(entry, "category", -1)), "name", "");
    }

    private static JsonObject specialStyle(NewsStore s, JsonObject special) {
        JsonObject styles = s.root.getAsJsonObject("legacy").getAsJsonObject("special_styles");
        JsonObject style = styles == null ? null : styles.getAsJsonObject(String.valueOf(num(special, "id", 0)));
        return style == null ? new JsonObject() : style;
    }

    /** The special's sections the older version can show: all but video lists. */
    private static List<JsonObject> specialPages(JsonObject special) {
        List<JsonObject> pages = new ArrayList<>();
        for (JsonElement e : arr(special, "sections")) {
            if (!str(e.getAsJsonObject(), "type", "").equals("video_category")) pages.add(e.getAsJsonObject());
        }
        return pages;
    }

    // ---------------------------------------------------------------- section lists

    /** SectionGet4, q=section,subsection: the rows of one page. */
    private static Answer section(NewsStore s, int[] q) {
        JsonObject entry = menuEntry(s, at(q, 0));
        if (entry == null) return NewsServer.fail(404, "Nepoznata rubrika " + at(q, 0));
        JsonObject o = new JsonObject();
        JsonArray news = new JsonArray();
        String name = entryName(s, entry);
        JsonObject special = s.specials.get(num(entry, "special", -1));
        if (special != null) {
            int subId = at(q, 1);
            o.addProperty("special", true);
            o.addProperty("navBg", str(special, "bg_color", ""));
            o.addProperty("navColor", str(specialStyle(s, special), "navColor", ""));
            if (subId == 0) {
                // The preview on the main screen: the special's news, the last one with the "more" button.
                int specialId = num(special, "id", 0);
                List<JsonObject> items = s.news(n -> num(n, "special_id", -1) == specialId);
                items.forEach(n -> news.add(row(s, 20, n)));
                o.addProperty("previewItems", items.size());
            } else {
                JsonObject page = null;
                for (JsonObject p : specialPages(special)) {
                    if (num(p, "id", -1) == subId) page = p;
                }
                if (page == null) return NewsServer.fail(404, "Nepoznata strana specijala " + subId);
                name = str(page, "title", "");
                specialPage(s, special, entry, page, news);
                news.add(footer());
            }
        } else if (entry.has("categories")) {
            for (JsonElement c : entry.getAsJsonArray("categories")) {
                JsonObject cat = s.categories.get(c.getAsInt());
                news.add(header(num(cat, "id", 0), 0, str(cat, "name", "")));
                List<JsonObject> items = s.news(n -> num(n, "category_id", -1) == num(cat, "id", 0));
                for (int i = 0; i < Math.min(3, items.size()); i++) news.add(row(s, i == 0 ? 2 : 20, items.get(i)));
            }
            news.add(footer());
        } else if (entry.has("latest")) {
            s.news(n -> true).stream().limit(num(entry, "latest", PAGE_SIZE)).forEach(n -> news.add(row(s, 51, n)));
            news.add(footer());
        } else {
            int catId = num(entry, "category", -1);
            List<JsonObject> items = s.news(n -> num(n, "category_id", -1) == catId);
            for (int i = 0; i < Math.min(PAGE_SIZE, items.size()); i++) {
                JsonObject n = items.get(i);
                if (num(n, "live", 0) == 1) {
                    // A live report is an HTML block that opens its article when tapped.
                    JsonObject live = row(s, 152, n);
                    live.addProperty("html", "<p><b>UŽIVO</b> " + Pages.esc(str(n, "title", "")) + "</p>");
                    news.add(live);
                } else {
                    news.add(row(s, i == 0 ? 2 : 20, n));
                }
            }
            news.add(footer());
        }
        o.addProperty("title", name);
        o.addProperty("sectionName", name);
        o.addProperty("categoryName", name);
        o.addProperty("ad", "");
        o.add("news", news);
        return Answer.json(200, o);
    }

    /** One page of a special: its HTML, or its news list; the first page also leads to the others. */
    private static void specialPage(NewsStore s, JsonObject special, JsonObject entry, JsonObject page, JsonArray news) {
        String type = str(page, "type", "");
        if (type.equals("embed") || type.equals("content")) {
            JsonObject html = new JsonObject();
            html.addProperty("type", 151);
            html.addProperty("html", str(page, type.equals("embed") ? "embed" : "html", ""));
            news.add(html);
            if (page == specialPages(special).get(0)) {
                // The overview: a header per list page, which turns the pager to it, and its newest news.
                for (JsonObject other : specialPages(special)) {
                    List<JsonObject> items = s.news(filter(other));
                    if (items.isEmpty()) continue;
                    news.add(header(num(entry, "id", 0), num(other, "id", 0), str(other, "title", "")));
                    news.add(row(s, 20, items.get(0)));
                }
            }
            return;
        }
        s.news(filter(page)).stream().limit(PAGE_SIZE).forEach(n -> news.add(row(s, 20, n)));
    }

    /** The news a list section of a special shows; none for HTML sections. */
    private static Predicate<JsonObject> filter(JsonObject page) {
        switch (str(page, "type", "")) {
            case "tag": return n -> NewsStore.hasInt(n, "tags", num(page, "tag_id", -1));
            case "category": return n -> NewsStore.inCategory(n, num(page, "category_id", -1));
            case "subcategory": return n -> NewsStore.inCategory(n, num(page, "subcategory_id", -1));
            case "author": return n -> num(n, "author_id", -1) == num(page, "author_id", -1);
            default: return n -> false;
        }
    }

    private static JsonObject header(int id, int subsectionId, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("type", 100);
        o.addProperty("id", id);
        o.addProperty("subsectionId", subsectionId);
        o.addProperty("title", title);
        return o;
    }

    private static JsonObject footer() {
        JsonObject o = new JsonObject();
        o.addProperty("type", -1);
        return o;
    }

    private static JsonObject row(NewsStore s, int type, JsonObject n) {
        int id = num(n, "id", 0);
        long millis = s.millisOf(n);
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.addProperty("title", str(n, "title", ""));
        o.addProperty("lead", str(n, "description", ""));
        o.addProperty("img", Answers.API + "/images/news/" + id + ".png");
        o.addProperty("url", fullUrl(s, n).replace("&amp;", "&"));
        o.addProperty("timeStr", NewsStore.time(millis));
        o.addProperty("section", categoryName(s, n));
        return o;
    }

    private static String categoryName(NewsStore s, JsonObject n) {
        JsonObject sub = s.subcategories.get(num(n, "subcategory_id", -1));
        return str(sub != null ? sub : s.categories.get(num(n, "category_id", -1)), "name", "");
    }

    /** The article's web address, HTML-escaped as the feed sends it. */
    private static String fullUrl(NewsStore s, JsonObject n) {
        JsonObject site = s.site(num(n, "site_id", 0));
        JsonObject cat = s.categories.get(num(n, "category_id", -1));
        return Answers.WEB + "/" + str(site, "slug", "") + "/" + str(cat, "slug", "") + "/index.php?nav_category="
                + num(cat, "id", 0) + "&amp;nav_id=" + num(n, "id", 0);
    }

    // ---------------------------------------------------------------- article

    /**
     * DocumentGet4, q=id,0,1,w,h. The body is the article's paragraphs with the page's calls to the
     * app (window.Brisbane): its picture full screen, its video, a related article, the web page of
     * its section, and share.
     */
    private static Answer document(NewsStore s, int[] q) {
        JsonObject n = s.news.get(at(q, 0));
        if (n == null) return NewsServer.fail(404, "Nepoznata vest " + at(q, 0));
        int id = num(n, "id", 0);
        long millis = s.millisOf(n);
        JsonObject cat = s.categories.get(num(n, "category_id", -1));
        JsonObject special = s.specials.get(num(n, "special_id", -1));
        String image = Answers.API + "/images/news/" + id + ".png";
        String caption = str(n, "image_source", str(n, "title", ""));

        StringBuilder body = new StringBuilder();
        body.append("<p><img src=\"").append(image).append("\" onclick=\"window.Brisbane.loadImage(")
                .append(js(image)).append(", ").append(js(caption)).append(")\" /></p>");
        for (JsonElement p : arr(n, "body")) {
            body.append("<p>").append(Pages.esc(p.getAsString())).append("</p>");
        }
        if (n.has("video_id")) {
            String clip = Answers.API + "/videos/" + num(n, "video_id", 0) + ".mp4";
            body.append("<p><a href=\"#\" onclick=\"window.Brisbane.loadVideoPlayer(").append(js(clip))
                    .append(");return false;\">Pogledajte video</a></p>");
        }
        s.news(o -> num(o, "category_id", -1) == num(n, "category_id", -2) && num(o, "id", 0) != id).stream().limit(1)
                .forEach(o -> body.append("<p>Pročitajte i: <a href=\"#\" onclick=\"window.Brisbane.loadInternDocument(")
                        .append(num(o, "id", 0)).append(");return false;\">").append(Pages.esc(str(o, "title", "")))
                        .append("</a></p>"));
        String web = n.has("external_link") ? str(n, "external_link", "")
                : Answers.WEB + "/" + str(s.site(num(n, "site_id", 0)), "slug", "") + "/" + str(cat, "slug", "");
        body.append("<p><a href=\"#\" onclick=\"window.Brisbane.loadExternalDocument(").append(js(web))
                .append(");return false;\">").append(Pages.esc(str(cat, "name", ""))).append(" na sajtu</a> | ")
                .append("<a href=\"#\" onclick=\"window.Brisbane.loadShare();return false;\">Podelite</a></p>");

        JsonObject o = new JsonObject();
        o.addProperty("title", str(n, "title", ""));
        o.addProperty("lead", "<p>" + Pages.esc(str(n, "description", "")) + "</p>");
        o.addProperty("body", body.toString());
        o.addProperty("dateText", NewsStore.date(millis));
        o.addProperty("time", NewsStore.time(millis));
        o.addProperty("timeUpdated", NewsStore.time(millis));
        o.addProperty("source", str(n, "source", ""));
        o.addProperty("comments", s.commentCount(id));
        o.addProperty("commentsEnabled", num(n, "comment_enabled", 1) == 1);
        o.addProperty("fullUrl", fullUrl(s, n));
        o.addProperty("categoryName", categoryName(s, n));
        o.addProperty("sectionName", str(cat, "name", ""));
        o.addProperty("headerBgColor", special == null ? "" : str(special, "bg_color", ""));
        return Answer.json(200, o);
    }

    /** A JavaScript string literal that can stand in a double-quoted HTML attribute. */
    private static String js(String s) {
        return "'" + s.replace("\\", "\\\\").replace("'", "\\'").replace("&", "&amp;").replace("\"", "&quot;")
                .replace("<", "&lt;") + "'";
    }

    // ---------------------------------------------------------------- comments

    /**
     * CommentGet, q=id,sort,0,1: the article's comments as HTML, sort 0 newest first, 1 most
     * positive votes first, 2 most negative first. Each sits in #comment-id with its vote links.
     */
    private static Answer comments(NewsStore s, int[] q) {
        List<JsonObject> list = s.comments(at(q, 0));
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject c) -> c.get("millis").getAsLong()).reversed();
        switch (at(q, 1)) {
            case 1: list.sort(Comparator.comparingInt((JsonObject c) -> -num(c, "positive_votes", 0)).thenComparing(newest)); break;
            case 2: list.sort(Comparator.comparingInt((JsonObject c) -> -num(c, "negative_votes", 0)).thenComparing(newest)); break;
            default: list.sort(newest); break;
        }
        StringBuilder html = new StringBuilder();
        for (JsonObject c : list) {
            int id = num(c, "id", 0);
            long millis = c.get("millis").getAsLong();
            html.append("<hr /><div class=\"comment\" id=\"comment-").append(id).append("\">")
                    .append("<b>").append(Pages.esc(str(c, "name", ""))).append("</b> <span class=\"date\">")
                    .append(NewsStore.date(millis)).append(" ").append(NewsStore.time(millis)).append("</span>")
                    .append("<p>").append(Pages.esc(str(c, "content", ""))).append("</p>")
                    .append("<a href=\"#\" onclick=\"Brisbane.voteForComment(").append(id).append(",'up'); hideComment(")
                    .append(id).append(");return false;\">&#9650; ").append(num(c, "positive_votes", 0)).append("</a> ")
                    .append("<a href=\"#\" onclick=\"Brisbane.voteForComment(").append(id).append(",'down'); hideComment(")
                    .append(id).append(");return false;\">&#9660; ").append(num(c, "negative_votes", 0)).append("</a>")
                    .append("</div>");
        }
        JsonObject o = new JsonObject();
        o.addProperty("comments", html.toString());
        return Answer.json(200, o);
    }

    /** CommentAdd, a form post nav_id, name, email, comment: stores the comment. */
    private static Answer addComment(NewsStore s, Request r) {
        if (!r.method().equals("POST")) return NewsServer.fail(405, "Za CommentAdd treba POST.");
        JsonObject n = s.news.get(parse(r.param("nav_id")));
        String name = r.params().getOrDefault("name", "").trim();
        String comment = r.params().getOrDefault("comment", "").trim();
        if (n == null) return NewsServer.fail(200, "Nepoznata vest " + r.param("nav_id"));
        if (num(n, "comment_enabled", 1) != 1) return NewsServer.fail(200, "Komentari na ovu vest nisu dozvoljeni.");
        if (name.isEmpty() || comment.isEmpty()) return NewsServer.fail(200, "Unesite ime i tekst komentara.");
        JsonObject stored = s.addComment(num(n, "id", 0), 0, name, comment);
        return NewsServer.ok("Komentar je sačuvan.", stored);
    }

    /** CommentVote, a form post lang, id, thumbs=up|down: counts the vote. */
    private static Answer vote(NewsStore s, Request r) {
        if (!r.method().equals("POST")) return NewsServer.fail(405, "Za CommentVote treba POST.");
        String thumbs = r.params().getOrDefault("thumbs", "");
        if (!thumbs.equals("up") && !thumbs.equals("down")) return NewsServer.fail(200, "Glas mora biti up ili down.");
        int id = parse(r.param("id"));
        if (!s.vote(id, thumbs.equals("up"))) return NewsServer.fail(200, "Komentar " + id + " ne postoji.");
        return NewsServer.ok("Glas je zabeležen.", s.comment(id));
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
