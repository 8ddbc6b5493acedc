/*
 * Holds one playlist record for Gson, with every field null until the JSON or other code sets it,
 * and only Java's default constructor. songs carries no @SerializedName, so Gson by default maps
 * it under its own field name, and being public it may also be assigned directly. equals and
 * hashCode cover all eleven fields, with null checks on each, including songs.
 */
package app.song;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class Playlist implements Serializable  {

    @SerializedName("id")
    private String id = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("owner")
    private String owner = null;
    /**
     * items is a count read from its own JSON key; nothing here ties it to songs.size().
     */
    @SerializedName("items")
    private Integer items = null;
    @SerializedName("type")
    private String type = null;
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
    /**
     * A public list that Playlist's own code never fills, so it stays null unless JSON or a caller
     * sets it.
     */
    public List<Song> songs = null;

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    public final String getArt() {
        return this.art;
    }

    @Override
    public String toString() {
        // Unlike Album and Artist, the labels here use Java field names such as preciseRating and
        // averageRating.
        return "Playlist(id=" + this.id + ", name=" + this.name + ", owner=" + this.owner + ", items=" + this.items + ", type=" + this.type + ", art=" + this.art + ", flag=" + this.flag + ", preciseRating=" + this.preciseRating + ", rating=" + this.rating + ", averageRating=" + this.averageRating + ", songs=" + this.songs + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Playlist)) {
            return false;
        }
        Playlist playlist = (Playlist) obj;
        if (!Objects.equals(this.id, playlist.id)) {
            return false;
        }
        if (!Objects.equals(this.name, playlist.name)) {
            return false;
        }
        if (!Objects.equals(this.owner, playlist.owner)) {
            return false;
        }
        if (!Objects.equals(this.items, playlist.items)) {
            return false;
        }
        if (!Objects.equals(this.type, playlist.type)) {
            return false;
        }
        if (!Objects.equals(this.art, playlist.art)) {
            return false;
        }
        if (!Objects.equals(this.flag, playlist.flag)) {
            return false;
        }
        if (!Objects.equals(this.preciseRating, playlist.preciseRating)) {
            return false;
        }
        if (!Objects.equals(this.rating, playlist.rating)) {
            return false;
        }
        if (!Objects.equals(this.averageRating, playlist.averageRating)) {
            return false;
        }
        // List.equals compares songs element by element, in order, via each Song's equals; two
        // null lists count as equal.
        if (!Objects.equals(this.songs, playlist.songs)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every field goes through a null check, so a Playlist with all fields null hashes to 0.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.owner == null ? 0 : this.owner.hashCode())) * 31;
        result = (result + (this.items == null ? 0 : this.items.hashCode())) * 31;
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + (this.art == null ? 0 : this.art.hashCode())) * 31;
        result = (result + (this.flag == null ? 0 : this.flag.hashCode())) * 31;
        result = (result + (this.preciseRating == null ? 0 : this.preciseRating.hashCode())) * 31;
        result = (result + (this.rating == null ? 0 : this.rating.hashCode())) * 31;
        result = (result + (this.averageRating == null ? 0 : this.averageRating.hashCode())) * 31;
        // songs is added last without a final multiply; changing the list after storing a Playlist
        // in a hash-based set changes its hash.
        return result + (this.songs == null ? 0 : this.songs.hashCode());
    }
}
