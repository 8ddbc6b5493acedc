/*
 * Holds one album record that Gson fills from the JSON keys named in each @SerializedName
 * annotation. Gson calls the no-argument constructor when one exists and then overwrites only the
 * keys present in the JSON. So artist, tracks and genres stay as empty objects when their keys are
 * absent, while every other field stays null. equals and hashCode both walk all sixteen fields in
 * declaration order, and toString prints them under their JSON key names.
 */
package app.song;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class Album implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Non-null after the no-argument constructor: an empty Artist until the JSON supplies one.
     */
    @SerializedName("artist")
    private Artist artist;

    @SerializedName("time")
    private Integer time;

    @SerializedName("year")
    private Integer year;

    @SerializedName("tracks")
    private ArrayList<String> tracks;

    @SerializedName("songcount")
    private Integer songCount;

    @SerializedName("diskcount")
    private Integer diskCount;

    @SerializedName("type")
    private String type;

    /**
     * Filled from the singular JSON key genre, which carries a list of Genre objects.
     */
    @SerializedName("genre")
    private ArrayList<Genre> genres;

    @SerializedName("art")
    private String art;

    @SerializedName("flag")
    private Integer flag;

    /**
     * The three ratings are kept as strings, so any numeric use must parse them first.
     */
    @SerializedName("preciserating")
    private String preciseRating;

    @SerializedName("rating")
    private String rating;

    @SerializedName("averagerating")
    private String averageRating;

    @SerializedName("mbid")
    private String mbid;

    public Album() {
        // 65535 sets the low sixteen bits, among them 4, 32 and 512, so artist, tracks and genres
        // all get empty defaults.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535);
    }

    // Only the bits of mask decide whether artist, tracks and genres start out empty or null; every other field stays null
    public Album(String id, String name, Artist artist, Integer time, Integer year, ArrayList<String> tracks, Integer songCount, Integer diskCount, String type, ArrayList<Genre> genre, String art, Integer flag, String preciseRating, String rating, String averageRating, String mbid, int mask) {
        // Bit 4 picks an empty Artist; 131071 sets bits 4, 16 and 64 of that constructor, so the
        // nested Artist also gets empty lists and passes its own null checks.
        Artist defaultArtist = (mask & 4) != 0 ? new Artist(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071) : null;
        ArrayList<String> defaultTracks = (mask & 32) != 0 ? new ArrayList<String>() : null;
        ArrayList<Genre> defaultGenres = (mask & 512) != 0 ? new ArrayList<Genre>() : null;
        // A mask without bit 32 or bit 512 throws NullPointerException with message tracks or
        // genre here, before any field is set; artist has no such check and may end up null.
        Objects.requireNonNull(defaultTracks, "tracks");
        Objects.requireNonNull(defaultGenres, "genre");
        this.id = null;
        this.name = null;
        this.artist = defaultArtist;
        this.time = null;
        this.year = null;
        this.tracks = defaultTracks;
        this.songCount = null;
        this.diskCount = null;
        this.type = null;
        this.genres = defaultGenres;
        this.art = null;
        this.flag = null;
        this.preciseRating = null;
        this.rating = null;
        this.averageRating = null;
        this.mbid = null;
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

    @Override
    public String toString() {
        // Labels use the JSON keys such as songcount and genre rather than the Java field names;
        // the nested Artist and both lists print through their own toString.
        return "Album(id=" + this.id + ", name=" + this.name + ", artist=" + this.artist + ", time=" + this.time + ", year=" + this.year + ", tracks=" + this.tracks + ", songcount=" + this.songCount + ", diskcount=" + this.diskCount + ", type=" + this.type + ", genre=" + this.genres + ", art=" + this.art + ", flag=" + this.flag + ", preciserating=" + this.preciseRating + ", rating=" + this.rating + ", averagerating=" + this.averageRating + ", mbid=" + this.mbid + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because Album is final, instanceof matches exactly this class, and it also rejects null.
        if (!(obj instanceof Album)) {
            return false;
        }
        Album album = (Album) obj;
        // Objects.equals counts two nulls as equal; the list fields compare element by element, in
        // order, through ArrayList.equals.
        if (!Objects.equals(this.id, album.id)) {
            return false;
        }
        if (!Objects.equals(this.name, album.name)) {
            return false;
        }
        if (!Objects.equals(this.artist, album.artist)) {
            return false;
        }
        if (!Objects.equals(this.time, album.time)) {
            return false;
        }
        if (!Objects.equals(this.year, album.year)) {
            return false;
        }
        if (!Objects.equals(this.tracks, album.tracks)) {
            return false;
        }
        if (!Objects.equals(this.songCount, album.songCount)) {
            return false;
        }
        if (!Objects.equals(this.diskCount, album.diskCount)) {
            return false;
        }
        if (!Objects.equals(this.type, album.type)) {
            return false;
        }
        if (!Objects.equals(this.genres, album.genres)) {
            return false;
        }
        if (!Objects.equals(this.art, album.art)) {
            return false;
        }
        if (!Objects.equals(this.flag, album.flag)) {
            return false;
        }
        if (!Objects.equals(this.preciseRating, album.preciseRating)) {
            return false;
        }
        if (!Objects.equals(this.rating, album.rating)) {
            return false;
        }
        if (!Objects.equals(this.averageRating, album.averageRating)) {
            return false;
        }
        if (!Objects.equals(this.mbid, album.mbid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash to the running total and multiplies by 31, with int
        // overflow wrapping; for id "a" (hash 97) then a null name, the total goes 97*31 = 3007,
        // then 3007*31 = 93217.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.artist == null ? 0 : this.artist.hashCode())) * 31;
        result = (result + (this.time == null ? 0 : this.time.hashCode())) * 31;
        result = (result + (this.year == null ? 0 : this.year.hashCode())) * 31;
        // tracks is hashed without a null check, so it must be non-null, which the constructor
        // ensures; an empty list adds 1.
        result = (this.tracks.hashCode() + result) * 31;
        result = (result + (this.songCount == null ? 0 : this.songCount.hashCode())) * 31;
        result = (result + (this.diskCount == null ? 0 : this.diskCount.hashCode())) * 31;
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (this.genres.hashCode() + result) * 31;
        result = (result + (this.art == null ? 0 : this.art.hashCode())) * 31;
        result = (result + (this.flag == null ? 0 : this.flag.hashCode())) * 31;
        result = (result + (this.preciseRating == null ? 0 : this.preciseRating.hashCode())) * 31;
        result = (result + (this.rating == null ? 0 : this.rating.hashCode())) * 31;
        result = (result + (this.averageRating == null ? 0 : this.averageRating.hashCode())) * 31;
        return result + (this.mbid == null ? 0 : this.mbid.hashCode());
    }

    public final Artist getArtist() {
        return artist;
    }

    /**
     * Returns the live list, so a caller's changes alter this Album's equality and hash.
     */
    public final ArrayList<Genre> getGenres() {
        return genres;
    }

    public final Integer getYear() {
        return year;
    }

    public final Integer getSongCount() {
        return songCount;
    }
}
