package app.music;

import com.weltaren.promaxlite.R;

import androidx.lifecycle.MutableLiveData;

import app.network.NetworkResponse;

public final class ErrorUtils {
    /**
     * Posts the response to liveData and returns a new Error instead of throwing it.
     */
    public static Error postError(MutableLiveData liveData, NetworkResponse networkResponse) {
        liveData.postValue(networkResponse);
        return new Error();
    }

    /** The message for a failed audio call: unreachable server, refused session, or anything else. */
    public static int errorResId(NetworkResponse networkResponse) {
        if (networkResponse instanceof NetworkResponse.NetworkError) {
            return R.string.connection_error;
        }
        return networkResponse instanceof NetworkResponse.ApiError ? R.string.auth_error : R.string.wildcard_error;
    }
}
