/*
 * Holds one episode as Gson parses it from the keys episode, name, description and url, plus a
 * public playProgress field with no @SerializedName. equals and hashCode both use all five fields
 * with null-safe comparison, so two episodes match only when their progress matches too.
 */
package series;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;
import com.weltaren.app.model.orca.vod.SeriePlayProgress;

import java.io.Serializable;

public final class Episode implements Serializable {

    /**
     * Fields start null and are filled by Gson, so each getter returns null when its key is absent
     * from the JSON.
     */
    @SerializedName("episode")
    private String episode = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("description")
    private String description = null;

    @SerializedName("url")
    private String url = null;

    /**
     * Public, mutable and part of equals and hashCode, so it must not change while the episode is
     * a key in a hash map or set, or lookups will miss it.
     */
    public SeriePlayProgress playProgress = null;

    public final String getDescription() {
        return this.description;
    }

    public final String getEpisode() {
        return this.episode;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Episode)) {
            return false;
        } else {
            Episode that = (Episode)other;
            if (!Intrinsics.areEqual(this.episode, that.episode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.playProgress, that.playProgress);
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields fold in order with multiplier 31, null counting as 0: with only url set to u, the
        // result is u.hashCode() * 31.
        int fieldHash = this.episode == null ? 0 : this.episode.hashCode();
        int result = fieldHash * 31;
        fieldHash = this.name == null ? 0 : this.name.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.description == null ? 0 : this.description.hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.url == null ? 0 : this.url.hashCode();
        result = (result + fieldHash) * 31;
        SeriePlayProgress progress = this.playProgress;
        return result + (progress != null ? progress.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Episode(episode=" + this.episode + ", name=" + this.name + ", description=" + this.description + ", url=" + this.url + ", playProgress=" + this.playProgress + ')';
    }
}
