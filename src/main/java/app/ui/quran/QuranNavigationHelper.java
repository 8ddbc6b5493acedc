/*
 * Keeps a side menu's highlight in step with a NavController and wires the menu's clicks to
 * navigation. The variant field picks the menu: 0 is the Quran side panel with four LinearLayouts,
 * and 1 is the settings side panel with four Buttons. Each constructor builds viewToDestination
 * (view id to destination id) and destinationToView (destination id to view id).
 * setupClickListeners needs the controller's graph already set, because it reads getGraph(). It
 * then registers this helper, so each later navigation reaches onDestinationChanged, which moves
 * the activated state to the view mapped from the new destination.
 */
package app.ui.quran;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.songs.NavigationClickListener;
import app.ui.binding.QuranSideBinding;
import app.ui.binding.SettingsSideFragmentBinding;
import mapper.PlaylistSongMapper;
import app.view.Coroutines;

import cb.b0_2;

import com.weltaren.promaxlite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.Pair;

public final class QuranNavigationHelper implements NavController.OnDestinationChangedListener {
    public final int variant;
    /**
     * Holds a QuranSideBinding or a SettingsSideFragmentBinding to match variant, and is cast back
     * to that type wherever it is read.
     */
    public Object binding;
    /**
     * Holds the four menu views in fixed order, LinearLayouts for variant 0 and Buttons for
     * variant 1; each method casts the elements by variant.
     */
    public ArrayList buttons;
    public Map viewToDestination;
    /**
     * Can have more keys than there are views, because several destinations may light the same
     * menu entry.
     */
    public Map destinationToView;
    /**
     * Holds the destination id of the current highlight and stays null until the first mapped
     * destination. It is only set to an id that destinationToView maps to a view in buttons, so a
     * lookup from it finds that view.
     */
    public Integer selectedId;

    public QuranNavigationHelper(QuranSideBinding inflate, Context context) {
        this.variant = 0;
        this.binding = inflate;
        this.buttons = PlaylistSongMapper.arrayListOf(new LinearLayout[]{inflate.searchLayout, inflate.homeLayout, inflate.artistsLayout, inflate.playlistLayout});
        Pair[] d2VarArr = new Pair[4];
        Integer valueOf = Integer.valueOf(((QuranSideBinding) this.binding).searchLayout.getId());
        Integer valueOf2 = Integer.valueOf(R.id.quranSearchFragment2);
        d2VarArr[0] = new Pair(valueOf, valueOf2);
        d2VarArr[1] = new Pair(Integer.valueOf(((QuranSideBinding) this.binding).homeLayout.getId()), Integer.valueOf(R.id.quranHomeFragment2));
        d2VarArr[2] = new Pair(Integer.valueOf(((QuranSideBinding) this.binding).artistsLayout.getId()), Integer.valueOf(R.id.quranArtistsFragment));
        d2VarArr[3] = new Pair(Integer.valueOf(((QuranSideBinding) this.binding).playlistLayout.getId()), Integer.valueOf(R.id.audioPlaylistFragment2));
        this.viewToDestination = kotlin.collections.MapsKt.mapOf(d2VarArr);
        // Seven destinations map onto four views: both artist destinations light artistsLayout,
        // and audioPlaylistFragment2, audioPlaylistFragment3 and quranCreatePlaylistFragment all
        // light playlistLayout, so nested screens keep their menu entry lit.
        Pair[] d2VarArr2 = new Pair[7];
        d2VarArr2[0] = new Pair(valueOf2, Integer.valueOf(((QuranSideBinding) this.binding).searchLayout.getId()));
        d2VarArr2[1] = new Pair(Integer.valueOf(R.id.quranHomeFragment2), Integer.valueOf(((QuranSideBinding) this.binding).homeLayout.getId()));
        d2VarArr2[2] = new Pair(Integer.valueOf(R.id.quranArtistFragment2), Integer.valueOf(((QuranSideBinding) this.binding).artistsLayout.getId()));
        d2VarArr2[3] = new Pair(Integer.valueOf(R.id.quranArtistsFragment), Integer.valueOf(((QuranSideBinding) this.binding).artistsLayout.getId()));
        d2VarArr2[4] = new Pair(Integer.valueOf(R.id.audioPlaylistFragment2), Integer.valueOf(((QuranSideBinding) this.binding).playlistLayout.getId()));
        d2VarArr2[5] = new Pair(Integer.valueOf(R.id.audioPlaylistFragment3), Integer.valueOf(((QuranSideBinding) this.binding).playlistLayout.getId()));
        d2VarArr2[6] = new Pair(Integer.valueOf(R.id.quranCreatePlaylistFragment), Integer.valueOf(((QuranSideBinding) this.binding).playlistLayout.getId()));
        this.destinationToView = kotlin.collections.MapsKt.mapOf(d2VarArr2);
    }

    // Constructor for SettingsSideFragmentBinding
    public QuranNavigationHelper(SettingsSideFragmentBinding inflate, Context context) {
        this.variant = 1;
        this.binding = inflate;
        this.buttons = PlaylistSongMapper.arrayListOf(new Button[]{inflate.accountButton, inflate.rcsButton, inflate.aboutButton, inflate.categoryButton});
        Pair[] d2VarArr = new Pair[4];
        Integer valueOf = Integer.valueOf(((SettingsSideFragmentBinding) this.binding).accountButton.getId());
        Integer valueOf2 = Integer.valueOf(R.id.accountFragment);
        d2VarArr[0] = new Pair(valueOf, valueOf2);
        d2VarArr[1] = new Pair(Integer.valueOf(((SettingsSideFragmentBinding) this.binding).rcsButton.getId()), Integer.valueOf(R.id.remoteControlFragment));
        d2VarArr[2] = new Pair(Integer.valueOf(((SettingsSideFragmentBinding) this.binding).aboutButton.getId()), Integer.valueOf(R.id.aboutFragment));
        d2VarArr[3] = new Pair(Integer.valueOf(((SettingsSideFragmentBinding) this.binding).categoryButton.getId()), Integer.valueOf(R.id.categorySettingsFragment));
        this.viewToDestination = kotlin.collections.MapsKt.mapOf(d2VarArr);
        // For settings the mapping is one to one, the exact reverse of viewToDestination.
        Pair[] d2VarArr2 = new Pair[4];
        d2VarArr2[0] = new Pair(valueOf2, Integer.valueOf(((SettingsSideFragmentBinding) this.binding).accountButton.getId()));
        d2VarArr2[1] = new Pair(Integer.valueOf(R.id.remoteControlFragment), Integer.valueOf(((SettingsSideFragmentBinding) this.binding).rcsButton.getId()));
        d2VarArr2[2] = new Pair(Integer.valueOf(R.id.aboutFragment), Integer.valueOf(((SettingsSideFragmentBinding) this.binding).aboutButton.getId()));
        d2VarArr2[3] = new Pair(Integer.valueOf(R.id.categorySettingsFragment), Integer.valueOf(((SettingsSideFragmentBinding) this.binding).categoryButton.getId()));
        this.destinationToView = kotlin.collections.MapsKt.mapOf(d2VarArr2);
    }

    @Override
    public void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        switch (variant) {
            case 0: {
                b0_2.m(destination, "destination");
                LinearLayout view = null;
                // Finds the menu view for the new destination. A destination with no entry in
                // destinationToView leaves view null, and the current highlight stays as it was.
                Iterator it = buttons.iterator();
                while (it.hasNext()) {
                    LinearLayout candidate = (LinearLayout) it.next();
                    Integer viewId = (Integer) this.destinationToView.get(destination.getId());
                    if (viewId != null && candidate.getId() == viewId.intValue()) {
                        view = candidate;
                        break;
                    }
                }
                if (view != null) {
                    // Turns off the previous entry before lighting the new one, and this order
                    // matters when both map to the same view. For example, going from
                    // quranArtistFragment2 to quranArtistsFragment resolves both to artistsLayout,
                    // which is deactivated and dimmed, then reactivated at alpha 1, so it ends
                    // lit.
                    if (this.selectedId != null) {
                        LinearLayout linearLayout = null;
                        Iterator it2 = this.buttons.iterator();
                        while (it2.hasNext()) {
                            LinearLayout candidate = (LinearLayout) it2.next();
                            Integer viewId = (Integer) this.destinationToView.get(this.selectedId);
                            if (viewId != null && candidate.getId() == viewId.intValue()) {
                                linearLayout = candidate;
                                break;
                            }
                        }
                        if (linearLayout != null) {
                            linearLayout.setActivated(false);
                        }
                        b0_2.j(linearLayout);
                        // An unselected Quran entry sits at alpha 0.5, the same value
                        // setupClickListeners gives it at start.
                        linearLayout.setAlpha(0.5f);
                    }
                    // Stores the destination id rather than the view id, so the next change finds
                    // the old view through destinationToView.
                    this.selectedId = destination.getId();
                    view.setActivated(true);
                    view.setAlpha(1.0f);
                    return;
                }
                return;
            }
            case 1: {
                b0_2.m(destination, "destination");
                Button view2 = null;
                Iterator it3 = buttons.iterator();
                while (it3.hasNext()) {
                    Button candidate = (Button) it3.next();
                    Integer viewId = (Integer) this.destinationToView.get(destination.getId());
                    if (viewId != null && candidate.getId() == viewId.intValue()) {
                        view2 = candidate;
                        break;
                    }
                }
                // The settings variant shows selection only through the activated state and never
                // changes alpha.
                if (view2 != null) {
                    if (this.selectedId != null) {
                        Button button = null;
                        Iterator it4 = this.buttons.iterator();
                        while (it4.hasNext()) {
                            Button candidate = (Button) it4.next();
                            Integer viewId = (Integer) this.destinationToView.get(this.selectedId);
                            if (viewId != null && candidate.getId() == viewId.intValue()) {
                                button = candidate;
                                break;
                            }
                        }
                        if (button != null) {
                            button.setActivated(false);
                        }
                    }
                    this.selectedId = destination.getId();
                    view2.setActivated(true);
                }
            }
        }
    }

    /**
     * Walks down from a graph through each nested graph's start destination until it reaches a
     * destination that is not a graph. For example, a root graph whose start is a nested graph
     * whose start is the home screen returns the home screen. Both variants run the same loop.
     */
    public final NavDestination resolveLeafDestination(NavGraph destination) {
        NavDestination current = destination;
        switch (variant) {
            case 0: {
                while (current instanceof NavGraph) {
                    current = ((NavGraph) current).findNode(((NavGraph) current).getStartDestination());
                    b0_2.j(current);
                }
                return current;
            }
            case 1: {
                while (current instanceof NavGraph) {
                    current = ((NavGraph) current).findNode(((NavGraph) current).getStartDestination());
                    b0_2.j(current);
                }
                return current;
            }
        }
        return current;
    }

    public final void setupClickListeners(NavController navController) {
        switch (variant) {
            case 0: {
                navController.addOnDestinationChangedListener(this);
                for (LinearLayout view : (ArrayList<LinearLayout>) this.buttons) {
                    b0_2.l(view, "button");
                    Coroutines.animateFocus(view, 0.0f, 0L, 3);
                    // Only the home entry starts at full alpha; every other Quran entry starts
                    // dimmed, matching the unselected look that onDestinationChanged applies.
                    if (!b0_2.h(view, ((QuranSideBinding) this.binding).homeLayout)) {
                        view.setAlpha(0.5f);
                    }
                    // Popping up to the leaf start destination, not inclusive, clears everything
                    // above that start screen when a menu entry navigates. launchSingleTop stops a
                    // second copy of the screen already on top from being stacked. The options are
                    // rebuilt for each view but come out the same each time.
                    NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(resolveLeafDestination(navController.getGraph()).getId(), false).build();
                    view.setOnClickListener(new NavigationClickListener(navController, this, navOptions, 1));
                }
                return;
            }
            case 1: {
                navController.addOnDestinationChangedListener(this);
                for (Button view2 : (ArrayList<Button>) this.buttons) {
                    b0_2.l(view2, "button");
                    Coroutines.animateFocus(view2, 0.0f, 0L, 3);
                    // Uses the same options as the Quran variant, but the settings entries are not
                    // dimmed at start.
                    NavOptions navOptions2 = new NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(resolveLeafDestination(navController.getGraph()).getId(), false).build();
                    view2.setOnClickListener(new NavigationClickListener(navController, this, navOptions2, 10));
                }
            }
        }
    }
}
