/*
 * Part of the stand-in for the app's remote API server, which can't be had here: the older
 * version's feeds (media: video categories and lists, video clips, photo galleries, the video and
 * photo uploads), computed from data.json's legacy.video_categories and legacy.gallery_categories.
 *
 *   n=video&m=CategoriesListAll4&q=1,0,0                 {"items":[{"id","name"}]}
 *   n=video&m=VideosListAll4&q=1,<cat>,<tw>,<th>,<from>,<count>
 *                                                        {"videos":[{"thumb","duration","title","description","mp4","ad"}]}, newest first
 *   n=video&m=VastGet&q=<video id>                       the video's VAST tag: an empty VAST document (no ad to show)
 *   /http/clips/<video id>.wav                           the clip: a tone of the video's duration (WAV, 8 kHz mono)
 *   n=gallery&m=CategoriesListAll&q=<w>,<h>              {"items":[{"id","name"}]}
 *   n=gallery&m=ImagesListAll2&q=<cat>,<tw>,<th>,<fw>,<fh>,<count>
 *                                                        {"galleryName","items":[{"imgThumb","imgUrl","date","source","location","description","url"}]}
 *   POST multipart n=upload&m=ImageUpload (file part "slika") and m=VideoUpload (file part "video"),
 *        text parts Submit, ime, email, mesto, opis     200 {"success":true,"id"} once every part is there, else 400
 *
 * An unknown category or video gets 404. Every upload that arrives is kept (see uploads()), the
 * refused ones too, so a test can see what reached the server.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.Answers.BadRequest;
import stubs.server.NewsServer.Answer;
import stubs.server.NewsServer.Request;

public final class LegacyMedia {

    private static final String VIDEO_HOST = "https://video-api.example";
    private static final String GALLERY_HOST = "https://gallery-api.example";
    /**
     * The uploads received, kept in the system properties as a List of Maps (JDK types) so that
     * test code in another class loader (Robolectric's) reads the same list.
     */
    private static final String UPLOADS = "stubs.server.legacy.uploads";
    private static final int CLIP_RATE = 8000;

    private LegacyMedia() {
    }

    /**
     * The uploads that reached the server, oldest first, each with "m" (ImageUpload or
     * VideoUpload), "status" (the HTTP code answered), its text parts by name and, for a file part,
     * its file name under the part's name plus "&lt;name&gt;.bytes" and "&lt;name&gt;.type".
     */
    public static List<Map<String, String>> uploads() {
        List<Map<String, String>> list = uploadList();
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> uploadList() {
        synchronized (System.getProperties()) {
            Object list = System.getProperties().get(UPLOADS);
            if (list == null) {
                list = Collections.synchronizedList(new ArrayList<Map<String, String>>());
                System.getProperties().put(UPLOADS, list);
            }
            return (List<Map<String, String>>) list;
        }
    }

    /** The answer to a feed request of this area, or null when the request is another area's. */
    static Answer answer(NewsStore store, Request r) {
        if (r.path().startsWith("/http/clips/")) return clip(store, r.path());
        String n = r.param("n"), m = r.param("m");
        if (n == null || m == null) return null;
        switch (n + "/" + m) {
            case "video/CategoriesListAll4": return Answer.json(200, categories(store, "video_categories"));
            case "video/VideosListAll4": return videos(store, q(r, 6));
            case "video/VastGet": return vast(store, q(r, 1));
            case "gallery/CategoriesListAll": return Answer.json(200, categories(store, "gallery_categories"));
            case "gallery/ImagesListAll2": return images(store, q(r, 6));
            case "upload/ImageUpload": return upload(r, m, "slika");
            case "upload/VideoUpload": return upload(r, m, "video");
            default: return null;
        }
    }

    /** The numbers of q (commas may come encoded), at least the given count of them. */
    private static int[] q(Request r, int count) {
        String q = r.param("q");
        String[] parts = q == null || q.isEmpty() ? new String[0] : q.split(",");
        if (parts.length < count) throw new BadRequest("q needs " + count + " numbers: " + q);
        int[] numbers = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
        } catch (NumberFormatException e) {
            throw new BadRequest("q needs numbers: " + q);
        }
        return numbers;
    }

    private static JsonArray legacy(NewsStore store, String key) {
        return store.root.getAsJsonObject("legacy").getAsJsonArray(key);
    }

    private static JsonObject byId(JsonArray array, int id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject videoById(NewsStore store, int id) {
        for (JsonElement c : legacy(store, "video_categories")) {
            JsonObject video = byId(c.getAsJsonObject().getAsJsonArray("videos"), id);
            if (video != null) return video;
        }
        return null;
    }

    private static Answer notFound(String what) {
        JsonObject o = new JsonObject();
        o.addProperty("error", what + " not found");
        return Answer.json(404, o);
    }

    private static JsonObject categories(NewsStore store, String key) {
        JsonArray items = new JsonArray();
        for (JsonElement e : legacy(store, key)) {
            JsonObject c = e.getAsJsonObject(), item = new JsonObject();
            item.add("id", c.get("id"));
            item.add("name", c.get("name"));
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    private static Answer videos(NewsStore store, int[] q) {
        JsonObject category = byId(legacy(store, "video_categories"), q[1]);
        if (category == null) return notFound("video category " + q[1]);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : category.getAsJsonArray("videos")) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingLong(v -> -store.millisOf(v)));
        JsonArray videos = new JsonArray();
        for (JsonObject v : list.subList(Math.min(Math.max(q[4], 0), list.size()), Math.min(Math.max(q[4], 0) + Math.max(q[5], 0), list.size()))) {
            int id = v.get("id").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("thumb", VIDEO_HOST + "/images/legacy/video/" + id + "-" + q[2] + "x" + q[3] + ".jpg");
            item.add("duration", v.get("duration"));
            item.add("title", v.get("title"));
            item.add("description", v.get("description"));
            item.addProperty("mp4", VIDEO_HOST + "/http/clips/" + id + ".wav");
            item.addProperty("ad", v.get("vast").getAsBoolean()
                    ? VIDEO_HOST + "/http/?n=video&m=VastGet&c=~Android&f=xml&q=" + id : "");
            videos.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("videos", videos);
        return Answer.json(200, o);
    }

    /** The VAST tag of a video: no ad to show (an empty VAST document), so a player plays the clip. */
    private static Answer vast(NewsStore store, int[] q) {
        JsonObject video = videoById(store, q[0]);
        if (video == null || !video.get("vast").getAsBoolean()) return notFound("VAST tag of video " + q[0]);
        return new Answer(200, "application/xml; charset=utf-8",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<VAST version=\"3.0\"/>\n".getBytes(StandardCharsets.UTF_8));
    }

    /** The clip of a video: a soft tone, its pitch picked by the id, as long as the video's duration. */
    private static Answer clip(NewsStore store, String path) {
        Matcher m = Pattern.compile("/http/clips/(\\d+)\\.wav").matcher(path);
        JsonObject video = m.matches() ? videoById(store, Integer.parseInt(m.group(1))) : null;
        if (video == null) return notFound("clip " + path);
        int samples = CLIP_RATE * video.get("duration").getAsInt();
        double hz = 220 + (video.get("id").getAsInt() % 12) * 40;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + samples);
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + samples, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);          // format chunk size
        le(out, 1, 2);           // PCM
        le(out, 1, 2);           // mono
        le(out, CLIP_RATE, 4);   // sample rate
        le(out, CLIP_RATE, 4);   // bytes per second
        le(out, 1, 2);           // block align
        le(out, 8, 2);           // bits per sample (unsigned)
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, samples, 4);
        for (int i = 0; i < samples; i++) {
            out.write(128 + (int) Math.round(40 * Math.sin(2 * Math.PI * hz * i / CLIP_RATE)));
        }
        return new Answer(200, "audio/wav", out.toByteArray());
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >>> (8 * i) & 0xFF);
    }

    private static Answer images(NewsStore store, int[] q) {
        JsonObject category = byId(legacy(store, "gallery_categories"), q[0]);
        if (category == null) return notFound("gallery " + q[0]);
        JsonArray items = new JsonArray();
        for (JsonElement e : category.getAsJsonArray("photos")) {
            if (items.size() >= q[5]) break;
            JsonObject p = e.getAsJsonObject(), item = new JsonObject();
            String image = GALLERY_HOST + "/images/legacy/gallery/" + p.get("id").getAsInt();
            item.addProperty("imgThumb", image + "-" + q[1] + "x" + q[2] + ".jpg");
            item.addProperty("imgUrl", image + "-" + q[3] + "x" + q[4] + ".jpg");
            item.addProperty("date", NewsStore.date(store.millisOf(p)));
            item.add("source", p.get("source"));
            item.add("location", p.get("location"));
            item.add("description", p.get("description"));
            item.addProperty("url", image + ".jpg");
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("galleryName", category.get("name"));
        o.add("items", items);
        return Answer.json(200, o);
    }

    // ---------------------------------------------------------------- uploads

    private static Answer upload(Request r, String method, String filePart) {
        if (!r.method().equals("POST")) return uploadAnswer(405, "POST needed", -1);
        Matcher b = r.contentType() == null ? null
                : Pattern.compile("multipart/form-data.*;\\s*boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(r.contentType());
        if (b == null || !b.find()) return uploadAnswer(400, "multipart/form-data needed", -1);
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("m", method);
        parts(r.body(), b.group(1), fields);
        String missing = null;
        for (String name : new String[]{"ime", "email", "mesto", "opis"}) {
            if (fields.getOrDefault(name, "").isBlank()) missing = name;
        }
        if (!fields.containsKey(filePart + ".bytes") || fields.get(filePart + ".bytes").equals("0")) missing = filePart;
        List<Map<String, String>> list = uploadList();
        synchronized (list) {
            fields.put("status", missing == null ? "200" : "400");
            list.add(Collections.unmodifiableMap(fields));
            return missing == null ? uploadAnswer(200, null, list.size()) : uploadAnswer(400, "missing part: " + missing, -1);
        }
    }

    private static Answer uploadAnswer(int code, String message, int id) {
        JsonObject o = new JsonObject();
        o.addProperty("success", code == 200);
        if (id > 0) o.addProperty("id", id);
        if (message != null) o.addProperty("message", message);
        return Answer.json(code, o);
    }

    /** Adds each part of a multipart body: a text part by its name, a file part as name, name.bytes and name.type. */
    private static void parts(byte[] body, String boundary, Map<String, String> fields) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4, contentEnd = Math.max(contentStart, next - 2); // CRLF before the delimiter
            String name = headerParam(headers, "name"), fileName = headerParam(headers, "filename");
            String type = null;
            Matcher t = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$").matcher(headers);
            if (t.find()) type = t.group(1);
            if (name != null && fileName != null) {
                fields.put(name, fileName);
                fields.put(name + ".bytes", String.valueOf(contentEnd - contentStart));
                fields.put(name + ".type", type == null ? "" : type);
            } else if (name != null) {
                fields.put(name, new String(body, contentStart, contentEnd - contentStart, charset(type)));
            }
            at = next;
        }
    }

    private static String headerParam(String headers, String param) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** The charset a text part names; UTF-8 when it names none. */
    private static Charset charset(String type) {
        if (type != null) {
            Matcher m = Pattern.compile("(?i)charset=\"?([^\";\\s]+)").matcher(type);
            if (m.find()) {
                try {
                    return Charset.forName(m.group(1).toUpperCase(Locale.ROOT));
                } catch (IllegalArgumentException e) {
                    throw new BadRequest("Unknown charset: " + m.group(1));
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
