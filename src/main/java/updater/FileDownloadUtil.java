package updater;

import android.content.Context;

import ha.ApiClient;

import kotlin.Unit;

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

    public static final kotlin.Lazy apiLazy = c7.c_2.k(ApiClientProvider.INSTANCE);
    public static final kotlin.Lazy contextLazy = c7.c_2.k(ContextProvider.INSTANCE);

    public static boolean isDownloading = false;
    public static boolean isPaused = false;
    /**
     * Starts as a no-op listener, so ProgressAction calls it without a null check.
     */
    public static l_2<? super Integer, Unit> onProgress = NoopProgressListener.INSTANCE;
    public static ta.a_2<Unit> onError = DefaultErrorHandler.INSTANCE;
    /**
     * Path that ErrorAction deletes when a download fails.
     */
    public static String filePath = "";

    /**
     * Returns the ApiClient, created on first use.
     */
    public final ApiClient getApi() {
        return (ApiClient) apiLazy.getValue();
    }

    /**
     * Returns the application context, looked up on first use.
     */
    public final Context getContext() {
        return (Context) contextLazy.getValue();
    }
}
