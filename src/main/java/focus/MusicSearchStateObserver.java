/*
 * Companion observer for the music search screen, with four branches. Branch 0 shows the toolbar
 * and results with the library songs, and branch 2 shows the panel and footer with the artists.
 * Each of those shows its pair only when the list and the current query are both non-empty, and
 * hides it otherwise. Branch 1 highlights the emitted Song in the library adapter. The default
 * branch toggles the no-result view from a Boolean and puts the current query into its subtitle.
 * It writes to the same layout binding as MusicSearchDataObserver, whose cleared-query branch
 * hides these same sections.
 */
package focus;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.weltaren.app.ui.audio.music.fragments.MusicSearchFragment;
import com.weltaren.promaxlite.R;

import java.util.List;

import app.songs.SongAdapter;
import app.song.Song;
import app.ui.binding.ListScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MusicSearchStateObserver implements Observer {

    public final int branch;
    public final MusicSearchFragment fragment;

    public MusicSearchStateObserver(MusicSearchFragment f, int branch) {
        this.fragment = f;
        this.branch = branch;
    }

    @Override
    public void onChanged(Object o) {
        // The branch chooses the cast, so an instance must be attached to the LiveData whose
        // values match it.
        switch (this.branch) {
            case 0:
                MusicSearchFragment fragment = this.fragment;
                List artists = (List) o;
                int requestIndex = MusicSearchFragment.REQUEST_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(artists, "it");
                // Worked case: five songs with query "rock" show the toolbar and results and fill
                // the adapter. Five songs with an empty or null query fall through and hide them.
                if (!artists.isEmpty()) {
                    String query = fragment.getSearchViewModel().getQuery().getValue();
                    if (query != null && query.length() > 0) {
                        ListScreenBinding searchScreenBinding = fragment.binding;
                        Intrinsics.checkNotNull(searchScreenBinding);
                        searchScreenBinding.toolbar.setVisibility(View.VISIBLE);
                        ListScreenBinding searchScreenBinding2 = fragment.binding;
                        Intrinsics.checkNotNull(searchScreenBinding2);
                        ((RecyclerView) searchScreenBinding2.results).setVisibility(View.VISIBLE);
                        SongAdapter libraryAdapter = fragment.getLibraryAdapter();
                        libraryAdapter.differ.submitList(artists);
                        // The differ submit is followed by a full redraw of the library list.
                        libraryAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Reached for an empty list, a null query or an empty query.
                ListScreenBinding searchScreenBinding3 = fragment.binding;
                Intrinsics.checkNotNull(searchScreenBinding3);
                searchScreenBinding3.toolbar.setVisibility(View.GONE);
                ListScreenBinding searchScreenBinding4 = fragment.binding;
                Intrinsics.checkNotNull(searchScreenBinding4);
                ((RecyclerView) searchScreenBinding4.results).setVisibility(View.GONE);
                break;
            case 1:
                MusicSearchFragment fragment2 = this.fragment;
                Song song = (Song) o;
                int requestIndex2 = MusicSearchFragment.REQUEST_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                SongAdapter adapter = fragment2.getLibraryAdapter();
                Intrinsics.checkNotNullExpressionValue(song, "it");
                // Highlighting changes no visibility; it only updates the library adapter.
                adapter.highlightSong(song);
                break;
            case 2:
                MusicSearchFragment f = this.fragment;
                List l = (List) o;
                int index = MusicSearchFragment.REQUEST_INDEX;
                Intrinsics.checkNotNullParameter(f, "this$0");
                Intrinsics.checkNotNullExpressionValue(l, "it");
                // Artists pass the same two-part test as the songs in branch 0, but they drive the
                // panel and footer.
                if (!l.isEmpty()) {
                    String query2 = f.getSearchViewModel().getQuery().getValue();
                    if (query2 != null && query2.length() > 0) {
                        ListScreenBinding searchScreenBinding5 = f.binding;
                        Intrinsics.checkNotNull(searchScreenBinding5);
                        searchScreenBinding5.panel.setVisibility(View.VISIBLE);
                        ListScreenBinding searchScreenBinding6 = f.binding;
                        Intrinsics.checkNotNull(searchScreenBinding6);
                        ((RecyclerView) searchScreenBinding6.footer).setVisibility(View.VISIBLE);
                        f.artistsAdapter.differ.submitList(l);
                        break;
                    }
                }
                // Hides the artists section when the list or the query is empty.
                ListScreenBinding searchScreenBinding7 = f.binding;
                Intrinsics.checkNotNull(searchScreenBinding7);
                searchScreenBinding7.panel.setVisibility(View.GONE);
                ListScreenBinding searchScreenBinding8 = f.binding;
                Intrinsics.checkNotNull(searchScreenBinding8);
                ((RecyclerView) searchScreenBinding8.footer).setVisibility(View.GONE);
                break;
            default:
                MusicSearchFragment fragment3 = this.fragment;
                Boolean noResult = (Boolean) o;
                int requestIndex3 = MusicSearchFragment.REQUEST_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(noResult, "it");
                // true shows the list view and sets the subtitle from the no-result string, with
                // the current query as its argument. false only hides the list view and leaves the
                // earlier subtitle text in place.
                if (noResult.booleanValue()) {
                    ListScreenBinding searchScreenBinding9 = fragment3.binding;
                    Intrinsics.checkNotNull(searchScreenBinding9);
                    searchScreenBinding9.list.setVisibility(View.VISIBLE);
                    ListScreenBinding searchScreenBinding10 = fragment3.binding;
                    Intrinsics.checkNotNull(searchScreenBinding10);
                    // The query is read when the flag arrives, so the message names the query
                    // current at that moment, which is null if the query holds no value yet.
                    searchScreenBinding10.subtitle.setText(fragment3.getString(R.string.no_result_found_message, new Object[]{fragment3.getSearchViewModel().getQuery().getValue()}));
                    break;
                } else {
                    ListScreenBinding searchScreenBinding11 = fragment3.binding;
                    Intrinsics.checkNotNull(searchScreenBinding11);
                    searchScreenBinding11.list.setVisibility(View.GONE);
                    break;
                }
        }

    }

}
