/*
 * Holds a music home screen of eight rows: newest and popular albums, artists, playlists and
 * songs, each with a LinearLayout label and a HorizontalGridView list. The constructor takes the
 * root ScrollView, then each row's label and list in turn. It stores every label under a *Label
 * and a *Title name and every list under a *List and a *Row name. Each pair of names always refers
 * to one object, so code can use either.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.leanback.widget.HorizontalGridView;

/** View binding of music_home_fragment: each row's label (also read as *Title) and list (also read as *Row). */
public final class MusicHomeBinding {
    public final ScrollView root;
    /**
     * Sixteen names for eight label views: each *Label field is set together with its *Title
     * partner.
     */
    public final LinearLayout newestAlbumsLabel, newestAlbumsTitle, newestArtistsLabel, newestArtistsTitle, newestPlaylistsLabel, newestPlaylistsTitle, newestSongsLabel, newestSongsTitle, popularAlbumsLabel, popularAlbumsTitle, popularArtistsLabel, popularArtistsTitle, popularPlaylistsLabel, popularPlaylistsTitle, popularSongsLabel, popularSongsTitle;
    /**
     * Likewise sixteen names for eight lists, each *List field paired with its *Row field.
     */
    public final HorizontalGridView newestAlbumsList, newestAlbumsRow, newestArtistsList, newestArtistsRow, newestPlaylistsList, newestPlaylistsRow, newestSongsList, newestSongsRow, popularAlbumsList, popularAlbumsRow, popularArtistsList, popularArtistsRow, popularPlaylistsList, popularPlaylistsRow, popularSongsList, popularSongsRow;

    /**
     * Arguments go label then list for each row, newest rows first and popular rows after; two
     * swapped arguments of the same type still compile and bind a row to the wrong fields.
     */
    public MusicHomeBinding(ScrollView root, LinearLayout newestAlbumsLabel, HorizontalGridView newestAlbumsList, LinearLayout newestArtistsLabel, HorizontalGridView newestArtistsList, LinearLayout newestPlaylistsLabel, HorizontalGridView newestPlaylistsList, LinearLayout newestSongsLabel, HorizontalGridView newestSongsList, LinearLayout popularAlbumsLabel, HorizontalGridView popularAlbumsList, LinearLayout popularArtistsLabel, HorizontalGridView popularArtistsList, LinearLayout popularPlaylistsLabel, HorizontalGridView popularPlaylistsList, LinearLayout popularSongsLabel, HorizontalGridView popularSongsList) {
        this.root = root;
        // The chained assignment sets the Title field, then the Label field, to the same argument,
        // because a Java assignment yields the value it assigned.
        this.newestAlbumsLabel = this.newestAlbumsTitle = newestAlbumsLabel;
        this.newestAlbumsList = this.newestAlbumsRow = newestAlbumsList;
        this.newestArtistsLabel = this.newestArtistsTitle = newestArtistsLabel;
        this.newestArtistsList = this.newestArtistsRow = newestArtistsList;
        this.newestPlaylistsLabel = this.newestPlaylistsTitle = newestPlaylistsLabel;
        this.newestPlaylistsList = this.newestPlaylistsRow = newestPlaylistsList;
        this.newestSongsLabel = this.newestSongsTitle = newestSongsLabel;
        this.newestSongsList = this.newestSongsRow = newestSongsList;
        this.popularAlbumsLabel = this.popularAlbumsTitle = popularAlbumsLabel;
        this.popularAlbumsList = this.popularAlbumsRow = popularAlbumsList;
        this.popularArtistsLabel = this.popularArtistsTitle = popularArtistsLabel;
        this.popularArtistsList = this.popularArtistsRow = popularArtistsList;
        this.popularPlaylistsLabel = this.popularPlaylistsTitle = popularPlaylistsLabel;
        this.popularPlaylistsList = this.popularPlaylistsRow = popularPlaylistsList;
        this.popularSongsLabel = this.popularSongsTitle = popularSongsLabel;
        this.popularSongsList = this.popularSongsRow = popularSongsList;
    }

    /**
     * Returns the ScrollView that holds all eight rows.
     */
    public ScrollView getRoot() {
        return root;
    }
}
