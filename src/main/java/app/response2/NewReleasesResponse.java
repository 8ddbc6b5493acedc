/*
 * Holds the "data" array of a new-releases response as a list of NewRelease items built by Gson.
 * The list starts empty so a missing key still yields a list. Equality, hash and text form depend
 * only on that list.
 */
package app.response2;

import app.response.BaseResponse;

import com.google.gson.annotations.SerializedName;
import com.weltaren.app.model.orca.vod.NewRelease;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Response holding a list of new releases.
 */
public final class NewReleasesResponse extends BaseResponse {
    /**
     * Filled from the JSON "data" key. An explicit null there makes hashCode throw
     * NullPointerException.
     */
    @SerializedName("data")
    private java.util.ArrayList<NewRelease> data;

    public NewReleasesResponse() {
        super(null, null, 3);
        ArrayList<NewRelease> list = new java.util.ArrayList<>();
        this.data = list;
    }

    public final java.util.ArrayList<NewRelease> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NewReleasesResponse)) {
            return false;
        }
        NewReleasesResponse other = (NewReleasesResponse) object;
        // Null-safe list comparison, so equality is element-by-element and follows the order of
        // the list.
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Equals the list's own hash; an empty list gives 1.
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("NewReleasesResponse(data=");
        stringBuilder.append(this.data);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
