/*
 * ApiServer: a small stand-in for the app's API server (the real backend can't be had).
 * It serves its own data file (stubs/server/data.json) on 127.0.0.1, for the start command
 * and the tests. Every answer is computed from that file and the request parameters:
 * the /v8 JSON API, generated solid-colour PNG/GIF images and placeholder video bodies.
 * Uses only the JDK (com.sun.net.httpserver, javax.imageio) and Gson.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final int PAGE_SIZE = 20;
    private static final Pattern IMG = Pattern.compile("/img/(cover|dyn|head)/([^/]+)\\.(png|gif)");
    private static final Pattern VIDEO = Pattern.compile("/video/([^/]+)\\.mp4");
    private static final Pattern COMMENTER = Pattern.compile("(.+)_c(\\d+)");

    /** A business failure, answered as {"code":1,"msg":message}. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Fail(String msg) { super(msg, null, false, false); }
    }

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final JsonArray users;
    private final Map<String, JsonObject> userById = new HashMap<>();
    private final Map<String, JsonObject> workById = new HashMap<>();
    private final Map<String, String> ownerOfWork = new HashMap<>();
    private final List<String> reports = new ArrayList<>();
    private final Map<String, Integer> counts = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private ApiServer(int port, Path dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, JsonObject.class);
        }
        users = data.getAsJsonArray("users");
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            userById.put(str(u, "uid"), u);
            for (JsonElement w : u.getAsJsonArray("works")) {
                workById.put(str(w.getAsJsonObject(), "vid"), w.getAsJsonObject());
                ownerOfWork.put(str(w.getAsJsonObject(), "vid"), str(u, "uid"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/server/data.json"));
    }

    public static ApiServer start(int port, Path dataFile) throws IOException {
        return new ApiServer(port, dataFile);
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The play-duration reports kept so far, each as "uid=U vid=V duration=D". */
    public synchronized List<String> reports() { return new ArrayList<>(reports); }

    /** How many requests reached the given path, e.g. "/v8/boot". */
    public synchronized int requestCount(String path) { return counts.getOrDefault(path, 0); }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            synchronized (this) { counts.merge(path, 1, Integer::sum); }
            String method = ex.getRequestMethod();
            try {
                if (path.startsWith("/v8/")) {
                    api(ex, path, method);
                } else if (path.startsWith("/img/") || path.startsWith("/video/")) {
                    if (!method.equals("GET")) { ex.sendResponseHeaders(405, -1); return; }
                    media(ex, path);
                } else {
                    ex.sendResponseHeaders(404, -1);
                }
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                ex.sendResponseHeaders(500, -1);
            }
        }
    }

    private void api(HttpExchange ex, String path, String method) throws IOException {
        String want = path.equals("/v8/vtj") ? "POST" : "GET";
        if (!List.of("/v8/boot", "/v8/ulist", "/v8/udetail", "/v8/ucmtlist", "/v8/vtj").contains(path)) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        if (!method.equals(want)) { ex.sendResponseHeaders(405, -1); return; }
        Map<String, String> p = params(ex);
        JsonObject out = ok();
        try {
            switch (path) {
                case "/v8/boot" -> out.add("data", data.get("boot"));
                case "/v8/ulist" -> {
                    JsonArray list = new JsonArray();
                    for (JsonElement e : page(users, p)) {
                        JsonObject u = e.getAsJsonObject(), o = new JsonObject();
                        o.addProperty("uid", str(u, "uid"));
                        o.addProperty("nickname", str(u, "nickname"));
                        JsonArray items = new JsonArray();
                        JsonArray works = u.getAsJsonArray("works");
                        if (works.size() > 0) items.add(work(works.get(0).getAsJsonObject()));
                        o.add("items", items);
                        list.add(o);
                    }
                    out.add("data", list);
                }
                case "/v8/udetail" -> {
                    JsonObject u = user(p);
                    JsonArray works = u.getAsJsonArray("works");
                    JsonArray items = new JsonArray();
                    for (JsonElement w : page(works, p)) items.add(work(w.getAsJsonObject()));
                    JsonObject info = new JsonObject();
                    info.addProperty("uid", str(u, "uid"));
                    info.addProperty("headimg", baseUrl() + "/img/head/" + str(u, "uid") + ".png");
                    for (String k : new String[] {"nickname", "location", "constellation", "tags", "sex"})
                        info.addProperty(k, str(u, k));
                    info.addProperty("fans", u.has("fans") ? u.get("fans").getAsInt() : 0);
                    info.addProperty("works", works.size());
                    out.add("info", info);
                    out.add("items", items);
                }
                case "/v8/ucmtlist" -> {
                    String uid = str(user(p), "uid");
                    JsonObject w = ownedWork(uid, p);
                    JsonArray all = w.has("comments") ? w.getAsJsonArray("comments") : new JsonArray();
                    JsonArray list = new JsonArray();
                    int first = (pageNo(p) - 1) * PAGE_SIZE, i = first;
                    for (JsonElement e : page(all, p)) {
                        JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                        o.addProperty("headimg", baseUrl() + "/img/head/" + str(w, "vid") + "_c" + (i++) + ".png");
                        o.addProperty("nickname", str(c, "nickname"));
                        o.addProperty("content", str(c, "content"));
                        o.addProperty("diggcount", c.has("diggcount") ? c.get("diggcount").getAsInt() : 0);
                        list.add(o);
                    }
                    out.add("data", list);
                }
                default -> { // /v8/vtj
                    String uid = str(user(p), "uid");
                    String vid = str(ownedWork(uid, p), "vid");
                    String d = p.get("duration");
                    if (d == null || d.isEmpty()) throw new Fail("missing duration");
                    long duration;
                    try { duration = Long.parseLong(d.trim()); } catch (NumberFormatException e) { throw new Fail("invalid duration: " + d); }
                    String report = "uid=" + uid + " vid=" + vid + " duration=" + duration;
                    synchronized (this) { reports.add(report); }
                    System.out.println("vtj " + report);
                }
            }
        } catch (Fail f) {
            out = new JsonObject();
            out.addProperty("code", 1);
            out.addProperty("msg", f.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange ex, String path) throws IOException {
        Matcher v = VIDEO.matcher(path);
        if (v.matches() && workById.containsKey(v.group(1))) {
            send(ex, 200, "video/mp4", ("STUB-MP4 " + v.group(1) + "\n").getBytes(StandardCharsets.US_ASCII));
            return;
        }
        Matcher m = IMG.matcher(path);
        boolean gif = m.matches() && m.group(1).equals("dyn");
        if (!m.matches() || gif != m.group(3).equals("gif") || !knownImage(m.group(1), m.group(2))) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        send(ex, 200, gif ? "image/gif" : "image/png", image(m.group(2), gif ? "gif" : "png"));
    }

    private boolean knownImage(String kind, String name) {
        if (!kind.equals("head")) return workById.containsKey(name);
        if (userById.containsKey(name)) return true;
        Matcher c = COMMENTER.matcher(name);
        if (!c.matches() || !workById.containsKey(c.group(1)) || c.group(2).length() > 6) return false;
        JsonObject w = workById.get(c.group(1));
        return w.has("comments") && Integer.parseInt(c.group(2)) < w.getAsJsonArray("comments").size();
    }

    // ---- helpers ----

    /** A 48x48 solid-colour image; the colour is a saturated hue derived from the name. */
    private static byte[] image(String name, String format) throws IOException {
        float hue = Math.floorMod(name.hashCode() * 31 + 7, 360) / 360f;
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB(hue, 0.85f, 0.9f);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (!ImageIO.write(img, format, bytes)) throw new IOException("no ImageIO writer for " + format);
        return bytes.toByteArray();
    }

    private JsonObject work(JsonObject w) {
        String vid = str(w, "vid"), base = baseUrl();
        JsonObject o = new JsonObject();
        o.addProperty("vid", vid);
        o.addProperty("title", str(w, "title"));
        o.addProperty("vurl", base + "/video/" + vid + ".mp4");
        o.addProperty("vcover", base + "/img/cover/" + vid + ".png");
        o.addProperty("vdynamiccover", base + "/img/dyn/" + vid + ".gif");
        return o;
    }

    private JsonObject user(Map<String, String> p) {
        String uid = p.get("uid");
        if (uid == null || uid.isEmpty()) throw new Fail("missing uid");
        JsonObject u = userById.get(uid);
        if (u == null) throw new Fail("unknown uid: " + uid);
        return u;
    }

    private JsonObject ownedWork(String uid, Map<String, String> p) {
        String vid = p.get("vid");
        if (vid == null || vid.isEmpty()) throw new Fail("missing vid");
        if (!workById.containsKey(vid)) throw new Fail("unknown vid: " + vid);
        if (!uid.equals(ownerOfWork.get(vid))) throw new Fail("vid " + vid + " is not a work of uid " + uid);
        return workById.get(vid);
    }

    private static int pageNo(Map<String, String> p) {
        String s = p.get("page");
        if (s == null || s.isEmpty()) throw new Fail("missing page");
        try {
            int n = Integer.parseInt(s.trim());
            if (n >= 1) return n;
        } catch (NumberFormatException ignored) { }
        throw new Fail("invalid page: " + s);
    }

    /** Items [(N-1)*20, N*20) of the list; empty past the end. */
    private static JsonArray page(JsonArray all, Map<String, String> p) {
        long from = (pageNo(p) - 1L) * PAGE_SIZE;
        JsonArray out = new JsonArray();
        for (long i = from; i < Math.min(all.size(), from + PAGE_SIZE); i++) out.add(all.get((int) i));
        return out;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Query parameters merged with an x-www-form-urlencoded body (body wins). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if (ex.getRequestMethod().equals("POST")) {
            try (InputStream in = ex.getRequestBody()) {
                parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), p);
            }
        }
        return p;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
