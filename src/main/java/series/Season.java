/*
 * Holds one season as Gson parses it from the keys season and episodes, with the episode list
 * starting empty rather than null. equals and hashCode combine the season label with the list's
 * own equality, which compares episodes in order.
 */
package series;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class Season implements Serializable {

    @SerializedName("season")
    private String season = null;

    @SerializedName("episodes")
    private ArrayList<Episode> episodes = new ArrayList<>();

    /**
     * Returns the live list, so adding or removing episodes through it changes this season's
     * equals and hashCode.
     */
    public final ArrayList<Episode> getEpisodes() {
        return this.episodes;
    }

    public final String getSeason() {
        return this.season;
    }

    /**
     * Kotlin's parameter check throws on null; the given list is stored as the same reference.
     */
    public final void setEpisodes(ArrayList<Episode> episodes) {
        Intrinsics.checkNotNullParameter(episodes, "<set-?>");
        this.episodes = episodes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Season)) {
            return false;
        } else {
            Season that = (Season)other;
            if (!Intrinsics.areEqual(this.season, that.season)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.episodes, that.episodes);
            }
        }
    }

    @Override
    public int hashCode() {
        // With season s and an empty list the hash is s.hashCode() * 31 + 1, since an empty
        // ArrayList hashes to 1.
        int seasonHash = this.season == null ? 0 : this.season.hashCode();
        int result = seasonHash * 31;
        return result + this.episodes.hashCode();
    }

    @Override
    public String toString() {
        return "Saison(name=" + this.season + ", episodes=" + this.episodes + ')';
    }
}
