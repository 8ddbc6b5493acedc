/*
 * Supplies the application context stored in AppContext.context, passing it through b0_2.j before
 * returning it; FileDownloadUtil's contextLazy is built from this provider.
 */
package updater;

import android.content.Context;

import cb.b0_2;

import app.context.AppContext;

import ua.g_2;

/**
 * Provides the application context from AppContext.
 */
public final class ContextProvider extends g_2 implements ta.a_2<Context> {
    public static final ContextProvider INSTANCE = new ContextProvider();

    public ContextProvider() {
        super(0);
    }

    @Override
    public Context e() {
        Context appContext = AppContext.context;
        b0_2.j(appContext);
        return appContext;
    }
}
