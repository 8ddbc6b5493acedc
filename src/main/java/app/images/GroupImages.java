/*
 * Holds the three language logos of a live category as Gson maps them from the keys ar, fr and en,
 * and compares instances by value, so two instances with the same three strings are equal and hash
 * alike.
 */
package app.images;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** A live category's logo per language, as the catalogue sends it in group_images (ar, fr, en). */
public final class GroupImages {
    @SerializedName("ar")
    private String arabicImage;
    @SerializedName("fr")
    private String frenchImage;
    @SerializedName("en")
    private String englishImage;

    public final String getArabicImage() {
        return arabicImage;
    }

    public final String getFrenchImage() {
        return frenchImage;
    }

    public final String getEnglishImage() {
        return englishImage;
    }

    @Override
    public boolean equals(Object obj) {
        // A null obj fails instanceof, so equals(null) returns false instead of throwing.
        if (!(obj instanceof GroupImages)) {
            return false;
        }
        GroupImages other = (GroupImages) obj;
        // Objects.equals treats two nulls as equal, so two categories that both lack a French logo
        // can still match.
        return Objects.equals(arabicImage, other.arabicImage) && Objects.equals(frenchImage, other.frenchImage)
                && Objects.equals(englishImage, other.englishImage);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances always give equal
        // hash codes.
        return Objects.hash(arabicImage, frenchImage, englishImage);
    }
}
