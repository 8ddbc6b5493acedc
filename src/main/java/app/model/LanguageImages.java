/*
 * Holds three Gson-filled strings stored under the JSON names "ar", "fr" and "en", read through
 * getters, with field-by-field equality, a matching hash and a debug toString.
 */
package app.model;

import androidx.lifecycle.r_2;

import cb.b0_2;
import com.google.gson.annotations.SerializedName;

public final class LanguageImages {

    @SerializedName("ar")
    private String ar;
    @SerializedName("fr")
    private String fr;
    @SerializedName("en")
    private String en;

    public final String getAr() {
        return this.ar;
    }

    public final String getEn() {
        return this.en;
    }

    public final String getFr() {
        return this.fr;
    }

    /**
     * Fields go through b0_2.h in ar, fr, en order, and the first pair it rejects ends the check
     * with false.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageImages)) {
            return false;
        }
        LanguageImages languageImages = (LanguageImages) obj;
        if (!b0_2.h(this.ar, languageImages.ar)) {
            return false;
        }
        if (!b0_2.h(this.fr, languageImages.fr)) {
            return false;
        }
        return b0_2.h(this.en, languageImages.en);
    }

    /**
     * Combines the fields as ((ar*31)+fr)*31+en from each string's hash, with a null field
     * counting as 0; all three null gives 0, and only en set to "x" (hash 120) gives 120.
     */
    public int hashCode() {
        String str = this.ar;
        int i10 = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.fr;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.en;
        if (str3 != null) {
            i10 = str3.hashCode();
        }
        return hashCode2 + i10;
    }

    public String toString() {
        StringBuilder a10 = android.support.v4.media.a_2.a("LanguageImages(ar=");
        a10.append(this.ar);
        a10.append(", fr=");
        a10.append(this.fr);
        a10.append(", en=");
        return r_2.a(a10, this.en, ')');
    }
}
