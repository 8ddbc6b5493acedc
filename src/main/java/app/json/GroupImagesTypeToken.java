/*
 * Gson TypeToken subclass that captures GroupImages for JsonParser.parseGroupImages.
 */
package app.json;

import app.images.GroupImages;

public final class GroupImagesTypeToken extends com.google.gson.reflect.TypeToken<GroupImages> {
}
