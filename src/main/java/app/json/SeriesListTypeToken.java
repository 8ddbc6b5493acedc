/*
 * Gson TypeToken capturing a list of Serie, used by JsonParser.parseSeries.
 */
package app.json;

import app.model.Serie;

import java.util.List;

public final class SeriesListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends Serie>> {
}
