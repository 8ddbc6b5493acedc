/*
 * Handles a button action from the artists error dialog built in ArtistsObserver. Exit pops the
 * activity's fragment back stack, retry reloads the whole artist list through the view model, and
 * other actions are ignored.
 */
package app.quran.search;

import android.view.View;

import observers.ClickActionHelper;

import cb.b0_2;

import com.weltaren.app.ui.audio.quran.fragments.QuranArtistsFragment;

import ka.j_2;

import ta.p_2;

import ua.g_2;

public final class ArtistsErrorRetryHandler extends g_2 implements p_2 {
    public final QuranArtistsFragment this$0;

    @Override
    public Object i(Object o, Object o1) {
        String action = (String) o;
        if (ClickActionHelper.matchesAction(action, "action", (View) o1, "<anonymous parameter 1>", action, "exit")) {
            this.this$0.requireActivity().getSupportFragmentManager().popBackStack();
        } else if (b0_2.h(action, "retry")) {
            QuranArtistsFragment fragment = this.this$0;
            int flag = QuranArtistsFragment.DEFAULT_FLAG;
            // Retry needs no id here, since loadArtists takes no arguments.
            fragment.getViewModel().loadArtists();
        }
        return j_2.a;
    }

    public ArtistsErrorRetryHandler(QuranArtistsFragment quranArtistsFragment) {
        super(2);
        this.this$0 = quranArtistsFragment;
    }
}
