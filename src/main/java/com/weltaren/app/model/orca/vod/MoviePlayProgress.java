/*
 * Records how far playback of one show has got, as a percentage and a raw progress count. Gson
 * annotations map the fields to the JSON keys show_id, progress_percentage and progress, and the
 * class is also Serializable. There are no setters, so values come from the constructor or from
 * deserialization.
 */
package com.weltaren.app.model.orca.vod;

import cb.b0_2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class MoviePlayProgress implements Serializable {

    @SerializedName("show_id")
    private String showId;
    @SerializedName("progress_percentage")
    private float progressPercentage;
    @SerializedName("progress")
    private long progress;

    public MoviePlayProgress(
      String showId,
      float progressPercentage,
      long progress
    ) {
        b0_2.m(showId, "showId");
        this.showId = showId;
        this.progressPercentage = progressPercentage;
        this.progress = progress;
    }

    public final long getProgress() {
        return this.progress;
    }

    public final float getProgressPercentage() {
        return this.progressPercentage;
    }

    public final String getShowId() {
        return this.showId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoviePlayProgress)) {
            return false;
        }
        MoviePlayProgress moviePlayProgress = (MoviePlayProgress) other;
        if (!b0_2.h(this.showId, moviePlayProgress.showId)) {
            return false;
        }
        if (!b0_2.h(this.progressPercentage, moviePlayProgress.progressPercentage)) {
            return false;
        }
        return this.progress == moviePlayProgress.progress;
    }

    @Override
    public int hashCode() {
        int hash = this.showId.hashCode() * 31;
        // The float enters the hash as its raw IEEE 754 bit pattern, so 0.0f and -0.0f hash
        // differently.
        hash = (hash + Float.floatToIntBits(this.progressPercentage)) * 31;
        long j = this.progress;
        // Folds the 64-bit progress into 32 bits by XOR of its two halves: progress 5 gives 5, and
        // 2^32 gives 1.
        return hash + ((int) ((j >>> 32) ^ j));
    }

    @Override // java.lang.Object
    public String toString() {
        return "MoviePlayProgress(showId=" + this.showId + ", progressPercentage=" + this.progressPercentage + ", progress=" + this.progress + ')';
    }
}
