/*
 * Records playback progress for one episode, identified by the serieId, saison and episode
 * strings, with a percentage and a raw progress count. Gson maps each field to the JSON key in its
 * annotation, and the class is Serializable. There are no setters, so values come from the
 * constructor or from deserialization. equals, hashCode and toString cover all five fields in
 * declaration order.
 */
package com.weltaren.app.model.orca.vod;

import cb.b0_2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class SeriePlayProgress implements Serializable {


    @SerializedName("serie_id")
    private String serieId;
    @SerializedName("saison")
    private String saison;
    @SerializedName("episode")
    private String episode;
    @SerializedName("progress_percentage")
    private float progressPercentage;
    @SerializedName("progress")
    private long progress;

    public SeriePlayProgress(
      String serieId,
      String saison,
      String episode,
      float progressPercentage,
      long progress
    ) {
        // serieId, saison and episode go through b0_2.m; the two numeric fields are primitives and
        // cannot be null.
        b0_2.m(serieId, "serieId");
        b0_2.m(saison, "saison");
        b0_2.m(episode, "episode");
        this.serieId = serieId;
        this.saison = saison;
        this.episode = episode;
        this.progressPercentage = progressPercentage;
        this.progress = progress;
    }

    public final String getEpisode() {
        return this.episode;
    }

    public final long getProgress() {
        return this.progress;
    }

    public final float getProgressPercentage() {
        return this.progressPercentage;
    }

    public final String getSaison() {
        return this.saison;
    }

    public final String getSerieId() {
        return this.serieId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeriePlayProgress)) {
            return false;
        }
        SeriePlayProgress seriePlayProgress = (SeriePlayProgress) other;
        if (!b0_2.h(this.serieId, seriePlayProgress.serieId)) {
            return false;
        }
        if (!b0_2.h(this.saison, seriePlayProgress.saison)) {
            return false;
        }
        if (!b0_2.h(this.episode, seriePlayProgress.episode)) {
            return false;
        }
        if (!b0_2.h(this.progressPercentage, seriePlayProgress.progressPercentage)) {
            return false;
        }
        return this.progress == seriePlayProgress.progress;
    }

    @Override
    public int hashCode() {
        int hash = this.serieId.hashCode() * 31;
        hash = (hash + this.saison.hashCode()) * 31;
        // Uses the same scheme as the movie progress hash with two more strings. Each string is
        // dereferenced directly, the float enters as its IEEE 754 bits, and every step multiplies
        // by 31.
        hash = (((hash
                + this.episode.hashCode()) * 31)
                + Float.floatToIntBits(this.progressPercentage)) * 31;
        long j = this.progress;
        // XOR of the high and low halves keeps both halves of progress in the hash: progress 2^32
        // + 3 gives 1 ^ 3 = 2.
        return hash + ((int) ((j >>> 32) ^ j));
    }

    @Override // java.lang.Object
    public String toString() {
        return "SeriePlayProgress(serieId=" + this.serieId + ", saison=" + this.saison + ", episode=" + this.episode + ", progressPercentage=" + this.progressPercentage + ", progress=" + this.progress + ')';
    }
}
