/*
 * Gson TypeToken capturing a list of TabVariant, used by JsonParser.parseVariants.
 */
package app.json;

import app.model.TabVariant;

import java.util.List;

public final class VariantsListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends TabVariant>> {
}
