/*
 * LiveData observer for the music search screen. Branch 0 hands a list to the library adapter's
 * setPlaylists. Branch 1 shows the header and the barrier list with the album results only when
 * both the list and the current query are non-empty, and otherwise hides both. Any other branch
 * watches the query string and, when it becomes empty, hides every result section: toolbar,
 * results, header, barrier, panel and footer. A non-empty term in that branch changes nothing, so
 * visibility is left to the list branches here and in MusicSearchStateObserver.
 */
package focus;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.weltaren.app.ui.audio.music.fragments.MusicSearchFragment;

import java.util.List;

import app.songs.SongAdapter;
import app.ui.binding.ListScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MusicSearchDataObserver implements Observer {

    public final int branch;
    public final MusicSearchFragment fragment;

    public MusicSearchDataObserver(MusicSearchFragment f, int  branch) {
        this.fragment = f;
        this.branch = branch;
    }

    @Override
    public void onChanged(Object o) {
        // The branch is set once per instance, and each value casts the emitted object
        // differently, so the instance must be paired with the matching LiveData.
        switch (branch) {
            case 0:
                MusicSearchFragment fragment = this.fragment;
                List artists = (List) o;
                int requestIndex = MusicSearchFragment.REQUEST_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SongAdapter adapter = fragment.getLibraryAdapter();
                Intrinsics.checkNotNullExpressionValue(artists, "it");
                adapter.setPlaylists(artists);
                break;
            case 1:
                MusicSearchFragment f = this.fragment;
                List l = (List) o;
                int index = MusicSearchFragment.REQUEST_INDEX;
                Intrinsics.checkNotNullParameter(f, "this$0");
                Intrinsics.checkNotNullExpressionValue(l, "it");
                // Both the list and the current query must be non-empty. With an empty or null
                // query, the albums section is hidden even if results arrive.
                if (!l.isEmpty()) {
                    String query = f.getSearchViewModel().getQuery().getValue();
                    if (query != null && query.length() > 0) {
                        ListScreenBinding searchScreenBinding = f.binding;
                        Intrinsics.checkNotNull(searchScreenBinding);
                        searchScreenBinding.header.setVisibility(View.VISIBLE);
                        ListScreenBinding searchScreenBinding2 = f.binding;
                        Intrinsics.checkNotNull(searchScreenBinding2);
                        ((RecyclerView) searchScreenBinding2.barrier).setVisibility(View.VISIBLE);
                        f.albumsAdapter.differ.submitList(l);
                        // Breaking here skips the hide steps below, which run for an empty list, a
                        // null query or an empty query.
                        break;
                    }
                }
                // Fallthrough path: for example, an empty list, or three albums with query "",
                // both end here with header and barrier set to GONE.
                ListScreenBinding searchScreenBinding5 = f.binding;
                Intrinsics.checkNotNull(searchScreenBinding5);
                searchScreenBinding5.header.setVisibility(View.GONE);
                ListScreenBinding searchScreenBinding6 = f.binding;
                Intrinsics.checkNotNull(searchScreenBinding6);
                ((RecyclerView) searchScreenBinding6.barrier).setVisibility(View.GONE);
                break;
            default:
                MusicSearchFragment fragment3 = this.fragment;
                String term = (String) o;
                int requestIndex3 = MusicSearchFragment.REQUEST_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(term, "it");
                // Only a cleared query is handled here; a non-empty term leaves every section as
                // it is.
                if (term.length() == 0) {
                    // All six result views are hidden together, so no section from the previous
                    // query stays on screen.
                    ListScreenBinding searchScreenBinding7 = fragment3.binding;
                    Intrinsics.checkNotNull(searchScreenBinding7);
                    searchScreenBinding7.toolbar.setVisibility(View.GONE);
                    ListScreenBinding searchScreenBinding8 = fragment3.binding;
                    Intrinsics.checkNotNull(searchScreenBinding8);
                    ((RecyclerView) searchScreenBinding8.results).setVisibility(View.GONE);
                    ListScreenBinding searchScreenBinding9 = fragment3.binding;
                    Intrinsics.checkNotNull(searchScreenBinding9);
                    searchScreenBinding9.header.setVisibility(View.GONE);
                    ListScreenBinding searchScreenBinding10 = fragment3.binding;
                    Intrinsics.checkNotNull(searchScreenBinding10);
                    ((RecyclerView) searchScreenBinding10.barrier).setVisibility(View.GONE);
                    ListScreenBinding searchScreenBinding11 = fragment3.binding;
                    Intrinsics.checkNotNull(searchScreenBinding11);
                    searchScreenBinding11.panel.setVisibility(View.GONE);
                    ListScreenBinding searchScreenBinding12 = fragment3.binding;
                    Intrinsics.checkNotNull(searchScreenBinding12);
                    ((RecyclerView) searchScreenBinding12.footer).setVisibility(View.GONE);
                    break;
                }
                break;
        }

    }

}
