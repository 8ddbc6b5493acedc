/*
 * Gson TypeToken capturing a list of Movie, used by JsonParser.parseMovies.
 */
package app.json;

import app.model.Movie;

import java.util.List;

public final class MoviesListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends Movie>> {
}
