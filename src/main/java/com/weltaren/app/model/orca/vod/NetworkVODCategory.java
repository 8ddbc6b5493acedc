/*
 * Holds one language category of VOD content as read from the network: numeric id, images, display
 * name, search data, a list of TabVariant entries and a media type. With no explicit constructor
 * or setters, Gson fills the private fields by reflection from the annotated keys. Public getters
 * expose every field but type. equals, hashCode and toString cover all six.
 */
package com.weltaren.app.model.orca.vod;

import cb.b0_2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.model.LanguageImages;
import app.model.LanguageSearch;
import app.model.MediaType;
import app.model.TabVariant;

public final class NetworkVODCategory {

    @SerializedName("language_id")
    private int languageId;
    @SerializedName("language_images")
    private LanguageImages languageImages;
    @SerializedName("language_name")
    private String languageName;
    @SerializedName("language_search")
    private LanguageSearch languageSearch;
    @SerializedName("language_data")
    private List<TabVariant> languageData;
    /**
     * type has no getter; within this class only equals, hashCode and toString read it.
     */
    @SerializedName("type")
    private MediaType type;

    public final int getLanguageId() {
        return this.languageId;
    }

    public final List<TabVariant> getLanguageData() {
        return this.languageData;
    }

    public final LanguageImages getLanguageImages() {
        return this.languageImages;
    }

    public final String getLanguageName() {
        return this.languageName;
    }

    public final LanguageSearch getLanguageSearch() {
        return this.languageSearch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkVODCategory)) {
            return false;
        }
        NetworkVODCategory networkVODCategory = (NetworkVODCategory) other;
        if (this.languageId != networkVODCategory.languageId) {
            return false;
        }
        if (!b0_2.h(this.languageImages, networkVODCategory.languageImages)) {
            return false;
        }
        if (!b0_2.h(this.languageName, networkVODCategory.languageName)) {
            return false;
        }
        if (!b0_2.h(this.languageSearch, networkVODCategory.languageSearch)) {
            return false;
        }
        if (!b0_2.h(this.languageData, networkVODCategory.languageData)) {
            return false;
        }
        if (this.type != networkVODCategory.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // languageImages and languageName add 0 when null, but languageSearch, languageData and
        // type are dereferenced directly, so hashing needs all three present. For id 2 with both
        // nullable parts null, the value goes 2*31 = 62, then 62*31 = 1922, then 1922*31 = 59582
        // before the search hash is added.
        int hash = this.languageId * 31;
        LanguageImages languageImages = this.languageImages;
        hash = (hash + (languageImages == null ? 0 : languageImages.hashCode())) * 31;
        int i = 0;
        String str = this.languageName;
        if (str != null) {
            i = str.hashCode();
        }
        return (((hash + i)
                * 31
                + this.languageSearch.hashCode()) * 31
                + this.languageData.hashCode()) * 31
                + this.type.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // languageId is printed under the label id, not its JSON key.
        return "NetworkVODCategory(id=" + this.languageId + ", languageImages=" + this.languageImages + ", languageName=" + this.languageName + ", languageSearch=" + this.languageSearch + ", languageData=" + this.languageData + ", type=" + this.type + ')';
    }
}
