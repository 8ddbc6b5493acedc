package kb;

import okhttp3.OkHttpClient;

/** Adapter: kb.y is okhttp3.OkHttpClient under its minified name; y.Builder is its Builder. */
public class y extends OkHttpClient {
    public y(Builder builder) {
        super(builder);
    }
}
