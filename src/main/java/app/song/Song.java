/*
 * Song is a Serializable record of one track's metadata, and Gson fills its private fields from
 * the JSON keys named in each @SerializedName. Fields start with their initializer defaults, so a
 * key absent from the JSON leaves that default in place, while a key present replaces it. Only a
 * few fields have getters; the rest are reached through equals, hashCode and toString, which all
 * walk the same fields in the same order, ending with inPlaylist. Two songs are equal only when
 * every one of those fields matches, so equal songs also hash alike.
 */
package app.song;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of a Song also writes its artist, album, album artist and genre objects, so
 * those types must be serializable too for it to succeed.
 */
public final class Song implements Serializable {

    /**
     * Compared and hashed like every other field, so two songs with the same id but any other
     * differing field are still unequal.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("title")
    private String title = null;

    /**
     * Kept apart from title because the JSON carries both keys; toString, equals and hashCode
     * treat them as two independent values.
     */
    @SerializedName("name")
    private String name = null;

    @SerializedName("artist")
    private Artist artist = new Artist(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071);

    @SerializedName("album")
    private Album album = new Album(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535);

    @SerializedName("albumartist")
    private Artist albumArtist = new Artist(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071);

    @SerializedName("disk")
    private Integer disk = null;

    @SerializedName("track")
    private Integer track = null;

    @SerializedName("filename")
    private String filename = null;

    @SerializedName("genre")
    private ArrayList<Genre> genres = new ArrayList();

    @SerializedName("playlisttrack")
    private Integer playlistTrack = null;

    @SerializedName("time")
    private Integer time = null;

    @SerializedName("year")
    private Integer year = null;

    @SerializedName("bitrate")
    private Integer bitrate = null;

    @SerializedName("rate")
    private Integer rate = null;

    @SerializedName("mode")
    private String mode = null;

    @SerializedName("mime")
    private String mime = null;

    @SerializedName("url")
    private String url = null;

    @SerializedName("size")
    private Integer size = null;

    @SerializedName("mbid")
    private String mbid = null;

    @SerializedName("album_mbid")
    private String albumMbid = null;

    @SerializedName("artist_mbid")
    private String artistMbid = null;

    @SerializedName("albumartist_mbid")
    private String albumArtistMbid = null;

    @SerializedName("art")
    private String art = null;

    @SerializedName("flag")
    private Integer flag = null;

    @SerializedName("preciserating")
    private String preciseRating = null;

    @SerializedName("rating")
    private String rating = null;

    @SerializedName("averagerating")
    private String averageRating = null;

    @SerializedName("playcount")
    private Integer playCount = null;

    @SerializedName("catalog")
    private Integer catalog = null;

    @SerializedName("composer")
    private String composer = null;

    @SerializedName("channels")
    private String channels = null;

    @SerializedName("comment")
    private String comment = null;

    @SerializedName("license")
    private String license = null;

    @SerializedName("publisher")
    private String publisher = null;

    @SerializedName("language")
    private String language = null;

    @SerializedName("lyrics")
    private String lyrics = null;

    @SerializedName("replaygain_album_gain")
    private String replaygainAlbumGain = null;

    @SerializedName("replaygain_album_peak")
    private String replaygainAlbumPeak = null;

    @SerializedName("replaygain_track_gain")
    private String replaygainTrackGain = null;

    @SerializedName("replaygain_track_peak")
    private String replaygainTrackPeak = null;

    @SerializedName("r128_album_gain")
    private String r128AlbumGain = null;

    @SerializedName("r128_track_gain")
    private String r128TrackGain = null;
    /**
     * Not annotated, and public, so callers can set it directly; since it takes part in equals and
     * hashCode, changing it on a song held in a HashSet or used as a HashMap key leaves the song
     * filed under its old hash.
     */
    public Boolean inPlaylist = null;

    /**
     * Returns the live object, so changes made through it change this song's equals and hashCode
     * results.
     */
    public final Album getAlbum() {
        return this.album;
    }

    public final String getArt() {
        return this.art;
    }

    public final Artist getArtist() {
        return this.artist;
    }

    /**
     * Hands out the song's own list; adding or removing genres through it alters the song's hash.
     */
    public final ArrayList<Genre> getGenres() {
        return this.genres;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * A boxed Integer that is null when the JSON gave no time, so unboxing it to int without a
     * check throws NullPointerException.
     */
    public final Integer getTime() {
        return this.time;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Integer getYear() {
        return this.year;
    }

    /**
     * Lists every field in declaration order, each rendered through its own toString or as "null".
     */
    @Override
    public String toString() {
        // The genres field is printed under the label "genre=" and inPlaylist under
        // "isInPlaylist=", so the labels do not all match the field names.
        StringBuilder builder = (new StringBuilder()).append("Song(id=").append(this.id).append(", title=").append(this.title).append(", name=").append(this.name).append(", artist=").append(this.artist).append(", album=").append(this.album).append(", albumArtist=").append(this.albumArtist).append(", disk=").append(this.disk).append(", track=").append(this.track).append(", filename=").append(this.filename).append(", genre=").append(this.genres).append(", playlistTrack=").append(this.playlistTrack).append(", time=").append(this.time).append(", year=").append(this.year).append(", bitrate=").append(this.bitrate).append(", rate=").append(this.rate).append(", mode=").append(this.mode).append(", mime=").append(this.mime).append(", url=").append(this.url).append(", size=").append(this.size).append(", mbid=").append(this.mbid).append(", albumMbid=").append(this.albumMbid).append(", artistMbid=").append(this.artistMbid).append(", albumArtistMbid=").append(this.albumArtistMbid).append(", art=").append(this.art).append(", flag=").append(this.flag).append(", preciserating=").append(this.preciseRating).append(", rating=").append(this.rating).append(", averagerating=").append(this.averageRating).append(", playcount=").append(this.playCount).append(", catalog=").append(this.catalog).append(", composer=").append(this.composer).append(", channels=").append(this.channels).append(", comment=").append(this.comment).append(", license=").append(this.license).append(", publisher=").append(this.publisher).append(", language=").append(this.language).append(", lyrics=").append(this.lyrics).append(", replaygainAlbumGain=").append(this.replaygainAlbumGain).append(", replaygainAlbumPeak=").append(this.replaygainAlbumPeak).append(", replaygainTrackGain=").append(this.replaygainTrackGain).append(", replaygainTrackPeak=").append(this.replaygainTrackPeak).append(", r128AlbumGain=").append(this.r128AlbumGain).append(", r128TrackGain=").append(this.r128TrackGain).append(", isInPlaylist=").append(this.inPlaylist).append(')');
        return builder.toString();
    }

    /**
     * Folds each field in with the usual multiply-by-31 scheme, using 0 for a null field, so any
     * field that equals compares changes the result.
     */
    @Override
    public int hashCode() {
        // With id "a" (hash 97) this step yields 97 * 31 = 3007; the next field's hash is added to
        // that before multiplying by 31 again, and int overflow simply wraps.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        String stringValue = this.title;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.name;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        Artist artistValue = this.artist;
        result = (result + (artistValue == null ? 0 : artistValue.hashCode())) * 31;
        Album albumValue = this.album;
        result = (result + (albumValue == null ? 0 : albumValue.hashCode())) * 31;
        artistValue = this.albumArtist;
        result = (result + (artistValue == null ? 0 : artistValue.hashCode())) * 31;
        Integer intValue = this.disk;
        result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
        intValue = this.track;
        result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
        stringValue = this.filename;
        // The same add-then-multiply step as the other fields, split across two statements;
        // dropping the multiply would change every hash that follows.
        result += stringValue == null ? 0 : stringValue.hashCode();
        result *= 31;
        // Genres can be null when the JSON holds a null genre value, so a null counts as 0 here
        // as well.
        result = ((this.genres == null ? 0 : this.genres.hashCode()) + result) * 31;
        // Each field from here on repeats the same pattern, so reordering these lines changes hash
        // values but keeps them consistent with equals as long as every compared field stays in.
        intValue = this.playlistTrack;
        result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
        intValue = this.time;
        result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
        intValue = this.year;
        result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
        intValue = this.bitrate;
        result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
        intValue = this.rate;
        result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
        stringValue = this.mode;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.mime;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.url;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        intValue = this.size;
        result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
        stringValue = this.mbid;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.albumMbid;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.artistMbid;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.albumArtistMbid;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.art;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        intValue = this.flag;
        result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
        stringValue = this.preciseRating;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.rating;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.averageRating;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        intValue = this.playCount;
        result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
        intValue = this.catalog;
        result = (result + (intValue == null ? 0 : intValue.hashCode())) * 31;
        stringValue = this.composer;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.channels;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.comment;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.license;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.publisher;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.language;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.lyrics;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.replaygainAlbumGain;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.replaygainAlbumPeak;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.replaygainTrackGain;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.replaygainTrackPeak;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.r128AlbumGain;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        stringValue = this.r128TrackGain;
        result = (result + (stringValue == null ? 0 : stringValue.hashCode())) * 31;
        Boolean inPlaylistValue = this.inPlaylist;
        // The last field is added without a trailing multiply, ending the fold.
        return result + (inPlaylistValue == null ? 0 : inPlaylistValue.hashCode());
    }

    /**
     * Checks fields one by one and returns false at the first difference, so cost grows with how
     * many leading fields match.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: a song always equals itself without walking its fields.
        if (this == o) {
            return true;
        } else if (!(o instanceof Song)) {
            return false;
        } else {
            Song other = (Song)o;
            // Intrinsics.areEqual treats two nulls as equal, one null as unequal, and otherwise
            // calls equals, so missing values compare cleanly.
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.artist, other.artist)) {
                return false;
            } else if (!Intrinsics.areEqual(this.album, other.album)) {
                return false;
            } else if (!Intrinsics.areEqual(this.albumArtist, other.albumArtist)) {
                return false;
            } else if (!Intrinsics.areEqual(this.disk, other.disk)) {
                return false;
            } else if (!Intrinsics.areEqual(this.track, other.track)) {
                return false;
            } else if (!Intrinsics.areEqual(this.filename, other.filename)) {
                return false;
            } else if (!Intrinsics.areEqual(this.genres, other.genres)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playlistTrack, other.playlistTrack)) {
                return false;
            } else if (!Intrinsics.areEqual(this.time, other.time)) {
                return false;
            } else if (!Intrinsics.areEqual(this.year, other.year)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bitrate, other.bitrate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rate, other.rate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mode, other.mode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mime, other.mime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, other.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.size, other.size)) {
                return false;
            } else if (!Intrinsics.areEqual(this.mbid, other.mbid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.albumMbid, other.albumMbid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.artistMbid, other.artistMbid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.albumArtistMbid, other.albumArtistMbid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.art, other.art)) {
                return false;
            } else if (!Intrinsics.areEqual(this.flag, other.flag)) {
                return false;
            } else if (!Intrinsics.areEqual(this.preciseRating, other.preciseRating)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rating, other.rating)) {
                return false;
            } else if (!Intrinsics.areEqual(this.averageRating, other.averageRating)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playCount, other.playCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.catalog, other.catalog)) {
                return false;
            } else if (!Intrinsics.areEqual(this.composer, other.composer)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channels, other.channels)) {
                return false;
            } else if (!Intrinsics.areEqual(this.comment, other.comment)) {
                return false;
            } else if (!Intrinsics.areEqual(this.license, other.license)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publisher, other.publisher)) {
                return false;
            } else if (!Intrinsics.areEqual(this.language, other.language)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lyrics, other.lyrics)) {
                return false;
            } else if (!Intrinsics.areEqual(this.replaygainAlbumGain, other.replaygainAlbumGain)) {
                return false;
            } else if (!Intrinsics.areEqual(this.replaygainAlbumPeak, other.replaygainAlbumPeak)) {
                return false;
            } else if (!Intrinsics.areEqual(this.replaygainTrackGain, other.replaygainTrackGain)) {
                return false;
            } else if (!Intrinsics.areEqual(this.replaygainTrackPeak, other.replaygainTrackPeak)) {
                return false;
            } else if (!Intrinsics.areEqual(this.r128AlbumGain, other.r128AlbumGain)) {
                return false;
            } else if (!Intrinsics.areEqual(this.r128TrackGain, other.r128TrackGain)) {
                return false;
            } else {
                // The last comparison, on inPlaylist, returns its result directly, so two songs
                // that differ only in playlist membership are unequal.
                return Intrinsics.areEqual(this.inPlaylist, other.inPlaylist);
            }
        }
    }
}
