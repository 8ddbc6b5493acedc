/*
 * The stand-in server (not the real service): one HTTP server on this machine standing in for the
 * app's catalogue, update, activation, music and Quran servers. Every answer is computed from
 * stubs/server/data.json; media files come from stubs/server/media. Activation is always refused.
 */
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public final class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Folder holding data.json and media/: -Dstandin.dir, else stubs/server (from the project), else ".". */
    static final Path DIR = Path.of(System.getProperty("standin.dir",
            Files.isDirectory(Path.of("stubs/server")) ? "stubs/server" : "."));
    private static final String MAXLITE = "/api/v3.0/maxlite/";
    private static final Pattern AUDIO = Pattern.compile("/(music|quran)/server/json\\.server\\.php");
    private static final Pattern ACTIVATION =
            Pattern.compile("(?i)/api(/.*)?/(checkMac|checkMacAddr|checkActiveCode|[^/]*(token|refresh)[^/]*)");
    private static final DateTimeFormatter EPG_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "mp3", "audio/mpeg",
            "mp4", "video/mp4", "apk", "application/vnd.android.package-archive");

    private record Reply(int status, JsonElement body) {}

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String base;
    private final JsonObject data;
    private final Map<String, Audio> audio = new HashMap<>();

    private StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        data = JsonParser.parseString(Files.readString(DIR.resolve("data.json")).replace("{base}", base))
                .getAsJsonObject();
        JsonObject cfg = data.getAsJsonObject("mp3Config");
        for (String host : List.of("music", "quran")) {
            audio.put(host, new Audio(data.getAsJsonObject(host), str(cfg, "username"), str(cfg, "password")));
        }
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts on the given port (0: any free port) of 127.0.0.1. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The data the answers are computed from (a test may change an entry, e.g. the update's versionCode). */
    public JsonObject data() {
        return data;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server running at " + s.base + "/");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Reply r;
            try {
                r = path.startsWith("/media/") ? media(ex, path.substring(7))
                        : path.startsWith("/timeshift/") ? timeshift(ex, path) : route(ex, path, query(ex));
            } catch (RuntimeException e) {
                r = fail(400, "Bad request: " + e);
            }
            if (r == null) return;
            byte[] b = GSON.toJson(r.body).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(r.status, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        Matcher m = AUDIO.matcher(path);
        if (m.matches()) return new Reply(200, audio.get(m.group(1)).handle(q));
        if (ACTIVATION.matcher(path).matches()) { // a licence server that does not know this device
            JsonObject a = data.getAsJsonObject("activation");
            return new Reply(a.get("status").getAsInt(), envelope(a.get("result").getAsInt(), str(a, "msg")));
        }
        if (path.endsWith("/check-update")) return update(q);
        if (path.equals("/api/v3.0/plus/live/epg")) {
            return epg(JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getAsJsonObject());
        }
        if (path.equals("/api/v3.0/plus/vod/movie/EN/trailler")) {
            JsonElement url = data.getAsJsonObject("trailers").get(q.getOrDefault("ytbid", ""));
            return url == null ? fail(404, "No trailer for " + q.get("ytbid")) : ok(member("url", url));
        }
        if (!path.startsWith(MAXLITE)) return fail(404, "Not found: " + path);
        String bearer = ex.getRequestHeaders().getFirst("Authorization");
        if (bearer == null || !bearer.matches("Bearer \\S+")) return fail(401, "Unauthenticated.");
        String rest = path.substring(MAXLITE.length());
        switch (rest) {
            case "mp3Config": return ok(data.getAsJsonObject("mp3Config"));
            case "Message": return ok(data.getAsJsonObject("messages"));
            case "liveTv": return ok(member("data", data.get("liveTv")));
            case "vod": return ok(member("data", vodCategories()));
            default:
        }
        if (rest.startsWith("newRelease/")) return newReleases(rest.substring(11));
        if (rest.startsWith("vod/") && rest.endsWith("/info")) return info(rest.substring(4, rest.length() - 5), q);
        if (rest.startsWith("vod/")) return list(rest.substring(4), q);
        return fail(404, "Not found: " + path);
    }

    private Reply media(HttpExchange ex, String name) throws IOException {
        Path dir = DIR.resolve("media").normalize(), f = dir.resolve(name).normalize();
        if (!f.startsWith(dir) || !Files.isRegularFile(f)) return fail(404, "No media " + name);
        byte[] b = Files.readAllBytes(f);
        ex.getResponseHeaders().set("Content-Type",
                TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream"));
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        return null;
    }

    /**
     * A recording: /timeshift/<player>/<category>/<channel>/<yy-MM-dd:HH-mm>/<minutes back>, served from
     * the channel's own clip when that channel keeps a timeshift and the start lies in the past.
     */
    private Reply timeshift(HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/");
        if (p.length != 7 || Integer.parseInt(p[6]) < 0
                || LocalDateTime.parse(p[5], DateTimeFormatter.ofPattern("yy-MM-dd:HH-mm")).isAfter(LocalDateTime.now())) {
            return fail(400, "Bad timeshift " + path);
        }
        for (JsonObject c : channels()) {
            if (str(c, "channel_id").equals(p[4]) && str(c, "category_id").equals(p[3])
                    && str(c, "channel_player").equals(p[2]) && c.get("have_timeshift").getAsBoolean()) {
                String url = str(c, "channel_url");
                return media(ex, url.substring(url.lastIndexOf('/') + 1));
            }
        }
        return fail(404, "No timeshift for " + path);
    }

    /** Update entry: newer when the data's build number (or version) is above the one sent. */
    private Reply update(Map<String, String> q) {
        JsonObject u = data.getAsJsonObject("update");
        String code = q.getOrDefault("buildVersionCodeName", "");
        boolean newer = code.isEmpty() ? compareVersions(str(u, "version"), q.getOrDefault("version", "0")) > 0
                : u.get("versionCode").getAsInt() > Integer.parseInt(code);
        JsonObject o = pick(u, "version", "versionCode", "notes");
        o.addProperty("updateAvailable", newer);
        o.addProperty("url", base + "/media/" + str(u, "file"));
        return ok(o);
    }

    /** Now and next of a channel whose programmes repeat from local midnight. */
    private Reply epg(JsonObject body) {
        String id = str(body, "channel_id");
        JsonArray progs = data.getAsJsonObject("epg").getAsJsonArray(id);
        if (progs == null) return fail(404, "No EPG for channel " + id);
        int cycle = 0;
        for (JsonElement p : progs) cycle += p.getAsJsonObject().get("minutes").getAsInt();
        LocalDateTime now = LocalDateTime.now(), midnight = LocalDate.now().atStartOfDay();
        LocalDateTime start = midnight.plusMinutes(Duration.between(midnight, now).toMinutes() / cycle * cycle);
        int i = 0;
        while (!start.plusMinutes(minutes(progs, i)).isAfter(now)) {
            start = start.plusMinutes(minutes(progs, i));
            i = (i + 1) % progs.size();
        }
        LocalDateTime end = start.plusMinutes(minutes(progs, i));
        int next = (i + 1) % progs.size();
        JsonObject o = new JsonObject();
        o.addProperty("channel_Id", id);
        o.addProperty("channel_Name", channels().stream().filter(c -> str(c, "channel_id").equals(id))
                .map(c -> str(c, "channel_name")).findFirst().orElse(str(body, "channel_name")));
        o.add("chanel_Program_Now", program(progs, i, start, end));
        o.add("chanel_Program_Next", program(progs, next, end, end.plusMinutes(minutes(progs, next))));
        return ok(o);
    }

    private static int minutes(JsonArray progs, int i) {
        return progs.get(i).getAsJsonObject().get("minutes").getAsInt();
    }

    private static JsonObject program(JsonArray progs, int i, LocalDateTime start, LocalDateTime end) {
        JsonObject o = pick(progs.get(i).getAsJsonObject(), "title", "description");
        o.addProperty("start", EPG_TIME.format(start));
        o.addProperty("end", EPG_TIME.format(end));
        return o;
    }

    private List<JsonObject> channels() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : objects(data.getAsJsonArray("liveTv"))) l.addAll(objects(c.getAsJsonArray("channels")));
        return l;
    }

    /** VOD categories; each variant gets its page count and filters (its genres, the sort orders). */
    private JsonArray vodCategories() {
        JsonArray out = new JsonArray();
        for (JsonObject c : objects(data.getAsJsonArray("vod"))) {
            c = c.deepCopy();
            JsonElement sort = c.remove("sort");
            for (JsonObject v : objects(c.getAsJsonArray("language_data"))) {
                List<JsonObject> items = objects(v.remove("items").getAsJsonArray());
                v.addProperty("tab_nb_pages", Math.max(1, (items.size() + perPage() - 1) / perPage()));
                TreeSet<String> genres = new TreeSet<>();
                items.forEach(i -> i.getAsJsonArray("genres").forEach(g -> genres.add(g.getAsString())));
                JsonArray keys = new JsonArray();
                genres.forEach(g -> keys.add(obj("key", g, "name", g)));
                JsonArray filters = new JsonArray();
                filters.add(obj("param", "genre", "name", "Genre", "keys", keys));
                filters.add(obj("param", "sortBy", "name", "Sort", "keys", sort));
                v.add("tab_filter", filters);
            }
            out.add(c);
        }
        return out;
    }

    /** A paged list of one variant, filtered by keyword and genre and sorted by sortBy (field_asc|desc). */
    private Reply list(String route, Map<String, String> q) {
        JsonObject[] cv = variant(route);
        if (cv == null) return fail(404, "Unknown variant " + route);
        String keyword = q.getOrDefault("keyword", "").toLowerCase(), genre = q.getOrDefault("genre", "");
        List<JsonObject> items = objects(cv[1].getAsJsonArray("items")).stream()
                .filter(i -> str(i, "name").toLowerCase().contains(keyword))
                .filter(i -> genre.isEmpty() || i.getAsJsonArray("genres").contains(new JsonPrimitive(genre)))
                .collect(Collectors.toList());
        String[] sort = q.getOrDefault("sortBy", "").split("_");
        if (!sort[0].isEmpty()) {
            Comparator<JsonObject> by = (a, b) -> compare(str(a, sort[0]), str(b, sort[0]));
            items.sort(sort.length > 1 && sort[1].equals("desc") ? by.reversed() : by);
        }
        int per = perPage(), page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int total = items.size(), last = Math.max(1, (total + per - 1) / per);
        List<JsonObject> slice = items.subList(Math.min((page - 1) * per, total), Math.min(page * per, total));
        String path = base + MAXLITE + "vod/" + route;
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.add("data", listItems(cv[0], slice));
        o.addProperty("from", slice.isEmpty() ? null : (page - 1) * per + 1);
        o.addProperty("last_page", last);
        o.addProperty("next_page_url", page < last ? path + "?page=" + (page + 1) : null);
        o.addProperty("path", path);
        o.addProperty("per_page", per);
        o.addProperty("prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null);
        o.addProperty("to", slice.isEmpty() ? null : (page - 1) * per + slice.size());
        o.addProperty("total", total);
        return ok(o);
    }

    /** Movie details or serie details (with seasons), as the variant's category type says. */
    private Reply info(String route, Map<String, String> q) {
        JsonObject[] cv = variant(route);
        if (cv == null) return fail(404, "Unknown variant " + route);
        JsonObject i = objects(cv[1].getAsJsonArray("items")).stream()
                .filter(it -> str(it, "id").equals(q.get("id"))).findFirst().orElse(null);
        if (i == null) return fail(404, "No show " + q.get("id") + " in " + route);
        JsonObject o;
        if (isMovie(cv[0])) {
            o = pick(i, "description", "runtime", "trailler", "year", "background_image", "image", "url");
            o.add("rating", i.get("rate"));
        } else {
            o = pick(i, "description", "trailer", "saisons");
            addLast(o, i);
        }
        o.add("category", i.get("genres"));
        return ok(o);
    }

    /** One section per variant of the categories of that type, newest first. */
    private Reply newReleases(String type) {
        JsonArray out = new JsonArray();
        int section = 0, count = data.get("newReleaseCount").getAsInt();
        for (JsonObject c : objects(data.getAsJsonArray("vod"))) {
            if (!str(c, "type").equalsIgnoreCase(type)) continue;
            // the app looks a category's new releases up by its id (VODCategoriesViewModel): its first variant's section has it
            int sectionId = c.get("language_id").getAsInt();
            for (JsonObject v : objects(c.getAsJsonArray("language_data"))) {
                List<JsonObject> items = objects(v.getAsJsonArray("items"));
                items.sort(Comparator.comparing((JsonObject i) -> str(i, "added")).reversed());
                section++;
                String route = str(v, "tab_route");
                // the app reads "category" as the variant key of the details route (CategoryClickListener: "movie/" + category)
                JsonObject r = obj("category", route.substring(route.indexOf('/') + 1), "vodGroupId", c.get("language_id"),
                        "sectionId", sectionId++, "sectionName", str(v, "tab_name"));
                r.add(isMovie(c) ? "movieList" : "serieList", listItems(c, items.subList(0, Math.min(count, items.size()))));
                out.add(r);
            }
        }
        return section == 0 ? fail(404, "Unknown type " + type) : ok(member("data", out));
    }

    private JsonArray listItems(JsonObject category, List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject i : items) {
            JsonObject o;
            if (isMovie(category)) {
                o = pick(i, "id", "name", "image", "year", "rate");
                o.addProperty("id_movie", Integer.parseInt(str(i, "id")));
            } else {
                o = pick(i, "name", "image", "year", "description", "rating");
                o.add("id_serie", i.get("id"));
                addLast(o, i);
            }
            out.add(o);
        }
        return out;
    }

    private static void addLast(JsonObject o, JsonObject serie) {
        JsonArray seasons = serie.getAsJsonArray("saisons");
        JsonObject season = seasons.get(seasons.size() - 1).getAsJsonObject();
        JsonArray episodes = season.getAsJsonArray("episodes");
        o.add("lastSeason", season.get("season"));
        o.add("lastEpisode", episodes.get(episodes.size() - 1).getAsJsonObject().get("episode"));
    }

    private JsonObject[] variant(String route) {
        for (JsonObject c : objects(data.getAsJsonArray("vod"))) {
            for (JsonObject v : objects(c.getAsJsonArray("language_data"))) {
                if (str(v, "tab_route").equals(route)) return new JsonObject[] {c, v};
            }
        }
        return null;
    }

    private static boolean isMovie(JsonObject category) {
        return str(category, "type").equals("Movie");
    }

    private int perPage() {
        return data.get("perPage").getAsInt();
    }

    // ---- small JSON and HTTP helpers, shared with Audio ----

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A copy of the named members that o has. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (o.has(k)) r.add(k, o.get(k));
        return r;
    }

    /** An object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static List<JsonObject> objects(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    private static JsonObject member(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject envelope(int result, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("msg", msg);
        return o;
    }

    private static Reply ok(JsonObject body) {
        JsonObject o = envelope(1, "success");
        body.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return new Reply(200, o);
    }

    private static Reply fail(int status, String msg) {
        return new Reply(status, envelope(0, msg));
    }

    private static int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareToIgnoreCase(b);
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("-")[0].split("\\."), y = b.split("-")[0].split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), UTF_8));
        }
        return q;
    }
}
