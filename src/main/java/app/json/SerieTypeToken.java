/*
 * Gson TypeToken subclass whose generic argument records the Serie type.
 */
package app.json;

import app.model.Serie;

public final class SerieTypeToken extends com.google.gson.reflect.TypeToken<Serie> {
}
