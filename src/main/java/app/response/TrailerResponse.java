/*
 * Server response that carries a trailer url on top of BaseResponse's result and msg. equals and
 * hashCode look only at url, so two responses with the same url but different result codes compare
 * equal.
 */
package app.response;

import androidx.lifecycle.r_2;

import cb.b0_2;
import com.google.gson.annotations.SerializedName;

public final class TrailerResponse extends BaseResponse {
    /**
     * Filled by Gson from the "url" key; it stays null when the answer lacks that key.
     */
    @SerializedName("url")
    private String url = null;

    public TrailerResponse() {
        super(null, null, 3);
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TrailerResponse)) {
            return false;
        }
        TrailerResponse other = (TrailerResponse) o;
        if (!b0_2.h(this.url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.url;
        // A null url hashes to 0 instead of throwing.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return r_2.a(android.support.v4.media.a_2.a("TrailerResponse(url="), this.url, ')');
    }
}
