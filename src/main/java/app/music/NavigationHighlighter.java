/*
 * Keeps the five music tabs in step with the NavController's current destination. On each change
 * it finds the tab that destToTab assigns to the new destination, then dims and deactivates the
 * tab of the previously recorded destination. It then activates the new tab at full opacity.
 * Several destinations can share one tab, so detail screens keep their section highlighted. Tabs
 * are found by scanning navLayouts for a matching view id.
 */
package app.music;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import binding.MusicNavigationBinding;

import cb.b0_2;

import com.weltaren.promaxlite.R;

import mapper.PlaylistSongMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class NavigationHighlighter implements NavController.OnDestinationChangedListener {
    // tab view id -> destination id
    public Map<Integer, Integer> tabToDest;
    /**
     * Holds the destination id, not the tab id, of the last destination that matched a tab. It is
     * null until the first match, so the first change dims nothing.
     */
    public Integer activeDestination;
    public MusicNavigationBinding binding;
    /**
     * Sets the scan order for tab lookups. A tab is found only if its view id appears among
     * destToTab's values.
     */
    public ArrayList<LinearLayout> navLayouts;
    // destination id -> tab view id
    public Map<Integer, Integer> destToTab;

    public NavigationHighlighter(MusicNavigationBinding navigationBinding, Context context) {
        this.binding = navigationBinding;
        this.navLayouts = PlaylistSongMapper.toList(new LinearLayout[]{navigationBinding.searchTab, navigationBinding.homeTab, navigationBinding.artistsTab, navigationBinding.albumsTab, navigationBinding.playlistsTab});
        this.tabToDest = MapsKt.mapOf(new Pair[]{new Pair((Object) Integer.valueOf(this.binding.searchTab.getId()), (Object) Integer.valueOf(R.id.musicSearchFragment2)), new Pair((Object) Integer.valueOf(this.binding.homeTab.getId()), (Object) Integer.valueOf(R.id.musicHomeFragment2)), new Pair((Object) Integer.valueOf(this.binding.artistsTab.getId()), (Object) Integer.valueOf(R.id.musicArtistsFragment)), new Pair((Object) Integer.valueOf(this.binding.albumsTab.getId()), (Object) Integer.valueOf(R.id.audioAlbumsFragment)), new Pair((Object) Integer.valueOf(this.binding.playlistsTab.getId()), (Object) Integer.valueOf(R.id.audioPlaylistFragment2))});
        // Several destinations share a tab. For example, audioAlbumsFragment and
        // audioAlbumFragment2 both map to albumsTab, and three playlist destinations map to
        // playlistsTab.
        this.destToTab = MapsKt.mapOf(new Pair[]{new Pair((Object) Integer.valueOf(R.id.musicSearchFragment2), (Object) Integer.valueOf(this.binding.searchTab.getId())), new Pair((Object) Integer.valueOf(R.id.musicHomeFragment2), (Object) Integer.valueOf(this.binding.homeTab.getId())), new Pair((Object) Integer.valueOf(R.id.musicArtistFragment2), (Object) Integer.valueOf(this.binding.artistsTab.getId())), new Pair((Object) Integer.valueOf(R.id.musicArtistsFragment), (Object) Integer.valueOf(this.binding.artistsTab.getId())), new Pair((Object) Integer.valueOf(R.id.audioAlbumsFragment), (Object) Integer.valueOf(this.binding.albumsTab.getId())), new Pair((Object) Integer.valueOf(R.id.audioAlbumFragment2), (Object) Integer.valueOf(this.binding.albumsTab.getId())), new Pair((Object) Integer.valueOf(R.id.audioPlaylistFragment2), (Object) Integer.valueOf(this.binding.playlistsTab.getId())), new Pair((Object) Integer.valueOf(R.id.audioPlaylistFragment3), (Object) Integer.valueOf(this.binding.playlistsTab.getId())), new Pair((Object) Integer.valueOf(R.id.musicCreatePlaylistFragment), (Object) Integer.valueOf(this.binding.playlistsTab.getId()))});
    }

    @Override
    public void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        Object obj;
        // Looks for the layout whose id equals destToTab's entry for the new destination. obj ends
        // as null when the destination has no entry or no layout matches.
        Iterator<LinearLayout> it = this.navLayouts.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            LinearLayout linearLayout = (LinearLayout) obj;
            int id = linearLayout.getId();
            Integer num = this.destToTab.get(Integer.valueOf(destination.getId()));
            if (num != null && id == num.intValue()) {
                break;
            }
        }
        LinearLayout linearLayout2 = (LinearLayout) obj;
        // A destination with no tab leaves every tab and activeDestination unchanged, so the
        // previous highlight stays.
        if (linearLayout2 != null) {
            if (this.activeDestination != null) {
                // activeDestination is set only after a successful match, so this second scan
                // finds that tab again.
                Iterator<LinearLayout> it2 = this.navLayouts.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    LinearLayout linearLayout3 = (LinearLayout) obj;
                    int id2 = linearLayout3.getId();
                    Integer num2 = this.destToTab.get(this.activeDestination);
                    if (num2 != null && id2 == num2.intValue()) {
                        break;
                    }
                }
                LinearLayout linearLayout4 = (LinearLayout) obj;
                if (linearLayout4 != null) {
                    linearLayout4.setActivated(false);
                }
                b0_2.j(linearLayout4);
                // Inactive tabs are drawn at half opacity.
                linearLayout4.setAlpha(0.5f);
            }
            // For example, moving from musicHomeFragment2 to audioAlbumFragment2 dims homeTab to
            // 0.5 and lights albumsTab at 1.0. Moving between two destinations of the same tab
            // deactivates and then reactivates that tab, so it stays lit.
            this.activeDestination = Integer.valueOf(destination.getId());
            linearLayout2.setActivated(true);
            linearLayout2.setAlpha(1.0f);
        }
    }
}
