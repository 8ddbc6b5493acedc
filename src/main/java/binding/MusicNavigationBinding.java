/*
 * Groups the five tab layouts of the music side menu as public final fields, in the order search,
 * home, artists, albums, playlists; it holds no root view.
 */
package binding;

import android.widget.LinearLayout;

/** View binding of the music side menu's tabs (music_side_fragment). */
public final class MusicNavigationBinding {
    public final LinearLayout searchTab, homeTab, artistsTab, albumsTab, playlistsTab;

    public MusicNavigationBinding(LinearLayout searchTab, LinearLayout homeTab, LinearLayout artistsTab, LinearLayout albumsTab,
            LinearLayout playlistsTab) {
        this.searchTab = searchTab;
        this.homeTab = homeTab;
        this.artistsTab = artistsTab;
        this.albumsTab = albumsTab;
        this.playlistsTab = playlistsTab;
    }
}
