package androidx.activity;

import app.response.BaseResponse;

import com.weltaren.promaxlite.R;

import network.ApiResult;

/** Project helpers (under this package in the build) that turn a failed call into a message. */
public final class ResultErrors {
    private ResultErrors() {
    }

    /** The message for a failed result: the server's code when it gave one, else the kind of failure. */
    public static int getErrorMessage(ApiResult result) {
        if (result instanceof ApiResult.NetworkError) {
            return R.string.connection_error;
        }
        if (result instanceof ApiResult.ApiError) {
            BaseResponse response = (BaseResponse) ((ApiResult.ApiError) result).body;
            String code = response != null ? response.getCode() : null;
            if (code == null) {
                return R.string.auth_error;
            }
            switch (toErrorCode(code)) {
                case "5004":
                    return R.string.auth_err_5004;
                case "5005":
                    return R.string.auth_err_5005;
                case "5006":
                    return R.string.auth_err_5006;
                case "5013":
                    return R.string.auth_err_5013;
                default:
                    return R.string.auth_error;
            }
        }
        return R.string.wildcard_error;
    }

    /** The server's code without surrounding blanks, as the switches compare it. */
    public static String toErrorCode(String code) {
        return code.trim();
    }
}
