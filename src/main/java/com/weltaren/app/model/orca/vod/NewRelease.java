/*
 * A plain holder: the constructor sets every field, getters read them, and type alone can change
 * afterwards through setType. Both lists are stored and returned as passed, with no copy, so a
 * caller that changes a returned list changes this object's list too.
 */
package com.weltaren.app.model.orca.vod;

import java.util.List;

import app.model.MediaType;
import app.model.Movie;
import app.model.Serie;

/**
 * One new-releases section of the catalogue (a row of table NewRelease, keyed by vodGroupId and
 * sectionId); type is set by the repository after the fetch.
 */
public final class NewRelease {

    private String category;
    private int vodGroupId;
    private int sectionId;
    private String sectionName;
    /**
     * Series and movies have separate lists; the constructor takes both and checks neither for
     * null, so either getter can return null.
     */
    private List<Serie> serieList;
    private List<Movie> movieList;
    private MediaType type;

    public NewRelease(
      String category,
      int vodGroupId,
      int sectionId,
      String sectionName,
      List<Serie> serieList,
      List<Movie> movieList,
      MediaType type
    ) {
        this.category = category;
        this.vodGroupId = vodGroupId;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.serieList = serieList;
        this.movieList = movieList;
        this.type = type;
    }

    public final String getCategory() {
        return this.category;
    }

    public final int getVodGroupId() {
        return this.vodGroupId;
    }

    public final int getSectionId() {
        return this.sectionId;
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    public final List<Serie> getSerieList() {
        return this.serieList;
    }

    public final List<Movie> getMovieList() {
        return this.movieList;
    }

    public final MediaType getType() {
        return this.type;
    }

    public final void setType(MediaType type) {
        this.type = type;
    }
}
