package app.music;

import androidx.lifecycle.t_2;

import app.network.NetworkResponse;

public final class ErrorUtils {
    /**
     * Posts the response to liveData and returns a new Error instead of throwing it.
     */
    public static Error postError(t_2 liveData, NetworkResponse networkResponse) {
        liveData.k(networkResponse);
        return new Error();
    }
}
