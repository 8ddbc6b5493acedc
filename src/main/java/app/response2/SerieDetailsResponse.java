/*
 * Series details as parsed by Gson from the annotated JSON keys. Both lists start empty and the
 * four strings start null, so absent keys keep those defaults. equals, hashCode and toString use
 * these six fields only, not BaseResponse state.
 */
package app.response2;

import app.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import series.Season;

import java.util.ArrayList;

/**
 * Series details response.
 */
public final class SerieDetailsResponse extends BaseResponse {
    @SerializedName("description")
    private String description;

    @SerializedName("trailer")
    private String trailer;

    /**
     * Filled from the "saisons" key exactly as spelled; Gson will not fill this field under any
     * other spelling.
     */
    @SerializedName("saisons")
    private java.util.ArrayList<Season> saisons;

    @SerializedName("category")
    private java.util.ArrayList<String> categories;

    /**
     * Both last-watched markers are plain strings; nothing here parses them as numbers.
     */
    @SerializedName("lastSeason")
    private String lastSeason;

    @SerializedName("lastEpisode")
    private String lastEpisode;

    public SerieDetailsResponse() {
        super(null, null, 3);
        this.description = null;
        this.trailer = null;
        ArrayList<Season> seasonList = new java.util.ArrayList<>();
        this.saisons = seasonList;
        ArrayList<String> categoryList = new java.util.ArrayList<>();
        this.categories = categoryList;
        this.lastSeason = null;
        this.lastEpisode = null;
    }

    public final java.util.ArrayList<String> getCategories() {
        return this.categories;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLastEpisode() {
        return this.lastEpisode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SerieDetailsResponse)) {
            return false;
        }
        SerieDetailsResponse other = (SerieDetailsResponse) object;
        // Null-safe comparison of all six fields in declaration order. The first mismatch returns
        // false.
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        } else if (!Intrinsics.areEqual(this.trailer, other.trailer)) {
            return false;
        } else if (!Intrinsics.areEqual(this.saisons, other.saisons)) {
            return false;
        } else if (!Intrinsics.areEqual(this.categories, other.categories)) {
            return false;
        } else if (!Intrinsics.areEqual(this.lastSeason, other.lastSeason)) {
            return false;
        } else if (!Intrinsics.areEqual(this.lastEpisode, other.lastEpisode)) {
            return false;
        } else {
            return true;
        }
    }

    public final String getLastSeason() {
        return this.lastSeason;
    }

    public final java.util.ArrayList<Season> getSaisons() {
        return this.saisons;
    }

    public final String getTrailer() {
        return this.trailer;
    }

    @Override
    public final int hashCode() {
        // Each step computes h = (h + fieldHash) * 31, with 0 for a null string, and both lists
        // are hashed without null checks. For example, with every string null and both lists
        // empty, h becomes 0, then 0, 31, 992 and 30752, which is returned.
        String str = this.description;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        str = this.trailer;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        hashCode = (this.saisons.hashCode() + hashCode) * 31;
        hashCode = (this.categories.hashCode() + hashCode) * 31;
        str = this.lastSeason;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.lastEpisode;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    /**
     * Prints every field in declaration order, including list contents through their own toString.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SerieDetailsResponse(description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", trailer=");
        stringBuilder.append(this.trailer);
        stringBuilder.append(", saisons=");
        stringBuilder.append(this.saisons);
        stringBuilder.append(", categories=");
        stringBuilder.append(this.categories);
        stringBuilder.append(", lastSeason=");
        stringBuilder.append(this.lastSeason);
        stringBuilder.append(", lastEpisode=");
        stringBuilder.append(this.lastEpisode);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
