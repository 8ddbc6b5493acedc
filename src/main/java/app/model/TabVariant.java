/*
 * Describes one tab through its name, a route string stored as slug, an optional page count and a
 * list of TabFilter objects, mapped by Gson from "tab_name", "tab_route", "tab_nb_pages" and
 * "tab_filter". The constructor sets all four fields, equality and hashing use them in that order,
 * and toString labels the object as Variant.
 */
package app.model;

import cb.b0_2;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public final class TabVariant {

        @SerializedName("tab_name")
        private String tabName;
        /**
         * The JSON entry is tab_route, but getSlug exposes the value under the name slug.
         */
        @SerializedName("tab_route")
        private String slug;
        @SerializedName("tab_nb_pages")
        private Integer tabNbPages;
        @SerializedName("tab_filter")
        private List<TabFilter> tabFilter;

        public TabVariant(String str, String str2, Integer num, List<TabFilter> list) {
            this.tabName = str;
            this.slug = str2;
            this.tabNbPages = num;
            this.tabFilter = list;
        }

        public final String getSlug() {
            return this.slug;
        }

        public final List<TabFilter> getTabFilter() {
            return this.tabFilter;
        }

        public final String getTabName() {
            return this.tabName;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TabVariant)) {
                return false;
            }
            TabVariant tabVariant = (TabVariant) obj;
            if (!b0_2.h(this.tabName, tabVariant.tabName)) {
                return false;
            }
            if (!b0_2.h(this.slug, tabVariant.slug)) {
                return false;
            }
            if (!b0_2.h(this.tabNbPages, tabVariant.tabNbPages)) {
                return false;
            }
            return b0_2.h(this.tabFilter, tabVariant.tabFilter);
        }

        /**
         * Computes ((tabName*31 + slug)*31 + tabNbPages)*31 + tabFilter, where tabName and
         * tabNbPages count as 0 when null but slug and tabFilter are hashed directly and so must
         * be set; tabName null, slug "a" (97), tabNbPages 3 and an empty list give (97*31+3)*31 +
         * 1 = 93311.
         */
        public int hashCode() {
            String str = this.tabName;
            int i10 = 0;
            int a10 = ((str == null ? 0 : str.hashCode()) * 31 + this.slug.hashCode()) * 31;
            Integer num = this.tabNbPages;
            if (num != null) {
                i10 = num.hashCode();
            }
            return this.tabFilter.hashCode() + ((a10 + i10) * 31);
        }

        public String toString() {
            StringBuilder a10 = android.support.v4.media.a_2.a("Variant(tabName=");
            a10.append(this.tabName);
            a10.append(", slug=");
            a10.append(this.slug);
            a10.append(", tabNbPages=");
            a10.append(this.tabNbPages);
            a10.append(", tabFilter=");
            a10.append(this.tabFilter);
            a10.append(')');
            return a10.toString();
        }
}
