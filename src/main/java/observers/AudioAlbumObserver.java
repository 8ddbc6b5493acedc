/*
 * Fills the album screen's views from three LiveData sources, chosen by type: 0 delivers an Album,
 * 1 its Artist, and any other value a loading flag. The album and artist branches set text fields
 * and start Glide image loads, and the loading branch switches between the loading view and the
 * content. Every branch reads the fragment's binding afresh, and checkNotNull throws if it is
 * null, so updates must only arrive while the fragment's view binding exists.
 */
package observers;

import android.view.View;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.ui.binding.AudioAlbumBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.weltaren.app.ui.audio.fragments.AudioAlbumFragment;
import com.weltaren.promaxlite.R;

import kotlininternal.Intrinsics;

import app.song.Album;
import app.song.Artist;

public final class AudioAlbumObserver implements Observer {
    // Selects which LiveData of the fragment this observer handles.
    public final int type;
    public final AudioAlbumFragment fragment;

    public AudioAlbumObserver(AudioAlbumFragment audioAlbumFragment, int type) {
        this.type = type;
        this.fragment = audioAlbumFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String figures;
        // Starts as VISIBLE and is changed only in the loading branch, where it becomes the
        // content view's visibility.
        int visibility = View.VISIBLE;
        switch (this.type) {
            case 0:
                AudioAlbumFragment audioAlbumFragment = this.fragment;
                Album album = (Album) obj;
                int noIndex = AudioAlbumFragment.NO_INDEX;
                Intrinsics.m(audioAlbumFragment, "this$0");
                // The double negation reduces to genres being empty: then the line holds only the
                // song count and year, otherwise the first genre's name sits between them. An
                // album with 12 songs and genres Rock and Pop gives "12 / Rock / " followed by the
                // year; later genres are never shown.
                if (!(!album.getGenres().isEmpty())) {
                    figures = album.getSongCount() + " / " + album.getYear();
                } else {
                    figures = album.getSongCount() + " / " + album.getGenres().get(0).getName() + " / " + album.getYear();
                }
                AudioAlbumBinding audioAlbumBinding = audioAlbumFragment.binding;
                Intrinsics.checkNotNull(audioAlbumBinding);
                audioAlbumBinding.albumInfo.setText(figures);
                AudioAlbumBinding audioAlbumBinding2 = audioAlbumFragment.binding;
                Intrinsics.checkNotNull(audioAlbumBinding2);
                audioAlbumBinding2.albumName.setText(album.getName());
                AudioAlbumBinding audioAlbumBinding3 = audioAlbumFragment.binding;
                Intrinsics.checkNotNull(audioAlbumBinding3);
                // The same placeholder drawable is shown while the art loads and when the load
                // fails, so a missing or broken art link still shows a cover; Glide.with(view)
                // ties the request to that view's lifecycle.
                RequestBuilder requestBuilder = Glide.with(audioAlbumBinding3.albumArt).load(album.getArt()).placeholder(R.drawable.audio_cover_placeholder).error(R.drawable.audio_cover_placeholder);
                AudioAlbumBinding audioAlbumBinding4 = audioAlbumFragment.binding;
                Intrinsics.checkNotNull(audioAlbumBinding4);
                // into starts the load, and Glide drops any earlier request on the same ImageView,
                // so a later album update replaces the art.
                requestBuilder.into(audioAlbumBinding4.albumArt);
                return;
            case 1:
                AudioAlbumFragment audioAlbumFragment2 = this.fragment;
                Artist artist = (Artist) obj;
                int noIndex2 = AudioAlbumFragment.NO_INDEX;
                Intrinsics.m(audioAlbumFragment2, "this$0");
                AudioAlbumBinding audioAlbumBinding5 = audioAlbumFragment2.binding;
                Intrinsics.checkNotNull(audioAlbumBinding5);
                // The artist name goes to both the name field and the header.
                audioAlbumBinding5.artistName.setText(artist.getName());
                AudioAlbumBinding audioAlbumBinding6 = audioAlbumFragment2.binding;
                Intrinsics.checkNotNull(audioAlbumBinding6);
                audioAlbumBinding6.artistHeader.setText(artist.getName());
                AudioAlbumBinding audioAlbumBinding7 = audioAlbumFragment2.binding;
                Intrinsics.checkNotNull(audioAlbumBinding7);
                audioAlbumBinding7.artistSummary.setText(artist.getSummary());
                AudioAlbumBinding audioAlbumBinding8 = audioAlbumFragment2.binding;
                Intrinsics.checkNotNull(audioAlbumBinding8);
                RequestBuilder requestBuilder2 = Glide.with(audioAlbumBinding8.artistArt).load(artist.getArt()).placeholder(R.drawable.audio_cover_placeholder).error(R.drawable.audio_cover_placeholder);
                AudioAlbumBinding audioAlbumBinding9 = audioAlbumFragment2.binding;
                Intrinsics.checkNotNull(audioAlbumBinding9);
                requestBuilder2.into(audioAlbumBinding9.artistArt);
                return;
            default:
                AudioAlbumFragment audioAlbumFragment3 = this.fragment;
                Boolean bool = (Boolean) obj;
                int noIndex3 = AudioAlbumFragment.NO_INDEX;
                Intrinsics.m(audioAlbumFragment3, "this$0");
                AudioAlbumBinding audioAlbumBinding10 = audioAlbumFragment3.binding;
                Intrinsics.checkNotNull(audioAlbumBinding10);
                ViewGroup loadingView = audioAlbumBinding10.loadingView;
                Intrinsics.l(bool, "it");
                // true shows the loading view (0 is VISIBLE) and false hides it (8 is GONE); the
                // content view below gets the opposite, so exactly one of the two is visible.
                loadingView.setVisibility(bool.booleanValue() ? 0 : 8);
                AudioAlbumBinding audioAlbumBinding11 = audioAlbumFragment3.binding;
                Intrinsics.checkNotNull(audioAlbumBinding11);
                if (bool.booleanValue()) {
                    visibility = View.GONE;
                }
                audioAlbumBinding11.content.setVisibility(visibility);
                return;
        }
    }
}
