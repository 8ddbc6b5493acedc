/*
 * Holds two lists of message strings that Gson fills from the JSON keys "arabe" and "etrangere",
 * on top of the base response fields. Equality, hashing and the text form use only these two
 * lists, rtl first and then ltr, and ignore the base fields.
 */
package app.messages;

import kotlin.jvm.internal.Intrinsics;

import app.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class MessageResponse extends BaseResponse {
    @SerializedName("arabe")
    private ArrayList<String> rtl;
    @SerializedName("etrangere")
    private ArrayList<String> ltr;

    /**
     * Gson runs this no-arg constructor before setting fields, so a body that lacks either key
     * still leaves an empty list rather than null.
     */
    public MessageResponse() {
        super(null, null, 3);
        rtl = new ArrayList<>();
        ltr = new ArrayList<>();
    }

    public final ArrayList<String> getLtr() {
        return ltr;
    }

    public final ArrayList<String> getRtl() {
        return rtl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageResponse)) {
            return false;
        }
        MessageResponse other = (MessageResponse) o;
        if (!Intrinsics.areEqual(rtl, other.rtl)) {
            return false;
        }
        if (!Intrinsics.areEqual(ltr, other.ltr)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = rtl.hashCode() * 31;
        return ltr.hashCode() + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("MessageResponse(rtl=").append(rtl).append(", ltr=").append(ltr).append(')')
                .toString();
    }
}
