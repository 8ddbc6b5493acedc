/*
 * Opens the create-playlist screen from the playlists screen. It picks the music graph's
 * destination when the fragment's activity is a MusicActivity, and the Quran graph's destination
 * otherwise.
 */
package animation;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.weltaren.app.ui.audio.fragments.AudioPlaylistsFragment;
import com.weltaren.app.ui.audio.music.MusicActivity;
import com.weltaren.promaxlite.R;

/** Click on the playlists screen's create card (kind 5): opens the create-playlist screen of the music or Quran graph. */
public final class FragmentAnimator implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentAnimator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // target must be an AudioPlaylistsFragment, or this cast throws ClassCastException.
        // requireActivity also throws if the fragment is detached when the click arrives.
        AudioPlaylistsFragment fragment = (AudioPlaylistsFragment) target;
        int destination = fragment.requireActivity() instanceof MusicActivity ? R.id.musicCreatePlaylistFragment : R.id.quranCreatePlaylistFragment;
        NavHostFragment.findNavController(fragment).navigate(destination, null, null, null);
    }
}
