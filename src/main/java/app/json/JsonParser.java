/*
 * Turns JSON text into the app's models. Each method takes the Type from a matching TypeToken
 * subclass and hands the string and that Type to a new Gson instance, so calls share no state. The
 * list methods return Lists whose elements Gson builds as the captured model class.
 */
package app.json;

import app.images.GroupImages;
import app.model.LanguageImages;
import app.model.Movie;
import app.model.Serie;
import app.model.TabVariant;

import cb.b0_2;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public final class JsonParser {
    public final List<TabVariant> parseVariants(String value) {
        b0_2.m(value, "value");
        // The subclass lets Gson see the full generic List type, which a plain class literal would
        // lose to erasure.
        Type type = new VariantsListTypeToken().getType();
        b0_2.l(type, "object : TypeToken<List<Variant>>() {}.type");
        // Malformed JSON makes Gson throw JsonSyntaxException; the other methods behave the same
        // way.
        Object parsed = new Gson().fromJson(value, type);
        b0_2.l(parsed, "Gson().fromJson(value, listType)");
        return (List) parsed;
    }

    public final List<Movie> parseMovies(String value) {
        b0_2.m(value, "value");
        Type type = new MoviesListTypeToken().getType();
        b0_2.l(type, "object : TypeToken<List<Movie>>() {}.type");
        return (List) new Gson().fromJson(value, type);
    }

    public final List<Serie> parseSeries(String value) {
        b0_2.m(value, "value");
        Type type = new SeriesListTypeToken().getType();
        b0_2.l(type, "object : TypeToken<List<Serie>>() {}.type");
        return (List) new Gson().fromJson(value, type);
    }

    public final LanguageImages parseLanguageImages(String value) {
        b0_2.m(value, "value");
        Type type = new LanguageImagesTypeToken().getType();
        b0_2.l(type, "object : TypeToken<LanguageImages>() {}.type");
        return (LanguageImages) new Gson().fromJson(value, type);
    }

    public final GroupImages parseGroupImages(String value) {
        b0_2.m(value, "value");
        Type type = new GroupImagesTypeToken().getType();
        b0_2.l(type, "object : TypeToken<GroupImages>() {}.type");
        return (GroupImages) new Gson().fromJson(value, type);
    }
}
