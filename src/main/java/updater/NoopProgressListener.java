/*
 * Serves as FileDownloadUtil.onProgress's initial value, ignoring each percent it gets and
 * returning j_2.a, so ProgressAction can call onProgress unconditionally.
 */
package updater;

import ka.j_2;
import kotlin.Unit;

import ta.l_2;

import ua.g_2;

/**
 * Default no-op progress listener used when none provided.
 */
public final class NoopProgressListener extends g_2 implements l_2<Integer, Unit> {
    public static final NoopProgressListener INSTANCE = new NoopProgressListener();

    public NoopProgressListener() {
        super(1);
    }

    @Override
    public Unit a(Integer progress) {
        return j_2.a;
    }
}
