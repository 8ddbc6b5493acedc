/*
 * Immutable pair of a category id and an enabled flag, compared and hashed by both values.
 */
package com.weltaren.app.model.orca.livetv;

import cb.b0_2;

public final class TvCategorySettings {

    public final Integer categoryId;
    public final boolean enabled;

    /**
     * Defaults to no category id and enabled set to true.
     */
    public TvCategorySettings() {
        this(null, true);
    }

    public TvCategorySettings(Integer num, boolean z) {
        this.categoryId = num;
        this.enabled = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvCategorySettings)) {
            return false;
        }
        TvCategorySettings tvCategorySettings = (TvCategorySettings) obj;
        // categoryId may be null on either side; it goes through b0_2.h before the flag is
        // compared with ==.
        if (!b0_2.h(this.categoryId, tvCategorySettings.categoryId)) {
            return false;
        }
        return this.enabled == tvCategorySettings.enabled;
    }

    @Override
    public int hashCode() {
        Integer num = this.categoryId;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        boolean z = this.enabled;
        // enabled adds 1 or 0; for categoryId 7 and enabled true the hash is 7 * 31 + 1 = 218, and
        // a null id with true gives 1.
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TvCategorySettings(categoryId=");
        sb.append(this.categoryId);
        sb.append(", isEnabled=");
        sb.append(this.enabled);
        sb.append(')');
        return sb.toString();
    }
}
