/*
 * Holds four lists of albums, songs, playlists and artists that Gson fills from the JSON keys
 * album, song, playlist and artist. The object is Serializable, and the lists are exposed through
 * getters. equals, hashCode and toString all work on the four lists in the same fixed order. The
 * constructor starts every list empty, so an instance built through it never carries a null list.
 */
package stats;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import runtime.Intrinsics;

import app.song.Album;
import app.song.Artist;
import app.song.Playlist;
import app.song.Song;

public final class StatsResponse implements Serializable {

    /**
     * The albums
     */
    @SerializedName("album")
    private ArrayList<Album> albums;

    /**
     * The songs
     */
    @SerializedName("song")
    private ArrayList<Song> songs;

    /**
     * The playlists
     */
    @SerializedName("playlist")
    private ArrayList<Playlist> playlists;

    /**
     * The artists
     */
    @SerializedName("artist")
    private ArrayList<Artist> artists;

    /**
     * Constructor
     */
    public StatsResponse() {
        super();
        // Starting with empty lists lets the getters and hashCode run on a fresh object; hashCode
        // calls each list's hashCode without a null check.
        this.albums = new ArrayList<>();
        this.songs = new ArrayList<>();
        this.playlists = new ArrayList<>();
        this.artists = new ArrayList<>();
    }

    /**
     * Gets the albums
     *
     * @return the albums
     */
    public final ArrayList<Album> getAlbums() {
        // Hands back the stored list itself. Changes the caller makes to it also change what
        // equals, hashCode and toString see.
        return this.albums;
    }

    /**
     * Gets the artists
     *
     * @return the artists
     */
    public final ArrayList<Artist> getArtists() {
        return this.artists;
    }

    /**
     * Gets the playlists
     *
     * @return the playlists
     */
    public final ArrayList<Playlist> getPlaylists() {
        return this.playlists;
    }

    /**
     * Gets the songs
     *
     * @return the songs
     */
    public final ArrayList<Song> getSongs() {
        return this.songs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StatsResponse)) return false;
        StatsResponse that = (StatsResponse) o;
        // Checks the lists through Intrinsics.h in the order albums, songs, playlists, artists.
        // The first pair that fails returns false without checking the rest.
        if (!Intrinsics.h(this.albums, that.albums)) return false;
        if (!Intrinsics.h(this.songs, that.songs)) return false;
        if (!Intrinsics.h(this.playlists, that.playlists)) return false;
        return Intrinsics.h(this.artists, that.artists);
    }

    @Override
    public int hashCode() {
        // Folds the four list hashes with the multiplier 31 in field order. Two objects with equal
        // list contents therefore get the same value, since ArrayList hashes by content.
        int result = this.albums.hashCode();
        result = 31 * result + this.songs.hashCode();
        result = 31 * result + this.playlists.hashCode();
        result = 31 * result + this.artists.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // A fresh object prints as StatsResponse(albums=[], songs=[], playlists=[], artists=[]).
        StringBuilder sb = new StringBuilder();
        sb.append("StatsResponse(albums=");
        sb.append(this.albums);
        sb.append(", songs=");
        sb.append(this.songs);
        sb.append(", playlists=");
        sb.append(this.playlists);
        sb.append(", artists=");
        sb.append(this.artists);
        sb.append(')');
        return sb.toString();
    }
}
