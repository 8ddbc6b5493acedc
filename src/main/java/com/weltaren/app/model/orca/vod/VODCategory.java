/*
 * Holds one VOD language category with the same JSON keys as the network category, plus a public
 * mutable order value. Because order has no annotation, Gson reads and writes it under its own
 * field name. The constructor sets every field but checks only languageSearch and type through
 * b0_2.m, so images, order, name and variants may be null. equals, hashCode and toString include
 * all seven fields.
 */
package com.weltaren.app.model.orca.vod;

import cb.b0_2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import app.model.LanguageImages;
import app.model.LanguageSearch;
import app.model.MediaType;
import app.model.TabVariant;

public final class VODCategory {

    @SerializedName("language_id")
    private int languageId;
    @SerializedName("language_images")
    private LanguageImages languageImages;
    public Integer order;
    @SerializedName("language_name")
    private String languageName;
    @SerializedName("language_search")
    private LanguageSearch languageSearch;
    /**
     * The Java name is variants, but the JSON key is language_data, the same key the network
     * category uses for its list.
     */
    @SerializedName("language_data")
    private List<TabVariant> variants;
    @SerializedName("type")
    private MediaType type;

    public VODCategory(
      int languageId,
      LanguageImages languageImages,
      Integer order,
      String languageName,
      LanguageSearch languageSearch,
      List<TabVariant> variants,
      MediaType type
    ) {
        b0_2.m(languageSearch, "languageSearch");
        b0_2.m(type, "type");
        this.languageId = languageId;
        this.languageImages = languageImages;
        this.order = order;
        this.languageName = languageName;
        this.languageSearch = languageSearch;
        this.variants = variants;
        this.type = type;
    }

    public final int getLanguageId() {
        return this.languageId;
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

    public final MediaType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VODCategory)) {
            return false;
        }
        VODCategory vODCategory = (VODCategory) other;
        if (this.languageId != vODCategory.languageId) {
            return false;
        }
        if (!b0_2.h(this.languageImages, vODCategory.languageImages)) {
            return false;
        }
        if (!b0_2.h(this.order, vODCategory.order)) {
            return false;
        }
        if (!b0_2.h(this.languageName, vODCategory.languageName)) {
            return false;
        }
        if (!b0_2.h(this.languageSearch, vODCategory.languageSearch)) {
            return false;
        }
        if (!b0_2.h(this.variants, vODCategory.variants)) {
            return false;
        }
        if (this.type != vODCategory.type) {
            return false;
        }
        return true;
    }

    public final List<TabVariant> getVariants() {
        return this.variants;
    }

    @Override
    public int hashCode() {
        int hash = this.languageId * 31;
        LanguageImages languageImages = this.languageImages;
        // languageImages, order and languageName add 0 when null. languageSearch, variants and
        // type are dereferenced directly, so variants must be non-null before hashing even though
        // the constructor accepts null for it. Each field is added and then multiplied by 31, so
        // order affects the result.
        return (((((hash
                + (languageImages ==
          null ? 0 : languageImages.hashCode())) * 31 +
          (this.order == null ? 0 : this.order.hashCode())) * 31 +
          (this.languageName == null ? 0 : this.languageName.hashCode())) * 31 +
          this.languageSearch.hashCode()) * 31 +
          this.variants.hashCode()) * 31 +
          this.type.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // As in the network category, languageId is printed under the label id.
        return "VODCategory(id=" + this.languageId + ", languageImages=" + this.languageImages + ", order=" + this.order + ", languageName=" + this.languageName + ", languageSearch=" + this.languageSearch + ", variants=" + this.variants + ", type=" + this.type + ')';
    }
}
