package app.json;

import app.model.Serie;

import java.util.List;

/**
 * Carries List<? extends Serie>, the type that parseSeries reads.
 */
public final class SeriesListTypeToken extends c6.a_2<List<? extends Serie>> {
}
