/*
 * Serializable base for Movie and Serie that holds name, image and year strings. Gson fills these
 * from the matching JSON entries, and the setters can change them later.
 */
package app.model;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class MediaItem implements Serializable {

        @SerializedName("name")
        private String name;
        @SerializedName("image")
        private String image;
        @SerializedName("year")
        private String year;

        public MediaItem() {
            this.name = null;
            this.image = null;
            this.year = null;
        }

        public MediaItem(String str, String str2, String str3, int i10) {
            this.name = null;
            this.image = null;
            this.year = null;
        }

        public final String getImage() {
            return this.image;
        }

        public final String getName() {
            return this.name;
        }

        public final String getYear() {
            return this.year;
        }

        /**
         * Subclasses inherit these setters, so a Movie or Serie can have its name, image and year
         * set after it is built.
         */
        public final void setImage(String str) {
            this.image = str;
        }

        public final void setName(String str) {
            this.name = str;
        }

        public final void setYear(String str) {
            this.year = str;
        }
}
