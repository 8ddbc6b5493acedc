package app.response;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public class BaseResponse implements Serializable {
    /**
     * No constructor or setter writes these fields, so they stay null unless they are set by
     * reflection.
     */
    @SerializedName("result")
    private Integer result = null;
    @SerializedName("msg")
    private String msg = null;

    // The arguments are not stored; both fields keep their null defaults.
    public BaseResponse(Integer result, String msg, int defaultsMask) {}

    public BaseResponse() {
        this(null, null, 3);
    }

    public final String getMessage() {
        return this.msg;
    }

    public final Integer getResult() {
        return this.result;
    }

    /** The result code as text, as the error dialogs compare it; null when the answer has none. */
    public final String getCode() {
        return this.result == null ? null : this.result.toString();
    }
}
