/*
 * One page of a paginated VOD listing as Gson parses it: the page items in data plus position
 * fields such as current page, from, to and total. current_page, from, to and total are Integers,
 * while last_page, per_page and the page URLs are Strings, so the JSON must match those types.
 * Defaults are an empty data list and nulls elsewhere. equals and hashCode compare all ten fields
 * but not the type argument, which is erased at runtime.
 */
package app.response2;

import app.model.MediaItem;
import app.response.BaseResponse;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Paginated VOD list response.
 * @param <T> type of the listed items
 */
public final class VODListResponse<T extends MediaItem> extends BaseResponse {
    @SerializedName("current_page")
    private java.lang.Integer currentPage;

    /**
     * Declared with a wildcard so Gson can fill it; getData casts it back to List<T>.
     */
    @SerializedName("data")
    private java.util.List<? extends T> data;

    @SerializedName("from")
    private java.lang.Integer from;

    /**
     * Held as a String, unlike current_page, so comparing page numbers needs a conversion by the
     * caller.
     */
    @SerializedName("last_page")
    private java.lang.String lastPage;

    @SerializedName("next_page_url")
    private java.lang.String nextPageUrl;

    @SerializedName("path")
    private java.lang.String path;

    @SerializedName("per_page")
    private java.lang.String perPage;

    @SerializedName("prev_page_url")
    private java.lang.String prevPageUrl;

    @SerializedName("to")
    private java.lang.Integer to;

    @SerializedName("total")
    private java.lang.Integer total;

    public VODListResponse() {
        super(null, null, 3);
        this.currentPage = null;
        // An empty default, so getData returns a list even when the JSON has no "data" key.
        ArrayList<T> list = new java.util.ArrayList<>();
        this.data = list;
        this.from = null;
        this.lastPage = null;
        this.nextPageUrl = null;
        this.path = null;
        this.perPage = null;
        this.prevPageUrl = null;
        this.to = null;
        this.total = null;
    }

    @SuppressWarnings("unchecked")
    public final java.util.List<T> getData() {
        // Casts through the raw List type to widen the wildcard; no element is checked or copied.
        return (List<T>) (List) this.data;
    }

    public final java.lang.Integer getTo() {
        return this.to;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only the class is checked, so responses with different type arguments but equal fields
        // compare equal.
        if (!(object instanceof VODListResponse)) {
            return false;
        }
        VODListResponse other = (VODListResponse) object;
        if (!Intrinsics.areEqual(this.currentPage, other.currentPage)) {
            return false;
        } else if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        } else if (!Intrinsics.areEqual(this.from, other.from)) {
            return false;
        } else if (!Intrinsics.areEqual(this.lastPage, other.lastPage)) {
            return false;
        } else if (!Intrinsics.areEqual(this.nextPageUrl, other.nextPageUrl)) {
            return false;
        } else if (!Intrinsics.areEqual(this.path, other.path)) {
            return false;
        } else if (!Intrinsics.areEqual(this.perPage, other.perPage)) {
            return false;
        } else if (!Intrinsics.areEqual(this.prevPageUrl, other.prevPageUrl)) {
            return false;
        } else if (!Intrinsics.areEqual(this.to, other.to)) {
            return false;
        } else if (!Intrinsics.areEqual(this.total, other.total)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses h = (h + fieldHash) * 31 in field order, with 0 for nulls, and data hashed
        // unconditionally. For example, with all fields at their defaults, the value after path is
        // 28629151 (31 to the fifth power), and the later steps wrap in int arithmetic.
        int i = 0;
        java.lang.Integer num = this.currentPage;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        hashCode = (this.data.hashCode() + hashCode) * 31;
        num = this.from;
        hashCode = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        java.lang.String str = this.lastPage;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.nextPageUrl;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.path;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.perPage;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        str = this.prevPageUrl;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        num = this.to;
        hashCode = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        num = this.total;
        // The last field is added without a trailing multiply, so a null total leaves the running
        // value unchanged.
        return hashCode + (num != null ? num.hashCode() : i);
    }

    /**
     * Lists all ten fields in declaration order, using each item's own toString for data.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VODListResponse(currentPage=");
        stringBuilder.append(this.currentPage);
        stringBuilder.append(", data=");
        stringBuilder.append(this.data);
        stringBuilder.append(", from=");
        stringBuilder.append(this.from);
        stringBuilder.append(", lastPage=");
        stringBuilder.append(this.lastPage);
        stringBuilder.append(", nextPageUrl=");
        stringBuilder.append(this.nextPageUrl);
        stringBuilder.append(", path=");
        stringBuilder.append(this.path);
        stringBuilder.append(", perPage=");
        stringBuilder.append(this.perPage);
        stringBuilder.append(", prevPageUrl=");
        stringBuilder.append(this.prevPageUrl);
        stringBuilder.append(", to=");
        stringBuilder.append(this.to);
        stringBuilder.append(", total=");
        stringBuilder.append(this.total);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
