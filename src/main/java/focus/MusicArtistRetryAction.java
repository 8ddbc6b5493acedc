/*
 * Two-argument callback for the artist error dialog. An "exit" choice pops the activity's fragment
 * back stack, and "retry" asks the view model to fetch the artist again by its id. Any other
 * string does nothing, and Unit is returned in every case.
 */
package focus;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weltaren.app.ui.audio.music.fragments.MusicArtistFragment;

import app.audio.viewmodels.MusicArtistViewModel;
import observers.ClickActionHelper;

public final class MusicArtistRetryAction extends Lambda<Unit> implements Function2<String, View, Unit> {

    public final MusicArtistFragment fragment;

    public MusicArtistRetryAction(MusicArtistFragment f) {
        super(2);
        this.fragment = f;
    }

    @Override
    public Unit invoke(String str, View view) {
        // The exit test goes through ClickActionHelper.matchesAction, and the string is compared
        // with "retry" only when that test returns false.
        if (ClickActionHelper.matchesAction(str, "action", view, "<anonymous parameter 1>", str, "exit")) {
            fragment.requireActivity().getSupportFragmentManager().popBackStack();
        } else if (Intrinsics.areEqual(str, "retry")) {
            MusicArtistFragment fragment = this.fragment;
            int defaultIndex = MusicArtistFragment.DEFAULT_INDEX;
            MusicArtistViewModel viewModel = fragment.getViewModel();
            String mId = fragment.getArtist().getId();
            // A null artist id throws here, before any fetch starts.
            Intrinsics.checkNotNull(mId);
            viewModel.fetchArtist(mId);
        }
        return Unit.INSTANCE;
    }

}
