/*
 * Part of the stand-in server (not the real service): one Ampache-style music or Quran server
 * (json.server.php?action=...), computed from its section of data.json. A handshake signs in and
 * gives a session token; playlists live in memory while the server runs.
 */
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static standin.StandInServer.obj;
import static standin.StandInServer.objects;
import static standin.StandInServer.pick;
import static standin.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

final class Audio {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private final JsonObject lib;
    private final String user, password;
    private final Map<String, Instant> sessions = new LinkedHashMap<>();
    private final Map<String, JsonObject> artists, albums, songs, playlists;
    private int lastPlaylist;

    Audio(JsonObject lib, String user, String password) {
        this.lib = lib;
        this.user = user;
        this.password = password;
        artists = byId("artists");
        albums = byId("albums");
        songs = byId("songs");
        playlists = byId("playlists");
        playlists.values().forEach(p -> lastPlaylist = Math.max(lastPlaylist, Integer.parseInt(str(p, "id"))));
    }

    private Map<String, JsonObject> byId(String key) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject o : objects(lib.getAsJsonArray(key))) m.put(str(o, "id"), o.deepCopy());
        return m;
    }

    synchronized JsonElement handle(Map<String, String> q) {
        try {
            return dispatch(q);
        } catch (RuntimeException e) {
            return error("4710", q.get("action"), "Bad Request: " + e.getMessage());
        }
    }

    private JsonElement dispatch(Map<String, String> q) {
        String action = q.getOrDefault("action", ""), f = q.getOrDefault("filter", "");
        if (action.equals("handshake")) return handshake(q);
        Instant expiry = sessions.get(q.getOrDefault("auth", ""));
        if (expiry == null || expiry.isBefore(Instant.now())) return error("4701", action, "Session Expired");
        switch (action) {
            case "albums": case "artists": case "playlists": {
                String type = action.substring(0, action.length() - 1);
                return list(type, page(new ArrayList<>(of(type).values()), q));
            }
            case "album": case "artist": case "playlist":
                return of(action).containsKey(f) ? json(action, of(action).get(f)) : notFound(action, f);
            case "album_songs": case "artist_songs": case "playlist_songs": {
                String type = action.substring(0, action.indexOf('_'));
                if (!of(type).containsKey(f)) return notFound(action, f);
                List<JsonObject> l = songsOf(type, f);
                if (type.equals("album")) l.sort(Comparator.comparing(s -> s.get("track").getAsInt()));
                if (type.equals("artist")) l.sort(Comparator.comparing((JsonObject s) -> plays("song", s)).reversed());
                List<JsonObject> out = page(l, q).stream().map(this::song).collect(Collectors.toList());
                for (int i = 0; type.equals("playlist") && i < out.size(); i++) out.get(i).addProperty("playlisttrack", i + 1);
                return obj("song", out);
            }
            case "artist_albums":
                return artists.containsKey(f) ? list("album", albums.values().stream()
                        .filter(a -> str(a, "artist").equals(f)).collect(Collectors.toList())) : notFound(action, f);
            case "stats": return stats(q);
            case "advanced_search": {
                String type = q.get("type"), rule = q.getOrDefault("rule_1", "name");
                String input = q.getOrDefault("rule_1_input", "").toLowerCase();
                List<JsonObject> hits = of(type).values().stream().map(o -> json(type, o))
                        .filter(o -> field(o, rule).toLowerCase().contains(input)).collect(Collectors.toList());
                return obj(type, page(hits, q));
            }
            case "playlist_create": {
                JsonObject p = obj("id", String.valueOf(++lastPlaylist), "name", q.getOrDefault("name", ""),
                        "type", q.getOrDefault("type", "public"), "songs", new JsonArray());
                // Created playlists live only in this map and are lost when the server stops,
                // unlike Ampache, which stores its playlists in its database.
                playlists.put(str(p, "id"), p);
                return playlist(p);
            }
            case "playlist_delete":
                return playlists.remove(f) == null ? notFound(action, f) : obj("success", "playlist deleted");
            case "playlist_add_song": case "playlist_remove_song": {
                JsonObject p = playlists.get(f);
                String song = q.getOrDefault("song", "");
                if (p == null || !songs.containsKey(song)) return notFound(action, p == null ? f : song);
                JsonArray items = p.getAsJsonArray("songs");
                if (action.equals("playlist_remove_song")) {
                    return items.remove(new JsonPrimitive(song)) ? obj("success", "song removed from playlist")
                            : notFound(action, song);
                }
                if (items.contains(new JsonPrimitive(song)) && "1".equals(q.get("check"))) {
                    return error("4710", action, "Can't add a duplicate item");
                }
                items.add(song);
                return obj("success", "song added to playlist");
            }
            default: return error("4705", action, "Invalid Request");
        }
    }

    /** auth must be hex(sha256(timestamp + hex(sha256(password)))) for the configured user. */
    private JsonElement handshake(Map<String, String> q) {
        String expected = sha256(q.getOrDefault("timestamp", "") + sha256(password));
        if (!user.equals(q.get("user")) || !expected.equals(q.get("auth"))) {
            return error("4701", "handshake", "Received Invalid Handshake - Incorrect username or password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        OffsetDateTime now = OffsetDateTime.now();
        // A session always lasts one hour here; Ampache takes the session length from its server
        // configuration.
        sessions.put(token, now.plusHours(1).toInstant());
        TreeSet<String> genres = new TreeSet<>();
        albums.values().forEach(a -> a.getAsJsonArray("genre").forEach(g -> genres.add(g.getAsString())));
        // The api member echoes the version the client sent (350001 when none is sent), where
        // Ampache reports its own API version; users and catalogs are fixed at 1.
        return obj("auth", token, "api", q.getOrDefault("version", "350001"),
                "session_expire", ISO.format(now.plusHours(1)), "update", ISO.format(now), "add", ISO.format(now),
                "clean", ISO.format(now), "songs", songs.size(), "albums", albums.size(), "artists", artists.size(),
                "genres", genres.size(), "playlists", playlists.size(), "users", 1, "catalogs", 1);
    }

    /** type album|artist|song|playlist, filter newest|frequent|random (else data order), offset/limit. */
    private JsonElement stats(Map<String, String> q) {
        String type = q.getOrDefault("type", "");
        List<JsonObject> l = new ArrayList<>(of(type).values());
        switch (q.getOrDefault("filter", "")) {
            case "newest": l.sort(Comparator.comparing((JsonObject o) -> added(type, o)).reversed()); break;
            case "frequent": l.sort(Comparator.comparing((JsonObject o) -> plays(type, o)).reversed()); break;
            case "random": Collections.shuffle(l); break;
            default:
        }
        return list(type, page(l, q));
    }

    private Map<String, JsonObject> of(String type) {
        switch (type) {
            case "album": return albums;
            case "artist": return artists;
            case "song": return songs;
            case "playlist": return playlists;
            default: throw new IllegalArgumentException("type " + type);
        }
    }

    private List<JsonObject> songsOf(String type, String id) {
        if (type.equals("playlist")) {
            List<JsonObject> l = new ArrayList<>();
            playlists.get(id).getAsJsonArray("songs").forEach(s -> l.add(songs.get(s.getAsString())));
            return l;
        }
        return songs.values().stream().filter(s -> type.equals("song") ? str(s, "id").equals(id)
                : type.equals("album") ? str(s, "album").equals(id)
                : str(albums.get(str(s, "album")), "artist").equals(id)).collect(Collectors.toList());
    }

    private String added(String type, JsonObject o) {
        if (type.equals("playlist")) return String.format("%09d", Integer.parseInt(str(o, "id")));
        return songsOf(type, str(o, "id")).stream().map(s -> str(albums.get(str(s, "album")), "added"))
                .max(Comparator.naturalOrder()).orElse("");
    }

    private int plays(String type, JsonObject o) {
        return songsOf(type, str(o, "id")).stream().mapToInt(s -> s.get("playcount").getAsInt()).sum();
    }

    private JsonObject list(String type, List<JsonObject> items) {
        return obj(type, items.stream().map(o -> json(type, o)).collect(Collectors.toList()));
    }

    private static List<JsonObject> page(List<JsonObject> l, Map<String, String> q) {
        int offset = Math.min(Integer.parseInt(q.getOrDefault("offset", "0")), l.size());
        int limit = Integer.parseInt(q.getOrDefault("limit", "0"));
        return l.subList(offset, limit > 0 ? Math.min(offset + limit, l.size()) : l.size());
    }

    private JsonObject json(String type, JsonObject o) {
        switch (type) {
            case "album": return album(o);
            case "artist": return artist(o);
            case "song": return song(o);
            default: return playlist(o);
        }
    }

    private JsonObject album(JsonObject a) {
        List<JsonObject> s = songsOf("album", str(a, "id"));
        JsonObject o = pick(a, "id", "name", "year");
        o.add("artist", ref(artists.get(str(a, "artist"))));
        o.add("genre", genres(List.of(a)));
        return fill(o, s, "type", "album", "tracks", ids(s), "songcount", s.size(), "diskcount", 1);
    }

    private JsonObject artist(JsonObject a) {
        List<JsonObject> al = albums.values().stream().filter(x -> str(x, "artist").equals(str(a, "id")))
                .collect(Collectors.toList());
        List<JsonObject> s = songsOf("artist", str(a, "id"));
        JsonObject o = pick(a, "id", "name", "summary", "yearformed", "placeformed");
        o.add("genre", genres(al));
        return fill(o, s, "albums", ids(al), "albumcount", al.size(), "songs", ids(s), "songcount", s.size());
    }

    private JsonObject song(JsonObject s) {
        JsonObject album = albums.get(str(s, "album")), artist = artists.get(str(album, "artist"));
        JsonObject o = pick(s, "id", "title", "track", "playcount");
        o.add("name", s.get("title"));
        o.add("artist", ref(artist));
        o.add("album", ref(album));
        o.add("albumartist", ref(artist));
        o.add("year", album.get("year"));
        o.add("genre", genres(List.of(album)));
        // Every song gets the library's single url, a filename made from its title and the MIME
        // type audio/mpeg, whereas Ampache gives each song its own stream url.
        return fill(o, List.of(s), "disk", 1, "filename", str(s, "title") + ".mp3", "mime", "audio/mpeg",
                "url", str(lib, "url"));
    }

    private JsonObject playlist(JsonObject p) {
        List<JsonObject> s = songsOf("playlist", str(p, "id"));
        return fill(pick(p, "id", "name", "type"), s, "owner", user, "items", s.size());
    }

    /** Adds the members common to every object (art, time of its songs, flag) and the given pairs. */
    private JsonObject fill(JsonObject o, List<JsonObject> songs, Object... kv) {
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        o.addProperty("time", songs.stream().mapToInt(x -> x.get("time").getAsInt()).sum());
        o.addProperty("art", str(lib, "art"));
        o.addProperty("flag", 0);
        return o;
    }

    private static JsonObject ref(JsonObject o) {
        return pick(o, "id", "name");
    }

    private static List<String> ids(List<JsonObject> l) {
        return l.stream().map(o -> str(o, "id")).collect(Collectors.toList());
    }

    private static JsonArray genres(List<JsonObject> albums) {
        TreeSet<String> names = new TreeSet<>();
        albums.forEach(a -> a.getAsJsonArray("genre").forEach(g -> names.add(g.getAsString())));
        JsonArray out = new JsonArray();
        names.forEach(n -> out.add(obj("id", n, "name", n)));
        return out;
    }

    /** The searched text: the member named by the rule (a nested object's name), else the name. */
    private static String field(JsonObject o, String rule) {
        JsonElement e = o.has(rule) ? o.get(rule) : o.get("name");
        return e.isJsonObject() ? str(e.getAsJsonObject(), "name") : e.isJsonPrimitive() ? e.getAsString() : "";
    }

    private static JsonObject notFound(String action, String id) {
        return error("4704", action, "Not Found: " + id);
    }

    private static JsonObject error(String code, String action, String message) {
        return obj("error", obj("errorCode", code, "errorAction", action, "errorType", "account", "errorMessage", message));
    }

    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
