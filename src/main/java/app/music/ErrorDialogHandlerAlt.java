/*
 * Error-dialog callback used by AudioStateObserver, with the same behaviour as ErrorDialogHandler.
 * "exit" finishes MusicActivity, "retry" reruns loadStats, and other actions are ignored.
 */
package app.music;

import android.view.View;

import cb.b0_2;

import com.weltaren.app.ui.audio.music.MusicActivity;

import observers.ClickActionHelper;
import ta.p_2;
import ua.Lambda;

public final class ErrorDialogHandlerAlt extends Lambda implements p_2 {
    public final MusicActivity activity;

    @Override
    public Object i(Object obj, Object obj2) {
        String str = (String) obj;
        if (ClickActionHelper.matchesAction(str, "action", (View) obj2, "<anonymous parameter 1>", str, "exit")) {
            this.activity.finish();
        } else if (b0_2.h(str, "retry")) {
            int i = MusicActivity.DEFAULT_INDEX;
            this.activity.getMusicViewModel().loadStats();
        }
        return ka.j_2.a;
    }

    public ErrorDialogHandlerAlt(MusicActivity musicActivity) {
        // The arity 2 is what q_2.b checks when this object is used as a two-argument function.
        super(2);
        this.activity = musicActivity;
    }
}
