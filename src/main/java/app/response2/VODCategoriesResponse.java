/*
 * Holds the "data" array of a VOD categories response as NetworkVODCategory items created by Gson.
 * The list starts empty when the key is missing. equals, hashCode and toString depend only on this
 * list.
 */
package app.response2;

import app.response.BaseResponse;

import com.google.gson.annotations.SerializedName;
import com.weltaren.app.model.orca.vod.NetworkVODCategory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Response holding a list of VOD categories.
 */
public final class VODCategoriesResponse extends BaseResponse {
    /**
     * Read from the JSON "data" key. An explicit null here replaces the empty default and makes
     * hashCode throw.
     */
    @SerializedName("data")
    private java.util.ArrayList<NetworkVODCategory> data;

    public VODCategoriesResponse() {
        super(null, null, 3);
        ArrayList<NetworkVODCategory> list = new java.util.ArrayList<>();
        this.data = list;
    }

    public final java.util.ArrayList<NetworkVODCategory> getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VODCategoriesResponse)) {
            return false;
        }
        VODCategoriesResponse other = (VODCategoriesResponse) object;
        // Lists are equal when they hold equal elements in the same order; Intrinsics.areEqual
        // handles a null on either side.
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The list's own hash, for example 1 for an empty list.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VODCategoriesResponse(data=");
        stringBuilder.append(this.data);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
