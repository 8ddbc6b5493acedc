/*
 * Key and name pair with value equality, hashing and a readable toString. The class has no
 * constructor or setter, so Gson fills both fields from the "key" and "name" JSON entries.
 */
package app.model;

import androidx.lifecycle.r_2;

import cb.b0_2;
import com.google.gson.annotations.SerializedName;

public final class Key {

    @SerializedName("key")
    private String key;

    @SerializedName("name")
    private String name;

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
        if (!(obj instanceof Key)) {
            return false;
        }
        Key key2 = (Key) obj;
        if (!b0_2.h(this.key, key2.key)) {
            return false;
        }
        return b0_2.h(this.name, key2.name);
    }

    public int hashCode() {
        // key must be non-null here because it is hashed directly, while a null name adds 0; for
        // example, key "a" (hash 97) with a null name gives 97*31 = 3007.
        int hashCode = this.key.hashCode() * 31;
        String str = this.name;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder a10 = android.support.v4.media.a_2.a("Key(key=");
        a10.append(this.key);
        a10.append(", name=");
        return r_2.a(a10, this.name, ')');
    }
}
