/*
 * Sends a click to the object that created this listener, picking the branch by the variant fixed
 * at construction. Each variant expects first, second and third to hold specific types, and casts
 * them on every click, so a mismatch throws ClassCastException. Variants 0, 1, 3, 5 and the
 * default branch pass an item and its view holder to the owner's provider. Variant 4 does the same
 * only while the MovieListAdapter's autoFocus is true. Variant 2 maps the clicked view's id to a
 * navigation destination instead. AudioSongAdapter uses variant 0 and PlaylistAdapter2 uses
 * variant 1.
 */
package app.songs;

import androidx.navigation.NavOptions;
import androidx.navigation.NavController;

import android.view.View;

import app.liveplayer.ui.ChannelAdapter;
import app.model.Key;
import app.model.Movie;
import app.model.TabVariant;
import app.music.NavigationHighlighter;
import app.series.list.KeyNameAdapter;
import app.song.Playlist;
import app.song.Song;
import app.ui.base.ServiceHolder;
import movieslist.MovieListAdapter;
import movieslist.SortByAdapter;

import cb.b0_2;

import com.weltaren.app.model.orca.livetv.Channel;

// Shared click listener; variant selects which adapter or helper the click is dispatched to.
public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * Chosen once by the creator. Values 0 to 5 pick their own cases, and any other value,
     * negative ones included, falls to the KeyNameAdapter branch.
     */
    public final int variant;
    /**
     * Holds the owning adapter, or the NavController for variant 2. Its type must match the
     * variant.
     */
    public final Object first;
    /**
     * Holds the clicked item, or the NavigationHighlighter for variant 2.
     */
    public final Object second;
    /**
     * Holds the row's view holder, or the NavOptions for variant 2.
     */
    public final Object third;

    public ActionClickListener(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case casts its fields only when a click arrives, so a wrong type fails on the first
        // click, not at construction.
        switch (this.variant) {
            case 0:
                AudioSongAdapter audioSongAdapter = (AudioSongAdapter) this.first;
                Song song = (Song) this.second;
                AudioSongAdapter.SongViewHolder holder = (AudioSongAdapter.SongViewHolder) this.third;
                b0_2.m(audioSongAdapter, "this$0");
                b0_2.m(holder, "$holder");
                ServiceHolder serviceHolder = audioSongAdapter.songAction;
                b0_2.l(song, "song");
                serviceHolder.provider.invoke(song, holder);
                return;
            case 1:
                PlaylistAdapter2 playlistAdapter = (PlaylistAdapter2) this.first;
                Playlist playlist = (Playlist) this.second;
                PlaylistAdapter2.PlaylistItemViewHolder holder2 = (PlaylistAdapter2.PlaylistItemViewHolder) this.third;
                b0_2.m(playlistAdapter, "this$0");
                b0_2.m(playlist, "$playlist");
                b0_2.m(holder2, "$holder");
                playlistAdapter.playAction.provider.invoke(playlist, holder2);
                return;
            case 2:
                NavController navController = (NavController) this.first;
                NavigationHighlighter highlighter = (NavigationHighlighter) this.second;
                NavOptions options = (NavOptions) this.third;
                b0_2.m(navController, "$navController");
                b0_2.m(highlighter, "this$0");
                b0_2.m(options, "$options");
                // The destination is looked up in tabToDest by the clicked view's id, so one
                // listener can serve several views. The value found must be a Number, and its int
                // value is the destination id.
                Object destination = highlighter.tabToDest.get(view.getId());
                b0_2.j(destination);
                // No arguments and no navigator extras are passed; only the options go along with
                // the destination.
                navController.navigate(((Number) destination).intValue(), null, options, null);
                return;
            case 3:
                ChannelAdapter channelAdapter = (ChannelAdapter) this.first;
                Channel channel = (Channel) this.second;
                ChannelAdapter.ChannelViewHolder holder3 = (ChannelAdapter.ChannelViewHolder) this.third;
                b0_2.m(channelAdapter, "this$0");
                b0_2.m(channel, "$channel");
                b0_2.m(holder3, "$holder");
                channelAdapter.callback.provider.invoke(channel, holder3);
                return;
            case 4:
                MovieListAdapter movieListAdapter = (MovieListAdapter) this.first;
                Movie movie = (Movie) this.second;
                MovieListAdapter.MovieViewHolder holder4 = (MovieListAdapter.MovieViewHolder) this.third;
                b0_2.m(movieListAdapter, "this$0");
                b0_2.m(holder4, "$holder");
                // While autoFocus is false the click is dropped and the callback is not invoked.
                if (movieListAdapter.autoFocus) {
                    kotlin.jvm.functions.Function2 callback = movieListAdapter.listener.provider;
                    b0_2.l(movie, "movie");
                    callback.invoke(movie, holder4);
                    return;
                }
                return;
            case 5:
                SortByAdapter sortByAdapter = (SortByAdapter) this.first;
                TabVariant tabVariant = (TabVariant) this.second;
                SortByAdapter.SortByViewHolder holder5 = (SortByAdapter.SortByViewHolder) this.third;
                b0_2.m(sortByAdapter, "this$0");
                b0_2.m(tabVariant, "$variant");
                b0_2.m(holder5, "$holder");
                sortByAdapter.callback.provider.invoke(tabVariant, holder5);
                return;
            default:
                KeyNameAdapter keyNameAdapter = (KeyNameAdapter) this.first;
                Key key = (Key) this.second;
                KeyNameAdapter.KeyNameViewHolder holder6 = (KeyNameAdapter.KeyNameViewHolder) this.third;
                b0_2.m(keyNameAdapter, "this$0");
                b0_2.m(key, "$key");
                b0_2.m(holder6, "$holder");
                keyNameAdapter.callback.provider.invoke(key, holder6);
                return;
        }
    }
}
