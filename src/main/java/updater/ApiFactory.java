/*
 * Builds a new ApiClient on every e() call; ApiHolder.apiLazy is created from this factory.
 */
package updater;

import ha.ApiClient;

import ua.g_2;

public final class ApiFactory extends g_2 implements ta.a_2<ApiClient> {
    public static final ApiFactory INSTANCE = new ApiFactory();

    public ApiFactory() {
        super(0);
    }

    @Override
    public ApiClient e() {
        return new ApiClient(null, null, 3);
    }
}
