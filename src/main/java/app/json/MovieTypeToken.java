/*
 * Gson TypeToken subclass whose generic argument records the Movie type.
 */
package app.json;

import app.model.Movie;

public final class MovieTypeToken extends com.google.gson.reflect.TypeToken<Movie> {
}
