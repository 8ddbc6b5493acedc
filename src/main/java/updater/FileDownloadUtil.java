package updater;

import android.content.Context;

import ha.ApiClient;

import ka.j_2;

import ta.l_2;

/**
 * Shared state and callbacks of the update download.
 */
public final class FileDownloadUtil {

    /**
     * Single shared instance; all download state below is static, so every action reads and writes
     * the same fields.
     */
    public static final FileDownloadUtil INSTANCE = new FileDownloadUtil();

    public static final ka.c_2 apiLazy = c7.c_2.k(ApiClientProvider.INSTANCE);
    public static final ka.c_2 contextLazy = c7.c_2.k(ContextProvider.INSTANCE);

    public static boolean isDownloading = false;
    public static boolean isPaused = false;
    /**
     * Starts as a no-op listener, so ProgressAction calls it without a null check.
     */
    public static l_2<? super Integer, j_2> onProgress = NoopProgressListener.INSTANCE;
    public static ta.a_2<j_2> onError = DefaultErrorHandler.INSTANCE;
    /**
     * Path that ErrorAction deletes when a download fails.
     */
    public static String filePath = "";

    /**
     * Returns the ApiClient, created on first use.
     */
    public final ApiClient getApi() {
        return (ApiClient) ((ka.f_2) apiLazy).getValue();
    }

    /**
     * Returns the application context, looked up on first use.
     */
    public final Context getContext() {
        return (Context) ((ka.f_2) contextLazy).getValue();
    }
}
