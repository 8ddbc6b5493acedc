/*
 * Turns updates from the album screen's LiveData into adapter and dialog calls, with one class
 * serving four sources chosen by type. Type 0 delivers the song list, 1 the song to highlight, 2
 * the playlists for the adapter, and any other value a network error. Each branch reads the
 * fragment's adapter or view model at the moment of the update instead of keeping its own
 * reference.
 */
package observers;

import app.songs.SongAdapter;

import androidx.lifecycle.Observer;

import com.weltaren.app.ui.audio.fragments.AudioAlbumFragment;

import app.activation.error.ErrorFragment;

import app.music.ErrorUtils;
import app.network.NetworkResponse;

import java.util.List;

import kotlininternal.Intrinsics;

import app.ui.base.ServiceHolder;

import app.song.Song;

import mapper.PlaylistSongMapper;

public final class AudioAlbumEventObserver implements Observer {
    // Selects which LiveData of the fragment this observer handles.
    public final int type;
    public final AudioAlbumFragment fragment;

    public AudioAlbumEventObserver(AudioAlbumFragment audioAlbumFragment, int type) {
        this.type = type;
        this.fragment = audioAlbumFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                AudioAlbumFragment audioAlbumFragment = this.fragment;
                List list = (List) obj;
                int noIndex = AudioAlbumFragment.NO_INDEX;
                Intrinsics.m(audioAlbumFragment, "this$0");
                SongAdapter adapter = audioAlbumFragment.getAdapter();
                Intrinsics.l(list, "it");
                // The new song list goes to the adapter's differ, and notifyDataSetChanged then
                // rebinds every row.
                adapter.differ.submitList(list);
                adapter.notifyDataSetChanged();
                return;
            case 1:
                AudioAlbumFragment audioAlbumFragment2 = this.fragment;
                Song song = (Song) obj;
                int noIndex2 = AudioAlbumFragment.NO_INDEX;
                Intrinsics.m(audioAlbumFragment2, "this$0");
                SongAdapter adapter2 = audioAlbumFragment2.getAdapter();
                Intrinsics.l(song, "it");
                // A single Song arrives here, not a list, and only the adapter is told about it.
                adapter2.highlightSong(song);
                return;
            case 2:
                AudioAlbumFragment audioAlbumFragment3 = this.fragment;
                List list2 = (List) obj;
                int noIndex3 = AudioAlbumFragment.NO_INDEX;
                Intrinsics.m(audioAlbumFragment3, "this$0");
                SongAdapter adapter3 = audioAlbumFragment3.getAdapter();
                Intrinsics.l(list2, "it");
                adapter3.setPlaylists(list2);
                return;
            default:
                AudioAlbumFragment audioAlbumFragment4 = this.fragment;
                NetworkResponse errorEvent = (NetworkResponse) obj;
                int noIndex4 = AudioAlbumFragment.NO_INDEX;
                Intrinsics.m(audioAlbumFragment4, "this$0");
                // A null value carries no error and is ignored; this also covers the null passed
                // to the view model's error below.
                if (errorEvent != null) {
                    // The error is mapped to a string resource, and the dialog offers "retry" and
                    // "exit", which AudioAlbumErrorHandler handles for this fragment.
                    int messageRes = ErrorUtils.errorResId(errorEvent);
                    new ErrorFragment(messageRes, PlaylistSongMapper.listOf(new String[]{"retry", "exit"}), new ServiceHolder(new AudioAlbumErrorHandler(audioAlbumFragment4), 1)).show(audioAlbumFragment4.getParentFragmentManager(), "Error Fragment");
                    // Passing null to the view model's error right after showing the dialog pairs
                    // with the null check above, which skips null values.
                    audioAlbumFragment4.getAlbumViewModel().error.j(null);
                    return;
                }
                return;
        }
    }
}
