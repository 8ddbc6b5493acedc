/*
 * Two-argument callback for the artists error dialog. "exit" pops the activity's fragment back
 * stack, "retry" asks the artists view model to fetch the list again, and any other action is
 * ignored. Unit is returned in every case.
 */
package focus;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weltaren.app.ui.audio.music.fragments.MusicArtistsFragment;

import observers.ClickActionHelper;

public final class MusicArtistsRetryAction extends Lambda<Unit> implements Function2<String, View, Unit> {

    public final MusicArtistsFragment fragment;

    public MusicArtistsRetryAction(MusicArtistsFragment f) {
        super(2);
        this.fragment = f;
    }

    @Override
    public Unit invoke(String value, View view) {
        String action = value;
        // Exit is decided by ClickActionHelper.matchesAction, and the string is compared with
        // "retry" only when that returns false.
        if (ClickActionHelper.matchesAction(action, "action", view, "<anonymous parameter 1>", action, "exit")) {
            this.fragment.requireActivity().getSupportFragmentManager().popBackStack();
        } else if (Intrinsics.areEqual(action, "retry")) {
            MusicArtistsFragment fragment = this.fragment;
            int defaultIndex = MusicArtistsFragment.DEFAULT_INDEX;
            fragment.getArtistsViewModel().fetchArtists();
        }
        return Unit.INSTANCE;
    }

}
