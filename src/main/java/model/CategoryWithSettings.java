/*
 * Holds one category's id, name, images, secure flag, security code and enabled flag as a single
 * immutable row. Every field uses a boxed or reference type, so each may hold null, and a reader
 * unboxing secure or enabled must check for that first.
 */
package model;

import app.images.GroupImages;

/** A live category joined with its TvCategorySettings row (CategoryDao.getCategoriesWithSettings). */
public final class CategoryWithSettings {
    public final Integer groupId;
    public final Boolean secure;
    public final String securityCode;
    public final String groupName;
    public final GroupImages groupImages;
    public final Boolean enabled;

    public CategoryWithSettings(Integer groupId, Boolean secure, String securityCode, String groupName,
            GroupImages groupImages, Boolean enabled) {
        this.groupId = groupId;
        this.secure = secure;
        this.securityCode = securityCode;
        this.groupName = groupName;
        this.groupImages = groupImages;
        this.enabled = enabled;
    }
}
