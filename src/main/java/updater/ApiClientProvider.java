/*
 * Supplies ApiHolder's ApiClient through its lazy value instead of building a new one;
 * FileDownloadUtil's apiLazy is built from this provider.
 */
package updater;

import ha.ApiClient;

import ua.g_2;

/**
 * Provides the ApiClient held by ApiHolder.
 */
public final class ApiClientProvider extends g_2 implements ta.a_2<ApiClient> {
    public static final ApiClientProvider INSTANCE = new ApiClientProvider();

    public ApiClientProvider() {
        super(0);
    }

    @Override
    public ApiClient e() {
        return ApiHolder.INSTANCE.getApi();
    }
}
