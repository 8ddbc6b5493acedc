/*
 * Holds one artist record that Gson fills from the JSON keys in the @SerializedName annotations;
 * an Album embeds one of these. The no-argument constructor seeds albums, songs and genres with
 * empty lists, which Gson keeps for any key the JSON omits; all other fields start null. equals
 * compares all seventeen fields and hashCode folds the same fields in the same order, so the two
 * agree. hashCode reads the three lists without null checks and depends on that seeding.
 */
package app.song;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class Artist implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * albums and albumCount come from separate keys; nothing in this class keeps albumCount equal
     * to albums.size(), and the same holds for songs and songCount.
     */
    @SerializedName("albums")
    private ArrayList<String> albums;

    @SerializedName("albumcount")
    private Integer albumCount;

    @SerializedName("songs")
    private ArrayList<String> songs;

    @SerializedName("songcount")
    private Integer songCount;

    @SerializedName("genre")
    private ArrayList<Genre> genres;

    @SerializedName("art")
    private String art;

    @SerializedName("flag")
    private Integer flag;

    @SerializedName("preciserating")
    private String preciseRating;

    @SerializedName("rating")
    private String rating;

    @SerializedName("averagerating")
    private String averageRating;

    @SerializedName("mbid")
    private String mbid;

    @SerializedName("summary")
    private String summary;

    @SerializedName("time")
    private Integer time;

    /**
     * yearFormed is an Integer, so a missing year stays null rather than 0.
     */
    @SerializedName("yearformed")
    private Integer yearFormed;

    @SerializedName("placeformed")
    private String placeFormed;

    public Artist() {
        // 131071 sets all seventeen low bits, including 4, 16 and 64, so all three lists start
        // empty.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071);
    }

    // Only the bits of mask decide whether albums, songs and genres start out empty or null; every other field stays null
    public Artist(String id, String name, ArrayList<String> albums, Integer albumCount, ArrayList<String> songs, Integer songCount, ArrayList<Genre> genre, String art, Integer flag, String preciseRating, String rating, String averageRating, String mbid, String summary, Integer time, Integer yearFormed, String placeFormed, int mask) {
        // Bits 4, 16 and 64 choose empty albums, songs and genres; a clear bit leaves that local
        // null.
        ArrayList<String> defaultAlbums = (mask & 4) != 0 ? new ArrayList<String>() : null;
        ArrayList<String> defaultSongs = (mask & 16) != 0 ? new ArrayList<String>() : null;
        ArrayList<Genre> defaultGenres = (mask & 64) != 0 ? new ArrayList<Genre>() : null;
        // Any of the three checks throws NullPointerException naming the missing list before a
        // single field is assigned, so a mask lacking bit 4, 16 or 64 never yields an Artist.
        Objects.requireNonNull(defaultAlbums, "albums");
        Objects.requireNonNull(defaultSongs, "songs");
        Objects.requireNonNull(defaultGenres, "genre");
        this.id = null;
        this.name = null;
        this.albums = defaultAlbums;
        this.albumCount = null;
        this.songs = defaultSongs;
        this.songCount = null;
        this.genres = defaultGenres;
        this.art = null;
        this.flag = null;
        this.preciseRating = null;
        this.rating = null;
        this.averageRating = null;
        this.mbid = null;
        this.summary = null;
        this.time = null;
        this.yearFormed = null;
        this.placeFormed = null;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getArt() {
        return this.art;
    }

    /**
     * Returns null whenever the JSON has no summary key.
     */
    public final String getSummary() {
        return this.summary;
    }

    @Override
    public String toString() {
        // Prints the JSON key names, for example albumcount and yearformed, and expands each list
        // with its elements' toString.
        return "Artist(id=" + this.id + ", name=" + this.name + ", albums=" + this.albums + ", albumcount=" + this.albumCount + ", songs=" + this.songs + ", songcount=" + this.songCount + ", genre=" + this.genres + ", art=" + this.art + ", flag=" + this.flag + ", preciserating=" + this.preciseRating + ", rating=" + this.rating + ", averagerating=" + this.averageRating + ", mbid=" + this.mbid + ", summary=" + this.summary + ", time=" + this.time + ", yearformed=" + this.yearFormed + ", placeformed=" + this.placeFormed + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and since Artist is final no subclass can break symmetry.
        if (!(obj instanceof Artist)) {
            return false;
        }
        Artist artist = (Artist) obj;
        if (!Objects.equals(this.id, artist.id)) {
            return false;
        }
        if (!Objects.equals(this.name, artist.name)) {
            return false;
        }
        // ArrayList.equals is order-sensitive, so the same albums in a different order make two
        // Artists unequal.
        if (!Objects.equals(this.albums, artist.albums)) {
            return false;
        }
        if (!Objects.equals(this.albumCount, artist.albumCount)) {
            return false;
        }
        if (!Objects.equals(this.songs, artist.songs)) {
            return false;
        }
        if (!Objects.equals(this.songCount, artist.songCount)) {
            return false;
        }
        if (!Objects.equals(this.genres, artist.genres)) {
            return false;
        }
        if (!Objects.equals(this.art, artist.art)) {
            return false;
        }
        if (!Objects.equals(this.flag, artist.flag)) {
            return false;
        }
        if (!Objects.equals(this.preciseRating, artist.preciseRating)) {
            return false;
        }
        if (!Objects.equals(this.rating, artist.rating)) {
            return false;
        }
        if (!Objects.equals(this.averageRating, artist.averageRating)) {
            return false;
        }
        if (!Objects.equals(this.mbid, artist.mbid)) {
            return false;
        }
        if (!Objects.equals(this.summary, artist.summary)) {
            return false;
        }
        if (!Objects.equals(this.time, artist.time)) {
            return false;
        }
        if (!Objects.equals(this.yearFormed, artist.yearFormed)) {
            return false;
        }
        if (!Objects.equals(this.placeFormed, artist.placeFormed)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier chain; with id "b" (hash 98) and name null the total runs
        // 98*31 = 3038, then 3038*31 = 94178, and overflow simply wraps.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        // albums, songs and genres are hashed without null checks, relying on the constructor
        // having made them non-null; each empty list contributes 1.
        result = (this.albums.hashCode() + result) * 31;
        result = (result + (this.albumCount == null ? 0 : this.albumCount.hashCode())) * 31;
        result = (this.songs.hashCode() + result) * 31;
        result = (result + (this.songCount == null ? 0 : this.songCount.hashCode())) * 31;
        result = (this.genres.hashCode() + result) * 31;
        result = (result + (this.art == null ? 0 : this.art.hashCode())) * 31;
        result = (result + (this.flag == null ? 0 : this.flag.hashCode())) * 31;
        result = (result + (this.preciseRating == null ? 0 : this.preciseRating.hashCode())) * 31;
        result = (result + (this.rating == null ? 0 : this.rating.hashCode())) * 31;
        result = (result + (this.averageRating == null ? 0 : this.averageRating.hashCode())) * 31;
        result = (result + (this.mbid == null ? 0 : this.mbid.hashCode())) * 31;
        result = (result + (this.summary == null ? 0 : this.summary.hashCode())) * 31;
        result = (result + (this.time == null ? 0 : this.time.hashCode())) * 31;
        result = (result + (this.yearFormed == null ? 0 : this.yearFormed.hashCode())) * 31;
        // placeFormed is added last, without a final multiply by 31.
        return result + (this.placeFormed == null ? 0 : this.placeFormed.hashCode());
    }
}
