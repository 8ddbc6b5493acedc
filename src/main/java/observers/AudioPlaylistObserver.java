/*
 * Feeds the playlist screen's SongAdapter from two LiveData sources, chosen by type: 0 delivers
 * the songs to list, and any other value the playlists the adapter is given. Songs go through the
 * adapter's differ and are then fully rebound.
 */
package observers;

import app.songs.SongAdapter;

import androidx.lifecycle.Observer;

import com.weltaren.app.ui.audio.fragments.AudioPlaylistFragment;

import java.util.List;

import kotlininternal.Intrinsics;

public final class AudioPlaylistObserver implements Observer {
    // Selects which LiveData of the fragment this observer handles.
    public final int type;
    public final AudioPlaylistFragment fragment;

    public AudioPlaylistObserver(AudioPlaylistFragment audioPlaylistFragment, int type) {
        this.type = type;
        this.fragment = audioPlaylistFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                AudioPlaylistFragment audioPlaylistFragment = this.fragment;
                List list = (List) obj;
                int noIndex = AudioPlaylistFragment.NO_INDEX;
                Intrinsics.m(audioPlaylistFragment, "this$0");
                // A null song list is ignored, leaving the adapter's current rows as they are; an
                // empty list is still submitted.
                if (list != null) {
                    SongAdapter adapter = audioPlaylistFragment.getAdapter();
                    adapter.differ.submitList(list);
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                AudioPlaylistFragment audioPlaylistFragment2 = this.fragment;
                List list2 = (List) obj;
                int noIndex2 = AudioPlaylistFragment.NO_INDEX;
                Intrinsics.m(audioPlaylistFragment2, "this$0");
                SongAdapter adapter2 = audioPlaylistFragment2.getAdapter();
                Intrinsics.l(list2, "it");
                // Unlike the song branch, this one has no null guard before handing the list to
                // setPlaylists.
                adapter2.setPlaylists(list2);
                return;
        }
    }
}
