package ha;

import okhttp3.OkHttpClient;

/** HTTP client of the update download; ApiFactory builds it with both arguments left to their defaults (mask 3). */
public final class ApiClient {
    public final OkHttpClient client;

    public ApiClient(OkHttpClient client, String baseUrl, int mask) {
        this.client = (mask & 1) != 0 ? new OkHttpClient() : client;
    }
}
