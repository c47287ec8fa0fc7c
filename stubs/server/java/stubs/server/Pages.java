/*
 * Part of the stand-in for the app's remote API server, which can't be had here: the small HTML
 * pages the app shows in WebViews (article body, video player page, horoscope periods, a
 * special's content section, the static pages), made from data.json.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.NewsServer.Answer;
import stubs.server.NewsServer.Request;

import static stubs.server.NewsStore.arr;
import static stubs.server.NewsStore.num;
import static stubs.server.NewsStore.str;

final class Pages {

    private Pages() {
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Answer page(String title, String bodyHtml) {
        return Answer.html(200, "<!DOCTYPE html><html lang=\"sr\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px;line-height:1.5}img{max-width:100%}</style>"
                + "</head><body>" + bodyHtml + "</body></html>");
    }

    static Answer notFound() {
        return Answer.html(404, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Nije pronađeno</title></head>"
                + "<body><p>Stranica nije pronađena.</p></body></html>");
    }

    /** The id parameter, or -1 when absent or not a number. */
    private static int id(Request r, String key) {
        try {
            return Integer.parseInt(r.param(key) == null ? "" : r.param(key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** api/newswebview?id= : the article body; a gallery link (".../gallery/...") when it has one. */
    static Answer article(NewsStore store, Request r) {
        JsonObject n = store.news.get(id(r, "id"));
        if (n == null) return notFound();
        StringBuilder body = new StringBuilder();
        for (JsonElement p : arr(n, "body")) {
            body.append("<p>").append(esc(p.getAsString())).append("</p>");
        }
        JsonObject gallery = store.galleryOfNews(num(n, "id", 0));
        if (gallery != null) {
            String url = Answers.api("api/gallery/" + num(gallery, "id", 0));
            body.append("<p><a href=\"").append(url).append("\">Galerija: ")
                    .append(esc(str(gallery, "title", ""))).append("</a></p>");
        }
        return page(str(n, "title", ""), body.toString());
    }

    /** api/videowebview?id= : the player page (a poster; the data has no video files). */
    static Answer video(NewsStore store, Request r) {
        JsonObject v = store.videos.get(id(r, "id"));
        if (v == null) return notFound();
        String poster = Answers.API + "/images/videos/" + num(v, "id", 0) + ".png";
        return page(str(v, "title", ""), "<img src=\"" + poster + "\" alt=\"\">"
                + "<p>" + esc(str(v, "description", "")) + "</p>");
    }

    /** api/horoscope-page?sign=&period=day|week|month|year */
    static Answer horoscope(Answers answers, Request r) {
        JsonObject h;
        try {
            h = answers.horoscopeSign(id(r, "sign"));
        } catch (Answers.BadRequest e) {
            return notFound();
        }
        String period = r.param("period") == null ? "" : r.param("period");
        String heading = switch (period) {
            case "day" -> "dnevni horoskop";
            case "week" -> "nedeljni horoskop";
            case "month" -> "mesečni horoskop";
            case "year" -> "godišnji horoskop";
            default -> null;
        };
        if (heading == null) return notFound();
        String title = str(h, "title", "") + ": " + heading;
        return page(title, "<h2>" + esc(title) + "</h2><p>" + esc(str(h, period, "")) + "</p>");
    }

    /** api/special-content?id= : the HTML of a special's "content" section. */
    static Answer specialContent(Answers answers, Request r) {
        String html = answers.specialContent(id(r, "id"));
        return html == null ? notFound() : page("Specijal", html);
    }
}
