/*
 * Part of the stand-in for the app's remote API server, which can't be had here: the older
 * version's feeds (services: weather, push sections, the TV and radio guides, the widgets' latest lists).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubs.server.Answers.BadRequest;
import stubs.server.NewsServer.Answer;
import stubs.server.NewsServer.Request;

import static stubs.server.NewsStore.arr;
import static stubs.server.NewsStore.num;
import static stubs.server.NewsStore.str;

/**
 * Feeds of the form /http/[index.php]?n=module&m=method&q=a,b,… (q split on commas), answered
 * from data.json's "legacy" object, its categories and news, and the clock:
 * <ul>
 * <li>weather (WeatherByIdGet q=id,…; WeatherByPositionGet q=lat,lon,…: the nearest city;
 * RegionsListAll): the city's "temp" now, and per day one of "weather_days" (picked by date and
 * city), whose offsets give the day's highs and lows; the forecast runs from yesterday to four days
 * ahead.</li>
 * <li>gcm (UserSectionsList q=token; UserUpdateSections q=token,autoSubscribe|"",on ids "5_9_",off
 * ids): the push sections are the categories of site 0; each token starts from "push_defaults"
 * and keeps its changes while the server runs.</li>
 * <li>programguide (ProgramsPreviewGet q=4 the TV channels, q=15 the radio; ProgramsByDayGet
 * q=channel index): every channel airs the titles of "program" (kinds in "program_kinds") from
 * 06:00 every 2.5 hours, rotated per channel and day; the show on air comes first.</li>
 * <li>radio (StreamURL): "radio_stream", which is /http/radio/stream.wav, two seconds of tone.</li>
 * <li>news for the widgets (SectionsListAll: the categories of site 0; LatestGet; SectionGet3
 * q=category,…): the newest news with their 96-px icon path.</li>
 * </ul>
 */
final class LegacyServices {

    private static final DateTimeFormatter ISO_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter DAY_DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy.");
    private static final Locale SERBIAN_LATIN = Locale.forLanguageTag("sr-Latn");
    /** The TV preview (q=4) and the radio preview (q=15). */
    private static final int MEDIA_TV = 4, MEDIA_RADIO = 15;
    private static final int FIRST_SHOW_MINUTES = 6 * 60, SHOW_MINUTES = 150;
    private static final int WIDGET_NEWS = 10;

    /** Push sections per registration token: autoSubscribe and the ids switched on. */
    private static final Map<String, PushUser> PUSH_USERS = new ConcurrentHashMap<>();

    private LegacyServices() {
    }

    /** The answer to a feed request of this area, or null when the request is another area's. */
    static Answer answer(NewsStore store, Request r) {
        if (r.path().equals("/http/radio/stream.wav")) return new Answer(200, "audio/wav", tone());
        String n = r.param("n"), m = r.param("m");
        if (n == null || m == null) return null;
        String[] q = r.param("q") == null ? new String[0] : r.param("q").split(",", -1);
        JsonObject legacy = store.root.getAsJsonObject("legacy");
        JsonElement data;
        switch (n + "." + m) {
            case "weather.WeatherByIdGet": data = weather(legacy, cityById(legacy, intAt(q, 0))); break;
            case "weather.WeatherByPositionGet": data = weather(legacy, nearestCity(legacy, doubleAt(q, 0), doubleAt(q, 1))); break;
            case "weather.RegionsListAll": data = regions(legacy); break;
            case "gcm.UserSectionsList": data = pushSections(store, user(legacy, token(q))); break;
            case "gcm.UserUpdateSections": data = pushSections(store, updateUser(legacy, q)); break;
            case "programguide.ProgramsPreviewGet": data = preview(legacy, intAt(q, 0)); break;
            case "programguide.ProgramsByDayGet": data = days(legacy, intAt(q, 0)); break;
            case "radio.StreamURL": data = object("url", str(legacy, "radio_stream", "")); break;
            case "news.SectionsListAll": data = sections(store); break;
            case "news.LatestGet": data = widgetNews(store, null); break;
            case "news.SectionGet3": data = widgetNews(store, category(store, intAt(q, 0))); break;
            default: return null;
        }
        return Answer.json(200, data);
    }

    // ---------------------------------------------------------------- parameters

    private static int intAt(String[] q, int i) {
        try {
            return Integer.parseInt(q[i].trim());
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            throw new BadRequest("q[" + i + "] nije broj.");
        }
    }

    private static double doubleAt(String[] q, int i) {
        try {
            return Double.parseDouble(q[i].trim());
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            throw new BadRequest("q[" + i + "] nije broj.");
        }
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static LocalDateTime now() {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(NewsStore.now()), NewsStore.ZONE);
    }

    // ---------------------------------------------------------------- weather

    private static JsonObject cityById(JsonObject legacy, int id) {
        for (JsonElement region : arr(legacy, "weather_regions")) {
            for (JsonElement c : arr(region.getAsJsonObject(), "cities")) {
                if (num(c.getAsJsonObject(), "id", -1) == id) return c.getAsJsonObject();
            }
        }
        throw new BadRequest("Nepoznat grad: " + id);
    }

    private static JsonObject nearestCity(JsonObject legacy, double lat, double lon) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement region : arr(legacy, "weather_regions")) {
            for (JsonElement e : arr(region.getAsJsonObject(), "cities")) {
                JsonObject c = e.getAsJsonObject();
                double d = Math.hypot(c.get("lat").getAsDouble() - lat, c.get("lon").getAsDouble() - lon);
                if (d < best) {
                    best = d;
                    nearest = c;
                }
            }
        }
        if (nearest == null) throw new BadRequest("Nema gradova.");
        return nearest;
    }

    /** The weather pattern of a city on a date: one of "weather_days", rotating day by day. */
    private static JsonObject day(JsonObject legacy, JsonObject city, LocalDate date) {
        JsonArray days = arr(legacy, "weather_days");
        return days.get(Math.floorMod(date.toEpochDay() + num(city, "id", 0), days.size())).getAsJsonObject();
    }

    private static JsonObject weather(JsonObject legacy, JsonObject city) {
        LocalDateTime now = now();
        LocalDate today = now.toLocalDate();
        JsonObject pattern = day(legacy, city, today);
        int temp = num(city, "temp", 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", num(city, "id", 0));
        o.addProperty("name", str(city, "name", ""));
        o.addProperty("weather_type_id", num(pattern, "weatherTypeId", 1));
        o.addProperty("temp", temp);
        o.addProperty("date", ISO_DATE.format(today));
        o.addProperty("time", CLOCK.format(now));
        o.addProperty("night", now.getHour() < 6 || now.getHour() >= 20 ? 1 : 0);
        o.addProperty("windspeed", num(pattern, "windspeed", 0));
        o.addProperty("winddir", str(pattern, "winddir", ""));
        o.addProperty("humidity", num(pattern, "humidity", 0));
        JsonArray forecast = new JsonArray();
        // Yesterday's entry is still in the feed, as a forecast made yesterday would be.
        for (int offset = -1; offset <= 4; offset++) {
            LocalDate date = today.plusDays(offset);
            JsonObject p = day(legacy, city, date);
            JsonObject f = new JsonObject();
            f.addProperty("date", ISO_DATE.format(date));
            f.addProperty("weatherTypeId", num(p, "weatherTypeId", 1));
            f.addProperty("maxTemp", temp + num(p, "maxOffset", 0));
            f.addProperty("minTemp", temp + num(p, "minOffset", 0));
            f.addProperty("windspeed", num(p, "windspeed", 0));
            f.addProperty("winddir", str(p, "winddir", ""));
            forecast.add(f);
        }
        o.add("forecast", forecast);
        return o;
    }

    private static JsonObject regions(JsonObject legacy) {
        JsonArray regions = new JsonArray();
        for (JsonElement e : arr(legacy, "weather_regions")) {
            JsonObject region = new JsonObject();
            region.addProperty("name", str(e.getAsJsonObject(), "name", ""));
            JsonArray cities = new JsonArray();
            for (JsonElement c : arr(e.getAsJsonObject(), "cities")) {
                JsonObject city = new JsonObject();
                city.addProperty("id", num(c.getAsJsonObject(), "id", 0));
                city.addProperty("name", str(c.getAsJsonObject(), "name", ""));
                cities.add(city);
            }
            region.add("cities", cities);
            regions.add(region);
        }
        JsonObject o = new JsonObject();
        o.add("regions", regions);
        return o;
    }

    // ---------------------------------------------------------------- push sections

    private static final class PushUser {
        int autoSubscribe;
        final Set<Integer> on = new LinkedHashSet<>();
    }

    private static String token(String[] q) {
        if (q.length == 0 || q[0].isBlank()) throw new BadRequest("Nedostaje registracioni token.");
        return q[0].trim();
    }

    private static PushUser user(JsonObject legacy, String token) {
        return PUSH_USERS.computeIfAbsent(token, t -> {
            JsonObject defaults = legacy.getAsJsonObject("push_defaults");
            PushUser u = new PushUser();
            u.autoSubscribe = num(defaults, "autoSubscribe", 0);
            for (JsonElement id : arr(defaults, "on")) u.on.add(id.getAsInt());
            return u;
        });
    }

    private static PushUser updateUser(JsonObject legacy, String[] q) {
        PushUser u = user(legacy, token(q));
        synchronized (u) {
            if (q.length > 1 && !q[1].isBlank()) u.autoSubscribe = intAt(q, 1);
            if (q.length > 2) u.on.addAll(ids(q[2]));
            if (q.length > 3) u.on.removeAll(ids(q[3]));
        }
        return u;
    }

    /** "5_9_" gives 5 and 9. */
    private static Set<Integer> ids(String list) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String id : list.split("_")) {
            if (id.isBlank()) continue;
            try {
                ids.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                throw new BadRequest("Neispravan id sekcije: " + id);
            }
        }
        return ids;
    }

    private static JsonObject pushSections(NewsStore store, PushUser u) {
        JsonObject o = new JsonObject();
        JsonArray sections = new JsonArray();
        synchronized (u) {
            o.addProperty("autoSubscribe", u.autoSubscribe);
            for (JsonObject c : store.categories.values()) {
                if (num(c, "site_id", 0) != 0) continue;
                JsonObject s = new JsonObject();
                s.addProperty("id", num(c, "id", 0));
                s.addProperty("on", u.on.contains(num(c, "id", 0)) ? 1 : 0);
                s.addProperty("name", str(c, "name", ""));
                sections.add(s);
            }
        }
        o.add("sections", sections);
        return o;
    }

    // ---------------------------------------------------------------- program guides

    /** A show: {title, startTime as HH:mm, program index}. */
    private record Show(String title, String time, int kind) {
    }

    /** The show at slot k (0-6, from 06:00) on a date, for channel c. */
    private static Show show(JsonObject legacy, int channel, LocalDate date, int slot) {
        JsonArray program = arr(legacy, "program");
        int kind = Math.floorMod(slot + channel + date.toEpochDay(), program.size());
        int minutes = FIRST_SHOW_MINUTES + slot * SHOW_MINUTES;
        return new Show(program.get(kind).getAsString(), String.format("%02d:%02d", minutes / 60, minutes % 60), kind);
    }

    private static int slots(JsonObject legacy) {
        int slots = 0;
        while (FIRST_SHOW_MINUTES + slots * SHOW_MINUTES < 24 * 60 && slots < arr(legacy, "program").size()) slots++;
        return slots;
    }

    /** The shows of a channel from the one on air now, count of them, across midnight. */
    private static JsonArray fromNow(JsonObject legacy, int channel, int count) {
        LocalDateTime now = now();
        int minutes = now.getHour() * 60 + now.getMinute();
        int slots = slots(legacy);
        LocalDate date = now.toLocalDate();
        int slot = (minutes - FIRST_SHOW_MINUTES) / SHOW_MINUTES;
        if (minutes < FIRST_SHOW_MINUTES) {
            // The last show of yesterday is still on.
            date = date.minusDays(1);
            slot = slots - 1;
        }
        slot = Math.min(slot, slots - 1);
        JsonArray shows = new JsonArray();
        for (int i = 0; i < count; i++) {
            Show s = show(legacy, channel, date, slot);
            JsonObject o = new JsonObject();
            o.addProperty("title", s.title());
            o.addProperty("time", s.time());
            shows.add(o);
            if (++slot == slots) {
                slot = 0;
                date = date.plusDays(1);
            }
        }
        return shows;
    }

    private static JsonObject preview(JsonObject legacy, int media) {
        JsonArray items = new JsonArray();
        JsonArray channels = arr(legacy, "tv_channels");
        if (media == MEDIA_TV) {
            for (int c = 0; c < channels.size(); c++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", c + 1);
                item.addProperty("mediaTitle", channels.get(c).getAsString());
                item.add("programGuide", fromNow(legacy, c, 4));
                items.add(item);
            }
        } else if (media == MEDIA_RADIO) {
            JsonObject item = new JsonObject();
            item.addProperty("id", channels.size() + 1);
            item.addProperty("mediaTitle", "Radio");
            // Today's rest and the next two days.
            item.add("programGuide", fromNow(legacy, channels.size(), 2 * slots(legacy) + 3));
            items.add(item);
        } else {
            throw new BadRequest("Nepoznat medij: " + media);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return o;
    }

    private static JsonObject days(JsonObject legacy, int channel) {
        if (channel < 0 || channel >= arr(legacy, "tv_channels").size()) throw new BadRequest("Nepoznat kanal: " + channel);
        JsonArray kinds = arr(legacy, "program_kinds");
        LocalDate today = now().toLocalDate();
        JsonArray days = new JsonArray();
        for (int d = 0; d < 7; d++) {
            LocalDate date = today.plusDays(d);
            JsonObject day = new JsonObject();
            day.addProperty("name", dayName(date, d));
            day.addProperty("date", DAY_DATE.format(date));
            JsonArray program = new JsonArray();
            for (int slot = 0; slot < slots(legacy); slot++) {
                Show s = show(legacy, channel, date, slot);
                JsonObject kind = kinds.get(s.kind() % kinds.size()).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("title", s.title());
                o.addProperty("startTime", s.time());
                o.addProperty("type", str(kind, "type", ""));
                o.addProperty("color", str(kind, "color", ""));
                o.addProperty("ageRestrictions", num(kind, "ageRestrictions", 0));
                program.add(o);
            }
            day.add("program", program);
            days.add(day);
        }
        JsonObject o = new JsonObject();
        o.add("days", days);
        return o;
    }

    private static String dayName(LocalDate date, int fromToday) {
        if (fromToday == 0) return "Danas";
        if (fromToday == 1) return "Sutra";
        String name = date.getDayOfWeek().getDisplayName(TextStyle.FULL, SERBIAN_LATIN);
        return name.substring(0, 1).toUpperCase(SERBIAN_LATIN) + name.substring(1);
    }

    // ---------------------------------------------------------------- radio stream

    /** Two seconds of a 440 Hz tone: 8 kHz, 8-bit mono PCM in a WAV file. */
    private static byte[] tone() {
        int rate = 8000, samples = 2 * rate;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate)
                .putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    // ---------------------------------------------------------------- widgets

    private static JsonObject category(NewsStore store, int id) {
        JsonObject c = store.anyCategory(id);
        if (c == null) throw new BadRequest("Nepoznata sekcija: " + id);
        return c;
    }

    private static JsonObject sections(NewsStore store) {
        JsonArray sections = new JsonArray();
        for (JsonObject c : store.categories.values()) {
            if (num(c, "site_id", 0) != 0) continue;
            JsonObject s = new JsonObject();
            s.addProperty("id", num(c, "id", 0));
            s.addProperty("name", str(c, "name", ""));
            sections.add(s);
        }
        JsonObject o = new JsonObject();
        o.add("sections", sections);
        return o;
    }

    /** The newest news, of one category or (null) all; SectionGet3 also names the section. */
    private static JsonObject widgetNews(NewsStore store, JsonObject category) {
        int id = category == null ? 0 : num(category, "id", 0);
        List<JsonObject> news = store.news(n -> category == null || NewsStore.inCategory(n, id));
        JsonArray items = new JsonArray();
        for (JsonObject n : news.subList(0, Math.min(WIDGET_NEWS, news.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", num(n, "id", 0));
            item.addProperty("title", str(n, "title", ""));
            item.add("img", object("i96", "/images/news/" + num(n, "id", 0) + "-96.png"));
            items.add(item);
        }
        JsonObject o = new JsonObject();
        if (category != null) o.addProperty("section", str(category, "name", ""));
        o.add("news", items);
        return o;
    }
}
