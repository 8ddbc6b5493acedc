package updater;

import ga.DownloadListener;

import ha.ApiClient;

/**
 * Holds the shared ApiClient and the download listener.
 */
public final class ApiHolder {
    public static final kotlin.Lazy apiLazy = c7.c_2.k(ApiFactory.INSTANCE);
    /**
     * Starts as null; every action checks it before calling.
     */
    public static DownloadListener listener;
    public static final ApiHolder INSTANCE = new ApiHolder();

    public final ApiClient getApi() {
        return (ApiClient) apiLazy.getValue();
    }
}
