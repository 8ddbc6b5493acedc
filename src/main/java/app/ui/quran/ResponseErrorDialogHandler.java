/*
 * Handles a choice made in the dialog that QuranNavigationObserver opens for a failed network
 * response; it receives the chosen action string and the clicked View. "exit" finishes the Quran
 * activity, "retry" calls getStats() on the activity's main view model, and any other action does
 * nothing, the same steps as ErrorDialogHandler.
 */
package app.ui.quran;

import android.view.View;

import observers.ClickActionHelper;

import cb.b0_2;

import com.weltaren.app.ui.audio.quran.QuranActivity;

import ta.p_2;
import ua.g_2;

public final class ResponseErrorDialogHandler extends g_2 implements p_2 {
    public final QuranActivity activity;

    public ResponseErrorDialogHandler(QuranActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object i(Object obj, Object obj2) {
        String str = (String) obj;
        // Checks both parameters and whether the chosen action is "exit"
        if (ClickActionHelper.matchesAction(str, "action", (View) obj2, "<anonymous parameter 1>", str, "exit")) {
            this.activity.finish();
        } else if (b0_2.h(str, "retry")) {
            QuranActivity quranActivity = this.activity;
            final int i = QuranActivity.DEFAULT_FLAG;
            quranActivity.getMainViewModel().getStats();
        }
        return ka.j_2.a;
    }
}
