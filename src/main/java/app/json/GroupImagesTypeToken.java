package app.json;

import app.images.GroupImages;

/**
 * Carries GroupImages as the type parameter read by parseGroupImages.
 */
public final class GroupImagesTypeToken extends c6.a_2<GroupImages> {
}
