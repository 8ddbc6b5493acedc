package app.json;

import app.model.Serie;

/**
 * Carries a single Serie, not a list, as the type parameter.
 */
public final class SerieTypeToken extends c6.a_2<Serie> {
}
