/*
 * Serves as FileDownloadUtil.onError's initial value: e() has no effect and returns j_2.a, so
 * ErrorAction can call onError without a null check.
 */
package updater;

import ka.j_2;
import kotlin.Unit;

import ua.g_2;

/**
 * Default no-op error handler; returns Unit.
 */
public final class DefaultErrorHandler extends g_2 implements ta.a_2<Unit> {
    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    public DefaultErrorHandler() {
        super(0);
    }

    @Override
    public Unit e() {
        return j_2.a;
    }
}
