/*
 * Sends clicks from several lists and navigation views to their owners, picking the branch by the
 * variant fixed at construction. Variants 0, 3, 5, 6, 7 and 9 pass an item and its view holder to
 * the owner's provider. Variant 2 first calls selectCategory on the CategoryAdapter and then its
 * callback. Variants 4 and 8 call through only while panelOpen or stableIds is true. Variant 1 and
 * the default branch both map the clicked view's id to a destination through QuranNavigationHelper
 * and navigate there. SongPlaylistAdapter uses variant 0 for its playlist rows.
 */
package app.songs;

import androidx.navigation.NavOptions;
import androidx.navigation.NavController;

import android.view.View;

import app.favorites.FavoriteShowAdapter;
import app.liveplayer.ui.CategoryAdapter;
import app.liveplayer.ui.ChannelAdapter2;
import app.model.Key;
import app.model.Serie;
import app.model.TabVariant;
import series.Episode;
import series.Season;
import app.series.list.SeriesAdapter;
import app.series.list.TabVariantAdapter;
import app.song.Playlist;
import movieslist.KeyListAdapter;
import app.ui.quran.QuranNavigationHelper;
import app.ui.series.EpisodeAdapter;
import app.ui.series.SaisonAdapter;

import cb.b0_2;

import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.app.model.orca.livetv.Channel;
import com.weltaren.app.model.orca.vod.FavoriteShow;

// Shared click listener; variant selects which adapter or helper the click is dispatched to.
public final class ItemClickListener2 implements android.view.View.OnClickListener {
    /**
     * Selects the case. Values 0 to 9 have their own branches, and every other value takes the
     * navigation branch at the bottom.
     */
    public final int variant;
    /**
     * Holds the owning adapter, or the NavController for variant 1 and the default branch. Casts
     * happen at click time, so a wrong type throws ClassCastException only then.
     */
    public final Object first;
    /**
     * Holds the clicked item, or the QuranNavigationHelper for the navigation branches.
     */
    public final Object second;
    /**
     * Holds the row's view holder, or the NavOptions for the navigation branches.
     */
    public final Object third;

    public ItemClickListener2(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SongPlaylistAdapter songPlaylistAdapter = (SongPlaylistAdapter) this.first;
                Playlist playlist = (Playlist) this.second;
                SongPlaylistAdapter.PlaylistToggleViewHolder holder = (SongPlaylistAdapter.PlaylistToggleViewHolder) this.third;
                b0_2.m(songPlaylistAdapter, "this$0");
                b0_2.m(playlist, "$playlist");
                b0_2.m(holder, "$holder");
                // Passes the tapped playlist to playAction. In the grids AudioSongAdapter builds,
                // this ServiceHolder wraps a PlaylistSelectAction.
                songPlaylistAdapter.playAction.provider.invoke(playlist, holder);
                return;
            case 1:
                NavController navController = (NavController) this.first;
                QuranNavigationHelper helper = (QuranNavigationHelper) this.second;
                NavOptions options = (NavOptions) this.third;
                b0_2.m(navController, "$navController");
                b0_2.m(helper, "this$0");
                b0_2.m(options, "$options");
                // The clicked view's id is the key into viewToDestination, so one listener can
                // serve several views. The value found must be a Number holding the destination
                // id.
                Object destination = helper.viewToDestination.get(view.getId());
                b0_2.j(destination);
                // Navigates with no arguments and no navigator extras.
                navController.navigate(((Number) destination).intValue(), null, options, null);
                return;
            case 2:
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.first;
                Category category = (Category) this.second;
                CategoryAdapter.CategoryViewHolder holder2 = (CategoryAdapter.CategoryViewHolder) this.third;
                b0_2.m(categoryAdapter, "this$0");
                b0_2.m(holder2, "$holder");
                b0_2.l(category, "category");
                // selectCategory runs before the callback, so any state it changes in the adapter
                // is already in place when the callback is invoked.
                categoryAdapter.selectCategory(category);
                categoryAdapter.callback.provider.invoke(category, holder2);
                return;
            case 3:
                ChannelAdapter2 channelAdapter = (ChannelAdapter2) this.first;
                Channel channel = (Channel) this.second;
                ChannelAdapter2.ChannelViewHolder holder3 = (ChannelAdapter2.ChannelViewHolder) this.third;
                b0_2.m(channelAdapter, "this$0");
                b0_2.m(channel, "$channel");
                b0_2.m(holder3, "$holder");
                channelAdapter.onLongClick.provider.invoke(channel, holder3);
                return;
            case 4:
                FavoriteShowAdapter favoriteShowAdapter = (FavoriteShowAdapter) this.first;
                FavoriteShow show = (FavoriteShow) this.second;
                FavoriteShowAdapter.FavoriteShowViewHolder holder4 = (FavoriteShowAdapter.FavoriteShowViewHolder) this.third;
                b0_2.m(favoriteShowAdapter, "this$0");
                b0_2.m(holder4, "$holder");
                // While panelOpen is false the click is ignored entirely.
                if (favoriteShowAdapter.panelOpen) {
                    kotlin.jvm.functions.Function2 callback = favoriteShowAdapter.serviceHolder.provider;
                    b0_2.l(show, "movie");
                    callback.invoke(show, holder4);
                    return;
                }
                return;
            case 5:
                KeyListAdapter keyListAdapter = (KeyListAdapter) this.first;
                Key key = (Key) this.second;
                KeyListAdapter.KeyViewHolder holder5 = (KeyListAdapter.KeyViewHolder) this.third;
                b0_2.m(keyListAdapter, "this$0");
                b0_2.m(key, "$key");
                b0_2.m(holder5, "$holder");
                keyListAdapter.listener.provider.invoke(key, holder5);
                return;
            case 6:
                EpisodeAdapter episodeAdapter = (EpisodeAdapter) this.first;
                Episode episode = (Episode) this.second;
                EpisodeAdapter.EpisodeViewHolder holder6 = (EpisodeAdapter.EpisodeViewHolder) this.third;
                b0_2.m(episodeAdapter, "this$0");
                b0_2.m(episode, "$episode");
                b0_2.m(holder6, "$holder");
                episodeAdapter.clickListener.provider.invoke(episode, holder6);
                return;
            case 7:
                SaisonAdapter saisonAdapter = (SaisonAdapter) this.first;
                Season season = (Season) this.second;
                SaisonAdapter.SaisonViewHolder holder7 = (SaisonAdapter.SaisonViewHolder) this.third;
                b0_2.m(saisonAdapter, "this$0");
                b0_2.m(season, "$saison");
                b0_2.m(holder7, "$holder");
                saisonAdapter.clickListener.provider.invoke(season, holder7);
                return;
            case 8:
                SeriesAdapter seriesAdapter = (SeriesAdapter) this.first;
                Serie serie = (Serie) this.second;
                SeriesAdapter.SeriesViewHolder holder8 = (SeriesAdapter.SeriesViewHolder) this.third;
                b0_2.m(seriesAdapter, "this$0");
                b0_2.m(holder8, "$holder");
                // While stableIds is false the click does nothing.
                if (seriesAdapter.stableIds) {
                    kotlin.jvm.functions.Function2 callback2 = seriesAdapter.callback.provider;
                    b0_2.l(serie, "serie");
                    callback2.invoke(serie, holder8);
                    return;
                }
                return;
            case 9:
                TabVariantAdapter tabVariantAdapter = (TabVariantAdapter) this.first;
                TabVariant tabVariant = (TabVariant) this.second;
                TabVariantAdapter.TabVariantViewHolder holder9 = (TabVariantAdapter.TabVariantViewHolder) this.third;
                b0_2.m(tabVariantAdapter, "this$0");
                b0_2.m(tabVariant, "$variant");
                b0_2.m(holder9, "$holder");
                tabVariantAdapter.callback.provider.invoke(tabVariant, holder9);
                return;
            // Performs the same navigation as variant 1, for any value outside 0 to 9.
            default:
                NavController navController2 = (NavController) this.first;
                QuranNavigationHelper helper2 = (QuranNavigationHelper) this.second;
                NavOptions options2 = (NavOptions) this.third;
                b0_2.m(navController2, "$navController");
                b0_2.m(helper2, "this$0");
                b0_2.m(options2, "$options");
                Object destination2 = helper2.viewToDestination.get(view.getId());
                b0_2.j(destination2);
                navController2.navigate(((Number) destination2).intValue(), null, options2, null);
                return;
        }
    }
}
