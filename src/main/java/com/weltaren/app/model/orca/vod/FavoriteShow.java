/*
 * Describes a show saved as a favourite: an optional Movie, an optional Serie, the show id,
 * variant slug, category and media type, plus an optional integer id. The secondary constructor
 * applies a bit mask that can drop movie and serie, and forwards a null id to the main constructor
 * so the parameter checks run in one place. equals, hashCode and toString cover all seven fields
 * in the same order.
 */
package com.weltaren.app.model.orca.vod;

import cb.b0_2;

import app.model.MediaType;
import app.model.Movie;
import app.model.Serie;

public final class FavoriteShow {

    public Movie movie;
    public Serie serie;
    public String showId;
    public String variantSlug;
    public String category;
    public MediaType type;
    public Integer id;

    public FavoriteShow(
      Movie movie,
      Serie serie,
      String showId,
      String variantSlug,
      String category,
      MediaType type,
      Integer id
    ) {
        // showId, variantSlug, category and type go through b0_2.m; movie, serie and id do not and
        // may be null.
        b0_2.m(showId, "showId");
        b0_2.m(variantSlug, "variantSlug");
        b0_2.m(category, "category");
        b0_2.m(type, "type");
        this.movie = movie;
        this.serie = serie;
        this.showId = showId;
        this.variantSlug = variantSlug;
        this.category = category;
        this.type = type;
        this.id = id;
    }

    // Defaults constructor: mask bits 1 and 2 clear movie and serie; the id always starts out unset.
    public FavoriteShow(
      Movie movie,
      Serie serie,
      String showId,
      String variantSlug,
      String category,
      MediaType type,
      Integer ignoredId,
      int defaultsMask
    ) {
        // Each mask bit clears one argument: mask 3 passes null for both movie and serie, mask 2
        // keeps movie and drops serie, and mask 0 keeps both.
        this((defaultsMask & 1) != 0 ? null : movie,
          (defaultsMask & 2) != 0 ? null : serie,
          showId, variantSlug, category, type, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoriteShow)) {
            return false;
        }
        FavoriteShow favoriteShow = (FavoriteShow) other;
        if (!b0_2.h(this.movie, favoriteShow.movie)) {
            return false;
        }
        if (!b0_2.h(this.serie, favoriteShow.serie)) {
            return false;
        }
        if (!b0_2.h(this.showId, favoriteShow.showId)) {
            return false;
        }
        if (!b0_2.h(this.variantSlug, favoriteShow.variantSlug)) {
            return false;
        }
        if (!b0_2.h(this.category, favoriteShow.category)) {
            return false;
        }
        if (this.type != favoriteShow.type) {
            return false;
        }
        if (!b0_2.h(this.id, favoriteShow.id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Movie movie = this.movie;
        // movie, serie and id add 0 when null, while showId, variantSlug, category and type are
        // dereferenced directly. Every step multiplies by 31, so swapping two field values changes
        // the result.
        int hash = (movie == null ? 0 : movie.hashCode()) * 31;
        Serie serie = this.serie;
        hash = (hash + (serie == null ? 0 : serie.hashCode()))
                * 31;
        hash = ((((hash
                + this.showId.hashCode()) * 31
                + this.variantSlug.hashCode()) * 31
                + this.category.hashCode()) * 31
                + this.type.hashCode()) * 31;
        Integer num = this.id;
        return hash + (num == null ? 0 : num.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        return "FavoriteShow(movie=" + this.movie
                + ", serie=" + this.serie
                + ", showId=" + this.showId
                + ", variantSlug=" + this.variantSlug
                + ", category=" + this.category
                + ", type=" + this.type
                + ", id=" + this.id + ')';
    }
}
