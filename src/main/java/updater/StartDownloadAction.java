/*
 * Marks the shared download state as running and unpaused, then calls the ApiHolder listener's
 * onStart if a listener is set, before calling c7.c_2.l.
 */
package updater;

import ga.DownloadListener;

import ka.j_2;
import kotlin.Unit;

import ua.g_2;

/**
 * Marks the download as started and notifies the listener.
 */
public final class StartDownloadAction extends g_2 implements ta.a_2<Unit> {
    public static final StartDownloadAction INSTANCE = new StartDownloadAction();

    public StartDownloadAction() {
        super(0);
    }

    @Override
    public Unit e() {
        FileDownloadUtil fileDownloadUtil = FileDownloadUtil.INSTANCE;
        FileDownloadUtil.isDownloading = true;
        // isPaused is cleared as well, so starting again after a pause leaves the state running
        // rather than paused.
        FileDownloadUtil.isPaused = false;
        ApiHolder apiHolder = ApiHolder.INSTANCE;
        DownloadListener listener = ApiHolder.listener;
        if (listener != null) {
            listener.onStart();
        }
        c7.c_2.l("download start");
        return j_2.a;
    }
}
