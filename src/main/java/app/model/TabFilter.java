/*
 * A filter made of a param string, a name and a list of Key entries, filled by Gson from "param",
 * "name" and "keys", with equality and hashing over all three.
 */
package app.model;

import cb.b0_2;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public final class TabFilter {

    @SerializedName("param")
    private String param;

    @SerializedName("name")
    private String name;

    @SerializedName("keys")
    private ArrayList<Key> keys;

    /**
     * keys starts as an empty list, so an instance built here returns a list rather than null from
     * getKeys, and hashCode can call keys.hashCode without a null check.
     */
    public TabFilter() {
        ArrayList<Key> arrayList = new ArrayList<>();
        this.param = null;
        this.name = null;
        this.keys = arrayList;
    }

    public final ArrayList<Key> getKeys() {
        return this.keys;
    }

    public final String getParam() {
        return this.param;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabFilter)) {
            return false;
        }
        TabFilter tabFilter = (TabFilter) obj;
        if (!b0_2.h(this.param, tabFilter.param)) {
            return false;
        }
        if (!b0_2.h(this.name, tabFilter.name)) {
            return false;
        }
        return b0_2.h(this.keys, tabFilter.keys);
    }

    public int hashCode() {
        String str = this.param;
        int i10 = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        if (str2 != null) {
            i10 = str2.hashCode();
        }
        // The hash is (param*31 + name)*31 + keys, with null strings counting as 0; the keys part
        // comes from ArrayList.hashCode, which combines each Key in order, so an empty list adds
        // 1.
        return this.keys.hashCode() + ((hashCode + i10) * 31);
    }

    public String toString() {
        StringBuilder a10 = android.support.v4.media.a_2.a("TabFilter(param=");
        a10.append(this.param);
        a10.append(", name=");
        a10.append(this.name);
        a10.append(", keys=");
        a10.append(this.keys);
        a10.append(')');
        return a10.toString();
    }
}
