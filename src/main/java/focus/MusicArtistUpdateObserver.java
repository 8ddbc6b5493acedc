/*
 * LiveData observer for the artist detail screen, with its branch chosen at construction. Branch 0
 * fills the name, summary and artwork from an Artist. Branch 1 highlights the current Song in the
 * songs adapter, and branch 2 replaces the song list. Any other value handles a NetworkResponse by
 * showing an ErrorFragment with retry and exit choices. That dialog calls MusicArtistRetryAction,
 * so a retry goes back through the view model, and a later emission reaches these observers again.
 */
package focus;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.weltaren.app.ui.audio.music.fragments.MusicArtistFragment;
import com.weltaren.app.ui.helpers.CircularImageView;
import com.weltaren.promaxlite.R;

import app.activation.error.ErrorFragment;
import app.network.NetworkResponse;
import mapper.PlaylistSongMapper;
import app.song.Artist;
import app.song.Song;
import app.songs.SongAdapter;
import app.ui.base.ServiceHolder;
import app.ui.binding.SerieItemBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MusicArtistUpdateObserver implements Observer {

    public final int branch;
    public final MusicArtistFragment fragment;

    public MusicArtistUpdateObserver(MusicArtistFragment f, int branch) {
        this.branch = branch;
        this.fragment = f;
    }

    @Override
    public void onChanged(Object o) {
        switch (this.branch) {
            case 0:
                MusicArtistFragment fragment1 = this.fragment;
                Artist artist = (Artist) o;
                int defaultIndex1 = MusicArtistFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                SerieItemBinding binding = fragment1.binding;
                Intrinsics.checkNotNull(binding);
                // Name and summary come from the emitted Artist, while the artwork below is read
                // from the fragment's own getArtist().
                binding.episodeValue.setText(artist.getName());
                SerieItemBinding binding2 = fragment1.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.seasonValue.setText(artist.getSummary());
                SerieItemBinding binding3 = fragment1.binding;
                Intrinsics.checkNotNull(binding3);
                // Glide loads the art into the circular image and shows the same placeholder
                // drawable both while loading and on error.
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with((CircularImageView) binding3.serieRating)
                        .load(fragment1.getArtist().getArt()).placeholder(R.drawable.audio_cover_placeholder)).error(R.drawable.audio_cover_placeholder);
                SerieItemBinding binding4 = fragment1.binding;
                Intrinsics.checkNotNull(binding4);
                request.into((CircularImageView) binding4.serieRating);
                break;
            case 1:
                MusicArtistFragment fragment2 = this.fragment;
                Song song = (Song) o;
                int defaultIndex2 = MusicArtistFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                SongAdapter adapter = fragment2.getSongsAdapter();
                Intrinsics.checkNotNullExpressionValue(song, "it");
                adapter.highlightSong(song);
                break;
            case 2:
                MusicArtistFragment fragment3 = this.fragment;
                List songs = (List) o;
                int defaultIndex3 = MusicArtistFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                SongAdapter adapter2 = fragment3.getSongsAdapter();
                Intrinsics.checkNotNullExpressionValue(songs, "it");
                adapter2.differ.submitList(songs);
                // After the differ submit, notifyDataSetChanged forces a full rebind of every row
                // on top of the diff.
                adapter2.notifyDataSetChanged();
                break;
            default:
                MusicArtistFragment fragment = this.fragment;
                NetworkResponse networkResponse = (NetworkResponse) o;
                int defaultIndex = MusicArtistFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null response shows no dialog, so a null emission does nothing in this branch.
                if (networkResponse != null) {
                    int statusCode = PlaylistSongMapper.getStatusCode(networkResponse);
                    new ErrorFragment(statusCode, PlaylistSongMapper.listOf(new String[]{"retry", "exit"}), new ServiceHolder(new MusicArtistRetryAction(fragment), 1)).show(fragment.getChildFragmentManager(), "Error Fragment");
                    // After the dialog is shown, null is passed to j on the view model's error
                    // object.
                    fragment.getViewModel().error.j(null);
                }
                break;
        }
    }

}
