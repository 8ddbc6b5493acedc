/*
 * Handles a choice made in the auth-error dialog that QuranAccessObserver opens; the first
 * argument is the chosen action string and the second is the clicked View. "exit" finishes the
 * Quran activity, "retry" calls getStats() on the activity's main view model, and any other action
 * does nothing.
 */
package app.ui.quran;

import android.view.View;

import observers.ClickActionHelper;

import cb.b0_2;

import com.weltaren.app.ui.audio.quran.QuranActivity;

import ta.p_2;
import ua.g_2;

public final class ErrorDialogHandler extends g_2 implements p_2 {
    public final QuranActivity activity;

    public ErrorDialogHandler(QuranActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object i(Object obj, Object obj2) {
        String action = (String) obj;
        // Checks both parameters and whether the chosen action is "exit"
        if (ClickActionHelper.matchesAction(action, "action", (View) obj2, "<anonymous parameter 1>", action, "exit")) {
            this.activity.finish();
        } else if (b0_2.h(action, "retry")) {
            QuranActivity quranActivity = this.activity;
            final int i = QuranActivity.DEFAULT_FLAG;
            quranActivity.getMainViewModel().getStats();
        }
        return ka.j_2.a;
    }
}
