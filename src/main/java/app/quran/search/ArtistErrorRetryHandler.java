/*
 * Handles a button action from the artist error dialog built in ArtistDetailObserver. Exit pops
 * the activity's fragment back stack, retry asks the fragment's view model to reload the current
 * artist by its id, and any other action does nothing.
 */
package app.quran.search;

import android.view.View;

import viewmodels.AudioAlbumsViewModel;
import observers.ClickActionHelper;

import cb.b0_2;

import com.weltaren.app.ui.audio.quran.fragments.QuranArtistFragment;

import ka.j_2;

import ta.p_2;

import ua.g_2;

public final class ArtistErrorRetryHandler extends g_2 implements p_2 {
    public final QuranArtistFragment this$0;

    @Override
    public Object i(Object o, Object o1) {
        String action = (String) o;
        if (ClickActionHelper.matchesAction(action, "action", (View) o1, "<anonymous parameter 1>", action, "exit")) {
            this.this$0.requireActivity().getSupportFragmentManager().popBackStack();
        } else if (b0_2.h(action, "retry")) {
            QuranArtistFragment fragment = this.this$0;
            int flag = QuranArtistFragment.DEFAULT_FLAG;
            AudioAlbumsViewModel viewModel = fragment.getViewModel();
            // The id comes from the fragment's artist at the moment retry is pressed.
            String artistId = this.this$0.getArtist().getId();
            b0_2.j(artistId);
            viewModel.loadArtist(artistId);
        }
        return j_2.a;
    }

    public ArtistErrorRetryHandler(QuranArtistFragment quranArtistFragment) {
        super(2);
        this.this$0 = quranArtistFragment;
    }
}
