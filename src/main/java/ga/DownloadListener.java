package ga;

/** Listener of the update download (ApiHolder.listener), told by the updater's actions. */
public interface DownloadListener {
    void onStart();

    void onProgress(int percent);

    void onError(Throwable error);

    void onComplete();
}
