/*
 * Gson TypeToken subclass that captures LanguageImages for JsonParser.parseLanguageImages.
 */
package app.json;

import app.model.LanguageImages;

public final class LanguageImagesTypeToken extends com.google.gson.reflect.TypeToken<LanguageImages> {
}
