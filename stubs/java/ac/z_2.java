package ac;

import retrofit2.Response;

/**
 * Adapter: ac.z_2 is retrofit2.Response (a final class) under its minified name; only its static
 * b(body), Response.success(body), is served here. The files read a response through the real
 * class.
 */
public final class z_2 {
    private z_2() {
    }

    public static <T> Response<T> b(T body) {
        return Response.success(body);
    }
}
