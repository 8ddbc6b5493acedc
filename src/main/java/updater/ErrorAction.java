/*
 * Handles a failed download by stopping the shared download state and deleting the file at
 * FileDownloadUtil.filePath, then running the onError hook and the ApiHolder listener if one is
 * set.
 */
package updater;

import cb.b0_2;

import f7.PlaylistSongMapper;

import ga.DownloadListener;

import ka.j_2;
import kotlin.Unit;

import ta.l_2;

import ua.g_2;

/**
 * Lambda for handling error actions during download.
 */
public final class ErrorAction extends g_2 implements l_2<Throwable, Unit> {
    public static final ErrorAction INSTANCE = new ErrorAction();

    public ErrorAction() {
        super(1);
    }

    @Override
    public Unit a(Throwable throwable) {
        Throwable it = throwable;
        b0_2.m(it, "it");
        FileDownloadUtil fileDownloadUtil = FileDownloadUtil.INSTANCE;
        // Both flags are cleared before any callback runs, so hooks that read them see the
        // download as stopped.
        FileDownloadUtil.isDownloading = false;
        FileDownloadUtil.isPaused = false;
        c7.c_2.l("error:" + it.getMessage());

        PlaylistSongMapper.deleteFile(FileDownloadUtil.filePath);

        // onError starts as DefaultErrorHandler, so it is called without a null check, while the
        // listener below may be unset.
        FileDownloadUtil.onError.e();

        ApiHolder apiHolder = ApiHolder.INSTANCE;
        DownloadListener listener = ApiHolder.listener;
        if (listener != null) {
            listener.onError(it);
        }
        return j_2.a;
    }
}
