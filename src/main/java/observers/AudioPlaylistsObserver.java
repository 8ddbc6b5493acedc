/*
 * Shows the playlists screen's two lists as their LiveData sources deliver, chosen by type: 0
 * delivers the existing playlists for PlaylistAdapter, any other value the list for
 * CreatePlaylistAdapter. Each branch makes its container and RecyclerView visible before
 * submitting the data. Neither branch hides them again, so once shown a section stays visible even
 * if a later update is empty or null. Bindings are read through checkNotNull, so updates must
 * arrive while the view exists.
 */
package observers;

import android.view.View;

import app.songs.CreatePlaylistAdapter;
import app.songs.PlaylistAdapter;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AudioPlaylistsBinding;

import com.weltaren.app.ui.audio.fragments.AudioPlaylistsFragment;

import java.util.List;

import kotlininternal.Intrinsics;

public final class AudioPlaylistsObserver implements Observer {
    // Selects which LiveData of the fragment this observer handles.
    public final int type;
    public final AudioPlaylistsFragment fragment;

    public AudioPlaylistsObserver(AudioPlaylistsFragment audioPlaylistsFragment, int type) {
        this.type = type;
        this.fragment = audioPlaylistsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                AudioPlaylistsFragment audioPlaylistsFragment = this.fragment;
                List list = (List) obj;
                int noIndex = AudioPlaylistsFragment.NO_INDEX;
                Intrinsics.m(audioPlaylistsFragment, "this$0");
                // Only a non-null, non-empty list is shown; for null or an empty list nothing
                // changes, so an earlier list stays on screen.
                if (list != null && !list.isEmpty()) {
                    AudioPlaylistsBinding audioPlaylistsBinding = audioPlaylistsFragment.binding;
                    Intrinsics.checkNotNull(audioPlaylistsBinding);
                    ((LinearLayout) audioPlaylistsBinding.playlistsContainer).setVisibility(View.VISIBLE);
                    AudioPlaylistsBinding audioPlaylistsBinding2 = audioPlaylistsFragment.binding;
                    Intrinsics.checkNotNull(audioPlaylistsBinding2);
                    ((RecyclerView) audioPlaylistsBinding2.playlistsList).setVisibility(View.VISIBLE);
                    PlaylistAdapter playlistAdapter = audioPlaylistsFragment.playlistAdapter;
                    // The list goes to the differ, and notifyDataSetChanged rebinds every row at
                    // once.
                    playlistAdapter.differ.submitList(list);
                    playlistAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                AudioPlaylistsFragment audioPlaylistsFragment2 = this.fragment;
                List list2 = (List) obj;
                int noIndex2 = AudioPlaylistsFragment.NO_INDEX;
                Intrinsics.m(audioPlaylistsFragment2, "this$0");
                // Here only null is skipped: an empty list still makes the create section visible
                // and is submitted.
                if (list2 != null) {
                    AudioPlaylistsBinding audioPlaylistsBinding3 = audioPlaylistsFragment2.binding;
                    Intrinsics.checkNotNull(audioPlaylistsBinding3);
                    ((LinearLayout) audioPlaylistsBinding3.createPlaylistContainer).setVisibility(View.VISIBLE);
                    AudioPlaylistsBinding audioPlaylistsBinding4 = audioPlaylistsFragment2.binding;
                    Intrinsics.checkNotNull(audioPlaylistsBinding4);
                    ((RecyclerView) audioPlaylistsBinding4.createPlaylistList).setVisibility(View.VISIBLE);
                    // The adapter is fetched through getValue on the fragment's
                    // createPlaylistAdapter at each update rather than kept in a field.
                    CreatePlaylistAdapter value = (CreatePlaylistAdapter) audioPlaylistsFragment2.createPlaylistAdapter.getValue();
                    // The differ reports list positions, one short of this adapter's (the create
                    // card comes first): the whole row is rebound once the new list is in.
                    value.differ.submitList(list2, value::notifyDataSetChanged);
                    return;
                }
                return;
        }
    }
}
