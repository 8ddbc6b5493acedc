/*
 * Key and name pair, filled from the "key" and "name" JSON entries or through the two-argument
 * constructor, with equality, hashing and toString over both fields.
 */
package app.model;

import androidx.lifecycle.r_2;

import cb.b0_2;
import com.google.gson.annotations.SerializedName;

public final class LanguageSearch {

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

    /**
     * The no-argument form leaves both fields null, and hashCode turns that into 0.
     */
    public LanguageSearch() {
        this(null, null);
    }

    public LanguageSearch(String str, String str2) {
        this.key = str;
        this.name = str2;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageSearch)) {
            return false;
        }
        LanguageSearch languageSearch = (LanguageSearch) obj;
        if (!b0_2.h(this.key, languageSearch.key)) {
            return false;
        }
        return b0_2.h(this.name, languageSearch.name);
    }

    /**
     * Both fields are null-guarded here, so any mix of nulls hashes without error; key "a" (97)
     * and name "b" (98) give 97*31+98 = 3105.
     */
    public int hashCode() {
        String str = this.key;
        int i10 = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        if (str2 != null) {
            i10 = str2.hashCode();
        }
        return hashCode + i10;
    }

    public String toString() {
        StringBuilder a10 = android.support.v4.media.a_2.a("LanguageSearch(key=");
        a10.append(this.key);
        a10.append(", name=");
        return r_2.a(a10, this.name, ')');
    }
}
