/*
 * Holds a handshake reply that Gson fills through the SerializedName keys: two strings, four dates
 * and sixteen integer counts, each left null when its key is absent. Only auth has a getter.
 * equals, hashCode and toString all walk the same twenty-two fields in declaration order. A field
 * added or removed here must be changed in all three, or equal objects may stop hashing alike.
 */
package app.handshake;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import app.error.ResponseWrapper;

import java.util.Date;

public final class HandshakeResponse extends ResponseWrapper {
    @SerializedName("auth")
    private String auth = null;

    @SerializedName("api")
    private String api = null;

    @SerializedName("session_expire")
    private Date sessionExpire = null;

    @SerializedName("update")
    private Date update = null;

    @SerializedName("add")
    private Date add = null;

    @SerializedName("clean")
    private Date clean = null;

    /**
     * Counts are boxed Integers, so a missing key stays null rather than becoming 0, and equals
     * tells the two apart.
     */
    @SerializedName("songs")
    private Integer songs = null;

    @SerializedName("albums")
    private Integer albums = null;

    @SerializedName("artists")
    private Integer artists = null;

    @SerializedName("genres")
    private Integer genres = null;

    @SerializedName("playlists")
    private Integer playlists = null;

    @SerializedName("searches")
    private Integer searches = null;

    @SerializedName("playlists_searches")
    private Integer playlistsSearches = null;

    @SerializedName("users")
    private Integer users = null;

    @SerializedName("catalogs")
    private Integer catalogs = null;

    @SerializedName("videos")
    private Integer videos = null;

    @SerializedName("podcasts")
    private Integer podcasts = null;

    @SerializedName("podcast_episodes")
    private Integer podcastEpisodes = null;

    @SerializedName("shares")
    private Integer shares = null;

    @SerializedName("licenses")
    private Integer licenses = null;

    @SerializedName("live_streams")
    private Integer liveStreams = null;

    @SerializedName("labels")
    private Integer labels = null;

    public HandshakeResponse() {
        // Gson uses a no-argument constructor when one exists, so the null initializers above
        // apply to keys absent from the reply.
        super(null, 1);
    }

    /**
     * Returns auth as parsed, which is null if the reply had no auth key.
     */
    public final String getAuth() {
        return auth;
    }

    /**
     * Compares only the fields declared in this class, in order, and returns false at the first
     * difference. Intrinsics.areEqual treats two nulls as equal and a null against a value as
     * different. Because the class is final, instanceof admits only HandshakeResponse itself.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof HandshakeResponse)) {
            return false;
        }

        HandshakeResponse response = (HandshakeResponse) other;

        if (!Intrinsics.areEqual(auth, response.auth)) {
            return false;
        }

        if (!Intrinsics.areEqual(api, response.api)) {
            return false;
        }

        if (!Intrinsics.areEqual(sessionExpire, response.sessionExpire)) {
            return false;
        }

        if (!Intrinsics.areEqual(update, response.update)) {
            return false;
        }

        if (!Intrinsics.areEqual(add, response.add)) {
            return false;
        }

        if (!Intrinsics.areEqual(clean, response.clean)) {
            return false;
        }

        if (!Intrinsics.areEqual(songs, response.songs)) {
            return false;
        }

        if (!Intrinsics.areEqual(albums, response.albums)) {
            return false;
        }

        if (!Intrinsics.areEqual(artists, response.artists)) {
            return false;
        }

        if (!Intrinsics.areEqual(genres, response.genres)) {
            return false;
        }

        if (!Intrinsics.areEqual(playlists, response.playlists)) {
            return false;
        }

        if (!Intrinsics.areEqual(searches, response.searches)) {
            return false;
        }

        if (!Intrinsics.areEqual(playlistsSearches, response.playlistsSearches)) {
            return false;
        }

        if (!Intrinsics.areEqual(users, response.users)) {
            return false;
        }

        if (!Intrinsics.areEqual(catalogs, response.catalogs)) {
            return false;
        }

        if (!Intrinsics.areEqual(videos, response.videos)) {
            return false;
        }

        if (!Intrinsics.areEqual(podcasts, response.podcasts)) {
            return false;
        }

        if (!Intrinsics.areEqual(podcastEpisodes, response.podcastEpisodes)) {
            return false;
        }

        if (!Intrinsics.areEqual(shares, response.shares)) {
            return false;
        }

        if (!Intrinsics.areEqual(licenses, response.licenses)) {
            return false;
        }

        if (!Intrinsics.areEqual(liveStreams, response.liveStreams)) {
            return false;
        }

        if (!Intrinsics.areEqual(labels, response.labels)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into the result with multiplier 31, counting null as 0, and wraps
        // silently on int overflow. Example: with only liveStreams = 2 and labels = 5 set, the
        // value stays 0 until liveStreams gives (0 + 2) * 31 = 62. labels then adds 5, for 67.
        int result = (auth == null ? 0 : auth.hashCode()) * 31;

        result = (result + (api == null ? 0 : api.hashCode())) * 31;

        result = (result + (sessionExpire == null ? 0 : sessionExpire.hashCode())) * 31;

        result = (result + (update == null ? 0 : update.hashCode())) * 31;

        result = (result + (add == null ? 0 : add.hashCode())) * 31;

        result = (result + (clean == null ? 0 : clean.hashCode())) * 31;

        result = (result + (songs == null ? 0 : songs.hashCode())) * 31;

        result = (result + (albums == null ? 0 : albums.hashCode())) * 31;

        result = (result + (artists == null ? 0 : artists.hashCode())) * 31;

        result = (result + (genres == null ? 0 : genres.hashCode())) * 31;

        result = (result + (playlists == null ? 0 : playlists.hashCode())) * 31;

        result = (result + (searches == null ? 0 : searches.hashCode())) * 31;

        result = (result + (playlistsSearches == null ? 0 : playlistsSearches.hashCode())) * 31;

        result = (result + (users == null ? 0 : users.hashCode())) * 31;

        result = (result + (catalogs == null ? 0 : catalogs.hashCode())) * 31;

        result = (result + (videos == null ? 0 : videos.hashCode())) * 31;

        result = (result + (podcasts == null ? 0 : podcasts.hashCode())) * 31;

        result = (result + (podcastEpisodes == null ? 0 : podcastEpisodes.hashCode())) * 31;

        result = (result + (shares == null ? 0 : shares.hashCode())) * 31;

        result = (result + (licenses == null ? 0 : licenses.hashCode())) * 31;

        result = (result + (liveStreams == null ? 0 : liveStreams.hashCode())) * 31;

        // labels closes the fold, so it is added without a further multiply; an object whose
        // fields are all null hashes to 0.
        result += (labels == null ? 0 : labels.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the word null, and each Date uses its own
        // toString.
        return "HandshakeResponse(" +
                "auth=" + auth +
                ", api=" + api +
                ", sessionExpire=" + sessionExpire +
                ", update=" + update +
                ", add=" + add +
                ", clean=" + clean +
                ", songs=" + songs +
                ", albums=" + albums +
                ", artists=" + artists +
                ", genres=" + genres +
                ", playlists=" + playlists +
                ", searches=" + searches +
                ", playlistsSearches=" + playlistsSearches +
                ", users=" + users +
                ", catalogs=" + catalogs +
                ", videos=" + videos +
                ", podcasts=" + podcasts +
                ", podcastEpisodes=" + podcastEpisodes +
                ", shares=" + shares +
                ", licenses=" + licenses +
                ", liveStreams=" + liveStreams +
                ", labels=" + labels +
                ')';
    }
}
