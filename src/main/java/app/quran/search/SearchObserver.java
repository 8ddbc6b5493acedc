/*
 * Updates QuranSearchFragment from three LiveData sources selected by kind. Kind 0 passes song
 * results to setPlaylists on the song adapter, and kind 1 shows or hides the album section for
 * album results. Any other kind reacts to the query string itself. The album branch reads the
 * current query from the search view model when results arrive, so the order in which the query
 * and the results arrive decides what is shown.
 */
package app.quran.search;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.songs.SongAdapter;
import app.ui.binding.ListScreenBinding;

import cb.b0_2;

import com.weltaren.app.ui.audio.quran.fragments.QuranSearchFragment;

import java.util.List;

public final class SearchObserver implements Observer {
    public final int kind;
    public final QuranSearchFragment fragment;

    public SearchObserver(QuranSearchFragment quranSearchFragment, int i) {
        this.kind = i;
        this.fragment = quranSearchFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                QuranSearchFragment quranSearchFragment = this.fragment;
                List list = (List) obj;
                int i = QuranSearchFragment.FIRST_INDEX;
                b0_2.m(quranSearchFragment, "this$0");
                SongAdapter songAdapter = quranSearchFragment.getSongAdapter();
                b0_2.l(list, "it");
                songAdapter.setPlaylists(list);
                return;
            case 1:
                QuranSearchFragment quranSearchFragment2 = this.fragment;
                List list2 = (List) obj;
                int i2 = QuranSearchFragment.FIRST_INDEX;
                b0_2.m(quranSearchFragment2, "this$0");
                b0_2.l(list2, "it");
                // Albums are shown only for a non-empty result while a query is entered
                if (!list2.isEmpty()) {
                    // The query is read at the moment the albums arrive. If it has been cleared by
                    // then, a non-empty result is hidden instead of shown. For example, three
                    // albums with query "" reach the hide branch below.
                    String query = quranSearchFragment2.getSearchViewModel().getQuery().getValue();
                    // The inner expression is 1 when the query has at least one character, so the
                    // test means the query is non-null and non-empty.
                    if (query != null && (query.length() <= 0 ? 0 : 1) != 0) {
                        ListScreenBinding listScreenBinding = quranSearchFragment2.binding;
                        b0_2.j(listScreenBinding);
                        listScreenBinding.header.setVisibility(View.VISIBLE);
                        ListScreenBinding listScreenBinding2 = quranSearchFragment2.binding;
                        b0_2.j(listScreenBinding2);
                        ((RecyclerView) listScreenBinding2.barrier).setVisibility(View.VISIBLE);
                        quranSearchFragment2.getAlbumAdapter().differ.submitList(list2);
                        return;
                    }
                }
                // Reached for an empty result or for a null or empty query. Only the header and
                // the barrier list are set to View.GONE; the album adapter keeps its earlier list.
                ListScreenBinding listScreenBinding3 = quranSearchFragment2.binding;
                b0_2.j(listScreenBinding3);
                listScreenBinding3.header.setVisibility(View.GONE);
                ListScreenBinding listScreenBinding4 = quranSearchFragment2.binding;
                b0_2.j(listScreenBinding4);
                ((RecyclerView) listScreenBinding4.barrier).setVisibility(View.GONE);
                return;
            default:
                QuranSearchFragment quranSearchFragment3 = this.fragment;
                String it = (String) obj;
                int i3 = QuranSearchFragment.FIRST_INDEX;
                b0_2.m(quranSearchFragment3, "this$0");
                b0_2.l(it, "it");
                // The expression is 1 only for an empty string. Clearing the query therefore hides
                // the toolbar, results, header, barrier, panel and footer together.
                if ((it.length() != 0 ? 0 : 1) != 0) {
                    ListScreenBinding listScreenBinding5 = quranSearchFragment3.binding;
                    b0_2.j(listScreenBinding5);
                    listScreenBinding5.toolbar.setVisibility(View.GONE);
                    ListScreenBinding listScreenBinding6 = quranSearchFragment3.binding;
                    b0_2.j(listScreenBinding6);
                    ((RecyclerView) listScreenBinding6.results).setVisibility(View.GONE);
                    ListScreenBinding listScreenBinding7 = quranSearchFragment3.binding;
                    b0_2.j(listScreenBinding7);
                    listScreenBinding7.header.setVisibility(View.GONE);
                    ListScreenBinding listScreenBinding8 = quranSearchFragment3.binding;
                    b0_2.j(listScreenBinding8);
                    ((RecyclerView) listScreenBinding8.barrier).setVisibility(View.GONE);
                    ListScreenBinding listScreenBinding9 = quranSearchFragment3.binding;
                    b0_2.j(listScreenBinding9);
                    listScreenBinding9.panel.setVisibility(View.GONE);
                    ListScreenBinding listScreenBinding10 = quranSearchFragment3.binding;
                    b0_2.j(listScreenBinding10);
                    ((RecyclerView) listScreenBinding10.footer).setVisibility(View.GONE);
                    return;
                }
                // A non-empty query changes no visibility in this branch. The header and barrier
                // are shown again by the kind 1 branch when albums arrive.
                return;
        }
    }
}
