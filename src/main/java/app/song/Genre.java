/*
 * Holds a genre's id and name, filled by Gson from the keys id and name and null until then;
 * equals and hashCode use both fields.
 */
package app.song;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class Genre implements Serializable {
    @SerializedName("id")
    private String id = null;
    @SerializedName("name")
    private String name = null;

    public final String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "Genre(id=" + this.id + ", name=" + this.name + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Genre)) {
            return false;
        }
        Genre genre = (Genre) obj;
        if (!Objects.equals(this.id, genre.id)) {
            return false;
        }
        if (!Objects.equals(this.name, genre.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With id "a" (hash 97) and name null, this gives 97*31 = 3007, then adds 0 for the name.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        return result + (this.name == null ? 0 : this.name.hashCode());
    }
}
