/*
 * Movie record that extends MediaItem with a numeric movie id, a string id, a rate and an attached
 * MoviePlayProgress; Gson maps the first three from "id_movie", "id" and "rate". Equality, hashing
 * and toString cover these four fields and leave out the inherited name, image and year.
 */
package app.model;

import cb.b0_2;

import com.weltaren.app.model.orca.vod.MoviePlayProgress;
import com.google.gson.annotations.SerializedName;

public final class Movie extends MediaItem {

    @SerializedName("id_movie")
    private int movieId;

    @SerializedName("id")
    private String id;

    @SerializedName("rate")
    private String rate;

    /**
     * Public and mutable, so callers can replace the progress in place; it takes part in equals
     * and hashCode, so replacing it changes both.
     */
    public MoviePlayProgress moviePlayProgress;

    public Movie(int i10, String str, String str2, MoviePlayProgress moviePlayProgress) {
        // The superclass leaves name, image and year null, so they are set afterwards through
        // MediaItem's setters or by Gson.
        super(null, null, null, 7);
        this.movieId = i10;
        this.id = str;
        this.rate = str2;
        this.moviePlayProgress = moviePlayProgress;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Movie)) {
            return false;
        }
        Movie movie = (Movie) obj;
        return this.movieId == movie.movieId && b0_2.h(this.id, movie.id) && b0_2.h(this.rate, movie.rate) && b0_2.h(this.moviePlayProgress, movie.moviePlayProgress);
    }

    public final String getId() {
        return this.id;
    }

    public final int getMovieId() {
        return this.movieId;
    }

    public int hashCode() {
        // Starts from movieId*31 and then folds in id, rate and progress, each null adding 0;
        // movieId 2 with everything else null gives ((2*31)*31)*31 = 59582.
        int i10 = this.movieId * 31;
        String str = this.id;
        int i11 = 0;
        int hashCode = (i10 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.rate;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        MoviePlayProgress moviePlayProgress2 = this.moviePlayProgress;
        if (moviePlayProgress2 != null) {
            i11 = moviePlayProgress2.hashCode();
        }
        return hashCode2 + i11;
    }

    public final String getRate() {
        return this.rate;
    }

    public String toString() {
        StringBuilder a10 = android.support.v4.media.a_2.a("Movie(movieId=");
        a10.append(this.movieId);
        a10.append(", id=");
        a10.append(this.id);
        a10.append(", rate=");
        a10.append(this.rate);
        a10.append(", moviePlayProgress=");
        a10.append(this.moviePlayProgress);
        a10.append(')');
        return a10.toString();
    }
}
