/*
 * Part of the stand-in for the app's remote API server, which can't be had here: a plain JDK
 * HTTPS server on 127.0.0.1:443 (and HTTP on 127.0.0.1:80) that answers every host of the app
 * (see stubs/server/hosts) from the made-up data in stubs/server/data.json. Paths are routed in
 * route(); the JSON answers are computed by Answers.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import stubs.server.Answers.BadRequest;

public final class NewsServer {

    /** Directory of data.json and server.jks, relative to the working directory (the project root). */
    private static final String DIR = System.getProperty("stubs.server.dir", "stubs/server");
    private static final char[] PASSWORD = "changeit".toCharArray();
    /**
     * The running server's command hook, kept in the system properties as a Consumer (a JDK type)
     * so that a copy of this class in another class loader (Robolectric loads test code in its
     * own) finds it too, and the server is started once per JVM.
     */
    private static final String RUNNING = "stubs.server.running";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final NewsStore store;
    private final Answers answers;
    /** The update info served instead of data.json's, or null. */
    private volatile JsonObject updateInfo;

    private NewsServer(NewsStore store) {
        this.store = store;
        this.answers = new Answers(store);
    }

    /** Runs the server alone: for the given number of seconds, or until Ctrl-C. */
    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("Stand-in API server on https://127.0.0.1:443 and http://127.0.0.1:80");
        if (args.length > 0) {
            Thread.sleep(Long.parseLong(args[0]) * 1000L);
        } else {
            new CountDownLatch(1).await();
        }
    }

    /** Starts the server in this JVM on daemon threads, unless it runs already. */
    public static synchronized void ensureStarted() {
        if (System.getProperties().get(RUNNING) != null) return;
        try {
            NewsServer server = new NewsServer(NewsStore.load(Path.of(DIR, "data.json")));
            server.listen();
            System.getProperties().put(RUNNING, (Consumer<String>) server::onCommand);
        } catch (BindException e) {
            System.err.println("stand-in server: port 443 or 80 is taken (" + e.getMessage()
                    + "); the program listening there answers instead, and reset()/setUpdateInfo() don't reach it.");
            System.getProperties().put(RUNNING, (Consumer<String>) c -> System.err.println("stand-in server not in this JVM: " + c + " ignored"));
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("stand-in server can't start: " + e, e);
        }
    }

    /** Restores the initial data: comments written and votes cast are dropped, update info is data.json's. */
    public static void reset() {
        command("reset");
    }

    /** Serves this JSON (the "data" of /update_info_android.json) instead of data.json's; null restores it. */
    public static void setUpdateInfo(String json) {
        if (json != null) JsonParser.parseString(json).getAsJsonObject();
        command(json == null ? "update-info:" : "update-info:" + json);
    }

    @SuppressWarnings("unchecked")
    private static void command(String command) {
        ensureStarted();
        ((Consumer<String>) System.getProperties().get(RUNNING)).accept(command);
    }

    private void onCommand(String command) {
        if (command.equals("reset")) {
            store.resetComments();
            updateInfo = null;
        } else if (command.startsWith("update-info:")) {
            String json = command.substring("update-info:".length());
            updateInfo = json.isEmpty() ? null : JsonParser.parseString(json).getAsJsonObject();
        }
    }

    private void listen() throws IOException, GeneralSecurityException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        ExecutorService threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", this::handle);
        https.setExecutor(threads);
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 50);
        http.createContext("/", this::handle);
        http.setExecutor(threads);
        // The dispatcher threads take their daemon flag from the thread that starts them.
        Thread starter = new Thread(() -> {
            https.start();
            http.start();
        }, "stand-in-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(Path.of(DIR, "server.jks"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    // ---------------------------------------------------------------- requests and answers

    /** A request: method, path, and the query and form parameters, decoded. */
    record Request(String method, String path, Map<String, String> params, String contentType, byte[] body) {
        String param(String key) {
            return params.get(key);
        }
    }

    record Answer(int code, String contentType, byte[] body) {
        static Answer json(int code, JsonElement body) {
            return new Answer(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Answer html(int code, String html) {
            return new Answer(code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The envelope of every JSON answer: status 1 with the data. */
    static Answer ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("message", message);
        o.add("data", data);
        return Answer.json(200, o);
    }

    static Answer ok(JsonElement data) {
        return ok("OK", data);
    }

    /** A failure the app reads from the body: status 0 and the message, no data. */
    static Answer fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("message", message);
        o.add("data", null);
        return Answer.json(code, o);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Answer answer;
            try {
                answer = route(request(exchange));
            } catch (BadRequest e) {
                answer = fail(200, e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = fail(500, "Greška servera: " + e);
            }
            if (answer.body().length == 0) {
                exchange.sendResponseHeaders(answer.code(), -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", answer.contentType());
                exchange.sendResponseHeaders(answer.code(), answer.body().length);
                exchange.getResponseBody().write(answer.body());
            }
        } finally {
            exchange.close();
        }
    }

    private static Request request(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        decodeInto(params, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decodeInto(params, new String(body, StandardCharsets.UTF_8));
        }
        return new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params, type, body);
    }

    /** Adds the pairs of a query or form string; a key given twice keeps its first value. */
    private static void decodeInto(Map<String, String> params, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.putIfAbsent(key, value);
            } catch (IllegalArgumentException e) {
                throw new BadRequest("Neispravno kodiran parametar: " + pair);
            }
        }
    }

    // ---------------------------------------------------------------- routes

    /** Every path the server answers, in one place. The host is not looked at: all hosts are this server. */
    private Answer route(Request r) {
        String path = r.path();
        Map<String, String> p = r.params();
        // The older version's feeds (/http/index.php?n=…&m=…&f=json&q=… and /http/?n=…).
        if (path.startsWith("/http/")) return legacyFeed(r);
        if (path.startsWith("/images/")) return image(path);
        if (path.endsWith(".xiti")) return new Answer(204, "", new byte[0]);
        if (path.startsWith("/api/gallery/")) return ok(answers.gallery(pathId(path, "/api/gallery/")));
        if (path.startsWith("/api/pages/")) return page(pathId(path, "/api/pages/"));
        switch (path) {
            case "/update_info_android.json": return ok(updateInfo());
            case "/api/headeritems/v2": return ok(answers.navigation());
            case "/api/sport-categories-with-specials": return ok(answers.sportNavigation());
            case "/api/popular-tags-sport": return ok(answers.popularSportTags());
            case "/api/homepage/v3":
            case "/api/homepage": return ok(answers.home());
            case "/api/website": return ok(answers.website(p));
            case "/api/category":
            case "/api/subcategory": return ok(answers.categoryNews(p));
            case "/api/tag": return ok(answers.tagNews(p));
            case "/api/author": return ok(answers.authorNews(p));
            case "/api/special-news": return ok(answers.specialNews(p));
            case "/api/in-focus": return ok(answers.inFocusNews(p));
            case "/api/latest": return ok(answers.latest(p));
            case "/api/latestcategories": return ok(answers.latestCategories(p));
            case "/api/special": return ok(answers.special(p));
            case "/api/newsdetails": return ok(answers.newsDetails(p));
            case "/api/comments": return ok(answers.comments(p));
            case "/api/commentinsert": return post(r) ? ok("Komentar je sačuvan.", answers.insertComment(p)) : notPost(r);
            case "/api/commentvote": return post(r) ? ok("Glas je zabeležen.", answers.voteComment(p)) : notPost(r);
            case "/api/horoscope": return ok(answers.horoscope(p));
            case "/api/video-categories": return ok(answers.videoCategories(p));
            case "/api/video-homepage": return ok(answers.videoHome(p));
            case "/api/videos": return ok(answers.videos(p));
            case "/api/videodetails": return ok(answers.videoDetails(p));
            case "/api/newswebview": return Pages.article(store, r);
            case "/api/videowebview": return Pages.video(store, r);
            case "/api/horoscope-page": return Pages.horoscope(answers, r);
            case "/api/special-content": return Pages.specialContent(answers, r);
            default: return fail(404, "Nepoznata adresa: " + path);
        }
    }

    /** The older version's feeds, routed on n and m by the part of the server that serves each area. */
    private Answer legacyFeed(Request r) {
        Answer answer = LegacyNews.answer(store, r);
        if (answer == null) answer = LegacyMedia.answer(store, r);
        if (answer == null) answer = LegacyServices.answer(store, r);
        return answer != null ? answer : fail(404, "Feed not served: " + r.path() + " n=" + r.param("n") + " m=" + r.param("m"));
    }

    private static boolean post(Request r) {
        return r.method().equals("POST");
    }

    private static Answer notPost(Request r) {
        return fail(405, "Za " + r.path() + " treba POST.");
    }

    private static int pathId(String path, String prefix) {
        String id = path.substring(prefix.length());
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw new BadRequest("Neispravan broj u adresi: " + id);
        }
    }

    private JsonObject updateInfo() {
        JsonObject override = updateInfo;
        return override != null ? override : store.root.getAsJsonObject("update_info");
    }

    private Answer page(int id) {
        JsonObject page = store.root.getAsJsonObject("pages").getAsJsonObject(String.valueOf(id));
        if (page == null) return Pages.notFound();
        return Pages.page(NewsStore.str(page, "title", ""), NewsStore.str(page, "html", ""));
    }

    /** A PNG of one colour, picked from the path, so each image looks the same every time. */
    private static Answer image(String path) {
        int width = 320, height = 180;
        if (path.contains("-kf") || path.contains("/authors/") || path.contains("/horoscope/")) {
            width = height = 160;
        } else if (path.contains("/logos/")) {
            width = 160;
            height = 48;
        }
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xFFFF) / 65536f, 0.45f, 0.8f);
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, rgb);
        img.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Answer(200, "image/png", out.toByteArray());
    }
}
