package kb;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Adapter: kb.v_2 is okhttp3.Interceptor under its minified name; a(chain) is intercept(chain). */
public interface v_2 extends Interceptor {
    Response a(Chain chain) throws IOException;

    @Override
    default Response intercept(Chain chain) throws IOException {
        return a(chain);
    }
}
