/*
 * Holds an optional ErrorResponse under the JSON error key; neither constructor sets it, so it
 * stays null unless Gson fills it.
 */
package app.error;

import com.google.gson.annotations.SerializedName;

public class ResponseWrapper {
    
    @SerializedName("error")
    private ErrorResponse error = null;

    public ResponseWrapper() {}

    public ResponseWrapper(ErrorResponse error, int mask) {}

    public final ErrorResponse getError() {
        return this.error;
    }
}
