/*
 * Reacts to LiveData updates for QuranArtistFragment, with kind, fixed at construction, choosing
 * one of four handlers. Kind 0 fills the header texts and image from an Artist, kind 1 highlights
 * the delivered Song, and kind 2 replaces the song list. Any other kind turns a non-null
 * NetworkResponse into an error dialog whose buttons are handled by ArtistErrorRetryHandler. Each
 * instance handles only its own kind.
 */
package app.quran.search;

import androidx.lifecycle.Observer;

import app.activation.error.ErrorFragment;
import mapper.PlaylistSongMapper;
import app.network.NetworkResponse;
import app.song.Artist;
import app.song.Song;
import app.songs.SongAdapter;
import app.ui.base.ServiceHolder;
import app.ui.binding.SerieItemBinding;

import cb.b0_2;

import com.weltaren.app.ui.audio.quran.fragments.QuranArtistFragment;
import com.weltaren.app.ui.helpers.CircularImageView;
import com.weltaren.promaxlite.R;

import java.util.List;

public final class ArtistDetailObserver implements Observer {
    /**
     * Values other than 0, 1 and 2 all take the error branch. The kind must match the type its
     * LiveData delivers, or the cast in that branch throws ClassCastException.
     */
    public final int kind;
    public final QuranArtistFragment fragment;

    public ArtistDetailObserver(QuranArtistFragment quranArtistFragment, int i) {
        this.kind = i;
        this.fragment = quranArtistFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                QuranArtistFragment quranArtistFragment = this.fragment;
                Artist it = (Artist) obj;
                int i = QuranArtistFragment.DEFAULT_FLAG;
                b0_2.m(quranArtistFragment, "this$0");
                SerieItemBinding serieItemBinding = quranArtistFragment.binding;
                b0_2.j(serieItemBinding);
                serieItemBinding.episodeValue.setText(it.getName());
                SerieItemBinding serieItemBinding2 = quranArtistFragment.binding;
                b0_2.j(serieItemBinding2);
                serieItemBinding2.seasonValue.setText(it.getSummary());
                SerieItemBinding serieItemBinding3 = quranArtistFragment.binding;
                b0_2.j(serieItemBinding3);
                // The image URL is read from the fragment's getArtist(), not from the delivered
                // Artist. The same placeholder drawable shows both while loading and when loading
                // fails.
                com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with((CircularImageView) serieItemBinding3.serieRating)
                        .load(quranArtistFragment.getArtist().getArt()).placeholder(R.drawable.audio_cover_placeholder)).error(R.drawable.audio_cover_placeholder);
                SerieItemBinding serieItemBinding4 = quranArtistFragment.binding;
                b0_2.j(serieItemBinding4);
                request.into((CircularImageView) serieItemBinding4.serieRating);
                return;
            case 1:
                QuranArtistFragment quranArtistFragment2 = this.fragment;
                Song it2 = (Song) obj;
                int i2 = QuranArtistFragment.DEFAULT_FLAG;
                b0_2.m(quranArtistFragment2, "this$0");
                SongAdapter songsAdapter = quranArtistFragment2.getSongsAdapter();
                b0_2.l(it2, "it");
                songsAdapter.highlightSong(it2);
                return;
            case 2:
                QuranArtistFragment quranArtistFragment3 = this.fragment;
                List list = (List) obj;
                int i3 = QuranArtistFragment.DEFAULT_FLAG;
                b0_2.m(quranArtistFragment3, "this$0");
                SongAdapter songsAdapter2 = quranArtistFragment3.getSongsAdapter();
                b0_2.l(list, "it");
                // Calling notifyDataSetChanged after submitList also redraws every existing row,
                // not only the rows the differ reports as changed.
                songsAdapter2.differ.submitList(list);
                songsAdapter2.notifyDataSetChanged();
                return;
            default:
                QuranArtistFragment quranArtistFragment4 = this.fragment;
                NetworkResponse networkResponse = (NetworkResponse) obj;
                int i4 = QuranArtistFragment.DEFAULT_FLAG;
                b0_2.m(quranArtistFragment4, "this$0");
                // The setValue(null) below re-delivers null to this observer. This check makes
                // that second call do nothing, so one error produces one dialog.
                if (networkResponse != null) {
                    int message = PlaylistSongMapper.messageOf(networkResponse);
                    // The button labels retry and exit are the same strings
                    // ArtistErrorRetryHandler compares its action against.
                    new ErrorFragment(message, PlaylistSongMapper.listOf(new String[]{"retry", "exit"}), new ServiceHolder(new ArtistErrorRetryHandler(quranArtistFragment4), 1)).show(quranArtistFragment4.getChildFragmentManager(), "Error Fragment");
                    quranArtistFragment4.getViewModel().getError().setValue(null);
                }
                return;
        }
    }
}
