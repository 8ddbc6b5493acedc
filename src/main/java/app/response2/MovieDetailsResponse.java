/*
 * Movie details as parsed by Gson, with each field filled from the JSON key named in its
 * annotation. The constructor starts categories as an empty list and every other field as null, so
 * a key missing from the JSON keeps that default. equals, hashCode and toString cover these nine
 * fields only and read nothing from BaseResponse.
 */
package app.response2;

import app.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Movie details response.
 */
public final class MovieDetailsResponse extends BaseResponse {
    /**
     * Starts empty rather than null, but an explicit JSON null replaces the list and breaks
     * hashCode below.
     */
    @SerializedName("category")
    private java.util.ArrayList<String> categories;

    @SerializedName("description")
    private String description;

    @SerializedName("rating")
    private String rating;

    @SerializedName("runtime")
    private String runtime;

    /**
     * Gson matches the annotated key exactly, so the key must stay as written here; changing it
     * would leave trailer null for responses using this key.
     */
    @SerializedName("trailler")
    private String trailer;

    /**
     * A boxed Integer, so a missing year stays null instead of becoming 0.
     */
    @SerializedName("year")
    private Integer year;

    @SerializedName("background_image")
    private String backgroundImage;

    @SerializedName("image")
    private String image;

    @SerializedName("url")
    private String url;

    public MovieDetailsResponse() {
        super(null, null, 3);
        // An empty list lets getCategories return something iterable when the JSON has no category
        // key.
        ArrayList<String> list = new java.util.ArrayList<>();
        this.categories = list;
        this.description = null;
        this.rating = null;
        this.runtime = null;
        this.trailer = null;
        this.year = null;
        this.backgroundImage = null;
        this.image = null;
        this.url = null;
    }

    public final String getBackgroundImage() {
        return this.backgroundImage;
    }

    public final java.util.ArrayList<String> getCategories() {
        return this.categories;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Compares all nine fields in turn with the null-safe Intrinsics.areEqual and stops at the
     * first difference. Two responses that differ only in BaseResponse state count as equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MovieDetailsResponse)) {
            return false;
        }
        MovieDetailsResponse other = (MovieDetailsResponse) object;
        if (!Intrinsics.areEqual(this.categories, other.categories)) {
            return false;
        } else if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        } else if (!Intrinsics.areEqual(this.rating, other.rating)) {
            return false;
        } else if (!Intrinsics.areEqual(this.runtime, other.runtime)) {
            return false;
        } else if (!Intrinsics.areEqual(this.trailer, other.trailer)) {
            return false;
        } else if (!Intrinsics.areEqual(this.year, other.year)) {
            return false;
        } else if (!Intrinsics.areEqual(this.backgroundImage, other.backgroundImage)) {
            return false;
        } else if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        } else if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        } else {
            return true;
        }
    }

    public final String getRating() {
        return this.rating;
    }

    public final String getRuntime() {
        return this.runtime;
    }

    public final String getTrailer() {
        return this.trailer;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = (h + fieldHash) * 31, with 0 for a null
        // field. categories is read without a null check. For example, with an empty list (hash 1)
        // and all other fields null, the result is 1 multiplied by 31 eight times, wrapping in int
        // arithmetic.
        int hashCode = this.categories.hashCode() * 31;
        int i2 = 0;
        String description = this.description;
        hashCode = (hashCode + (description == null ? 0 : description.hashCode())) * 31;
        String rating = this.rating;
        hashCode = (hashCode + (rating == null ? 0 : rating.hashCode())) * 31;
        String runtime = this.runtime;
        hashCode = (hashCode + (runtime == null ? 0 : runtime.hashCode())) * 31;
        String trailer = this.trailer;
        hashCode = (hashCode + (trailer == null ? 0 : trailer.hashCode())) * 31;
        Integer year = this.year;
        hashCode = (hashCode + (year == null ? 0 : year.hashCode())) * 31;
        String backgroundImage = this.backgroundImage;
        hashCode = (hashCode + (backgroundImage == null ? 0 : backgroundImage.hashCode())) * 31;
        String image = this.image;
        hashCode = (hashCode + (image == null ? 0 : image.hashCode())) * 31;
        String url = this.url;
        // The last field is added without the final multiply, and i2 is 0, so a null url adds 0.
        return hashCode + (url != null ? url.hashCode() : i2);
    }

    public final String getUrl() {
        return this.url;
    }

    public final Integer getYear() {
        return this.year;
    }

    /**
     * Renders every field in declaration order, with null fields printed as "null".
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MovieDetailsResponse(categories=");
        stringBuilder.append(this.categories);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", rating=");
        stringBuilder.append(this.rating);
        stringBuilder.append(", runtime=");
        stringBuilder.append(this.runtime);
        stringBuilder.append(", trailer=");
        stringBuilder.append(this.trailer);
        stringBuilder.append(", year=");
        stringBuilder.append(this.year);
        stringBuilder.append(", backgroundImage=");
        stringBuilder.append(this.backgroundImage);
        stringBuilder.append(", image=");
        stringBuilder.append(this.image);
        stringBuilder.append(", url=");
        stringBuilder.append(this.url);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
