/*
 * Series record that extends MediaItem, with Gson mapping id_serie, description, rating,
 * lastSeason and lastEpisode. Only lastSeason and lastEpisode have setters, so the other three
 * come from deserialization. Equality, hashing and toString use these five fields and leave out
 * the inherited name, image and year.
 */
package app.model;

import androidx.lifecycle.r_2;

import cb.b0_2;
import com.google.gson.annotations.SerializedName;

public final class Serie extends MediaItem {

    @SerializedName("id_serie")
    private String serieId;

    @SerializedName("description")
    private String description;

    @SerializedName("rating")
    private String rating;

    @SerializedName("lastSeason")
    private String lastSeason;

    @SerializedName("lastEpisode")
    private String lastEpisode;

    /**
     * Sends the five fields through b0_2.h in the same order hashCode uses and returns false at
     * the first pair it rejects; the inherited fields are not compared.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Serie)) {
            return false;
        }
        Serie serie = (Serie) obj;
        if (!b0_2.h(this.serieId, serie.serieId)) {
            return false;
        }
        if (!b0_2.h(this.description, serie.description)) {
            return false;
        }
        if (!b0_2.h(this.rating, serie.rating)) {
            return false;
        }
        if (!b0_2.h(this.lastSeason, serie.lastSeason)) {
            return false;
        }
        return b0_2.h(this.lastEpisode, serie.lastEpisode);
    }

    public final String getLastEpisode() {
        return this.lastEpisode;
    }

    public final String getLastSeason() {
        return this.lastSeason;
    }

    /**
     * Fields go in equals order: serieId, description, rating, lastSeason, lastEpisode, with each
     * step multiplied by 31; a null in any field adds 0.
     */
    public int hashCode() {
        // With only serieId set to "a" (hash 97), the result is 97*31^4 = 89581537; larger string
        // hashes overflow int and wrap around, which Java arithmetic permits.
        int hashCode = (this.serieId == null ? 0 : this.serieId.hashCode()) * 31;
        String str = this.description;
        int i10 = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.rating;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.lastSeason;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.lastEpisode;
        if (str4 != null) {
            i10 = str4.hashCode();
        }
        return hashCode4 + i10;
    }

    public final String getRating() {
        return this.rating;
    }

    public final String getSerieId() {
        return this.serieId;
    }

    /**
     * lastSeason and lastEpisode can change after loading, and both feed equals and hashCode, so a
     * Serie held as a map key or set member must not be changed while it is stored there.
     */
    public final void setLastEpisode(String str) {
        this.lastEpisode = str;
    }

    public final void setLastSeason(String str) {
        this.lastSeason = str;
    }

    public String toString() {
        StringBuilder a10 = android.support.v4.media.a_2.a("Serie(serieId=");
        a10.append(this.serieId);
        a10.append(", description=");
        a10.append(this.description);
        a10.append(", rating=");
        a10.append(this.rating);
        a10.append(", lastSeason=");
        a10.append(this.lastSeason);
        a10.append(", lastEpisode=");
        return r_2.a(a10, this.lastEpisode, ')');
    }
}
