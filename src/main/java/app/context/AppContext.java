package app.context;

import android.content.Context;

/** The process-wide application context, set once by LoadingActivity. */
public final class AppContext {
    public static Context context;
}
