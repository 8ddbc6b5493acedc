/*
 * Turns a downloaded and total count into a whole percent and marks the download active. It then
 * passes the percent to FileDownloadUtil.onProgress and then to the ApiHolder listener if one is
 * set.
 */
package updater;

import ga.DownloadListener;

import ka.j_2;
import kotlin.Unit;

import ta.p_2;

import ua.g_2;

/**
 * Lambda for handling download progress updates.
 */
public final class ProgressAction extends g_2 implements p_2<Long, Long, Unit> {
    public static final ProgressAction INSTANCE = new ProgressAction();

    public ProgressAction() {
        super(2);
    }

    @Override
    public Unit i(Long downloaded, Long total) {
        long downloadedValue = downloaded;
        long totalValue = total;
        FileDownloadUtil fileDownloadUtil = FileDownloadUtil.INSTANCE;
        FileDownloadUtil.isDownloading = true;
        // The ratio is computed in double and then truncated, so 333 of 1000 gives 33.3, stored as
        // 33.
        int percent = (int) (downloadedValue * 100.0 / totalValue);
        // A negative ratio, such as 50 of -1 giving -5000, is clamped to 0.
        if (percent < 0) percent = 0;
        c7.c_2.l("progress:" + percent);
        FileDownloadUtil.onProgress.a(percent);
        ApiHolder apiHolder = ApiHolder.INSTANCE;
        DownloadListener listener = ApiHolder.listener;
        if (listener != null) {
            listener.onProgress(percent);
        }
        return j_2.a;
    }
}
