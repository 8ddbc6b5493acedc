/*
 * Error body whose fields map to the errorCode, errorAction, errorType and errorMessage JSON keys
 * through Gson annotations. Two responses are equal when all four fields match. equals, hashCode
 * and toString each treat a null field as an ordinary value, so two responses with the same null
 * fields are equal.
 */
package app.error;

import androidx.lifecycle.r_2;

import cb.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ErrorResponse {
    
    @SerializedName("errorCode")
    private String errorCode = null;
    @SerializedName("errorAction")
    private String errorAction = null;
    @SerializedName("errorType")
    private String errorType = null;
    @SerializedName("errorMessage")
    private String errorMessage = null;

    /**
     * Only the code has a getter; the other three fields are read only by equals, hashCode and
     * toString.
     */
    public final String getErrorCode() {
        return this.errorCode;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorResponse)) {
            return false;
        }
        ErrorResponse errorResponse = (ErrorResponse) other;
        // Intrinsics.areEqual compares null-safely, so two null codes count as matching.
        if (!Intrinsics.areEqual(this.errorCode, errorResponse.errorCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorAction, errorResponse.errorAction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorType, errorResponse.errorType)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorMessage, errorResponse.errorMessage);
    }

    public int hashCode() {
        String str = this.errorCode;
        // Each step multiplies the running total by 31 before adding the next field's hash, with
        // null counting as 0. When every field is null the result is 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.errorAction;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.errorType;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.errorMessage;
        return hashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    public String toString() {
        // Starts the text with Error(errorCode= and appends each field name and value in turn; the
        // last call receives the message and a closing parenthesis.
        StringBuilder builder = android.support.v4.media.a_2.a("Error(errorCode=");
        builder.append(this.errorCode);
        builder.append(", errorAction=");
        builder.append(this.errorAction);
        builder.append(", errorType=");
        builder.append(this.errorType);
        builder.append(", errorMessage=");
        return r_2.a(builder, this.errorMessage, ')');
    }
}
