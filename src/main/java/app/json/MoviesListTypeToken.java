package app.json;

import app.model.Movie;

import java.util.List;

/**
 * Carries List<? extends Movie>, the type that parseMovies reads.
 */
public final class MoviesListTypeToken extends c6.a_2<List<? extends Movie>> {
}
