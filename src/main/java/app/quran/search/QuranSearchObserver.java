/*
 * Routes LiveData updates for a search screen into its views, with one observer class serving four
 * streams picked by type. Type 0 fills the songs section, 1 highlights a song in the song adapter,
 * 2 fills the artists section, and any other value shows or hides the no-result panel. Both list
 * branches share one rule: a section is shown only when its list is non-empty and the view model's
 * current query is non-null and non-empty; otherwise it is hidden. Each branch reads the
 * fragment's binding afresh and asserts it is non-null, so updates must arrive only while the
 * fragment's view exists.
 */
package app.quran.search;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cb.Intrinsics;

import com.weltaren.app.ui.audio.quran.fragments.QuranSearchFragment;
import com.weltaren.promaxlite.R;

import java.util.List;

import app.songs.SongAdapter;
import app.song.Song;

import app.ui.binding.ListScreenBinding;

/**
 * Holds the fixed branch selector and the fragment whose views every branch updates.
 */
public final class QuranSearchObserver implements Observer {
    public final int type;
    public final QuranSearchFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // An unknown type falls into the default branch, so any value other than 0, 1 or 2 must be
        // paired with a Boolean stream; any other payload type fails the cast there.
        switch (this.type) {
            case 0: {
                QuranSearchFragment fragment = this.fragment;
                List<Song> it = (List) obj;
                int firstIndex = QuranSearchFragment.FIRST_INDEX;
                Intrinsics.m(fragment, "this$0");
                Intrinsics.l(it, "it");
                // Example: a two-song result while the query is "ab" shows the section. The same
                // list with an empty or null query, or an empty list with any query, falls through
                // to the hiding code below.
                if (!it.isEmpty()) {
                    String query = fragment.getSearchViewModel().getQuery().getValue();
                    if (query != null) {
                        boolean hasQuery;
                        if (query.length() > 0) {
                            hasQuery = true;
                        } else {
                            hasQuery = false;
                        }
                        if (hasQuery == true) {
                            ListScreenBinding binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            // The title and the list are always shown or hidden together.
                            binding.songsTitle.setVisibility(View.VISIBLE);
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((RecyclerView) binding.songsRecyclerview).setVisibility(View.VISIBLE);
                            // submitList diffs the lists asynchronously; the extra
                            // notifyDataSetChanged rebinds every row at once, so rows are
                            // refreshed even where the differ finds no change.
                            SongAdapter songAdapter = fragment.getSongAdapter();
                            songAdapter.differ.submitList(it);
                            songAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                // GONE, so the title and the list give up their space instead of leaving a gap.
                ListScreenBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.songsTitle.setVisibility(View.GONE);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((RecyclerView) binding.songsRecyclerview).setVisibility(View.GONE);
                return;
            }
            case 1: {
                QuranSearchFragment fragment = this.fragment;
                Song song = (Song) obj;
                int firstIndex = QuranSearchFragment.FIRST_INDEX;
                Intrinsics.m(fragment, "this$0");
                SongAdapter songAdapter = fragment.getSongAdapter();
                Intrinsics.l(song, "it");
                // The song is passed on as delivered; this branch does not check it against the
                // current list or the query.
                songAdapter.highlightSong(song);
                return;
            }
            case 2: {
                QuranSearchFragment fragment = this.fragment;
                List it = (List) obj;
                int firstIndex = QuranSearchFragment.FIRST_INDEX;
                Intrinsics.m(fragment, "this$0");
                Intrinsics.l(it, "it");
                // Same visibility rule as the songs branch, but the artist list is only submitted
                // to the differ, so unchanged rows are not rebound.
                if (!it.isEmpty()) {
                    String query = fragment.getSearchViewModel().getQuery().getValue();
                    if (query != null) {
                        boolean hasQuery;
                        if (query.length() > 0) {
                            hasQuery = true;
                        } else {
                            hasQuery = false;
                        }
                        if (hasQuery == true) {
                            ListScreenBinding binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.artistsTitle.setVisibility(View.VISIBLE);
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            ((RecyclerView) binding.artistsRecyclerview).setVisibility(View.VISIBLE);
                            fragment.getArtistAdapter().differ.submitList(it);
                            return;
                        }
                    }
                }
                ListScreenBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.artistsTitle.setVisibility(View.GONE);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((RecyclerView) binding.artistsRecyclerview).setVisibility(View.GONE);
                return;
            }
            default: {
                QuranSearchFragment fragment = this.fragment;
                Boolean it = (Boolean) obj;
                int firstIndex = QuranSearchFragment.FIRST_INDEX;
                Intrinsics.m(fragment, "this$0");
                Intrinsics.l(it, "it");
                // true shows the panel and rewrites its message with the current query; false
                // hides only the panel and leaves the old message text in place.
                if (it.booleanValue()) {
                    ListScreenBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.noResultLayout.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The query is read when the flag arrives, so the message names the query
                    // current at that moment.
                    binding.noResultText.setText(fragment.getString(R.string.no_result_found_message, fragment.getSearchViewModel().getQuery().getValue()));
                    return;
                }
                ListScreenBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.noResultLayout.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * The type must match the payload of the stream this instance observes, because onChanged
     * casts the payload without a check.
     */
    public QuranSearchObserver(QuranSearchFragment quranSearchFragment, int type) {
        this.type = type;
        this.fragment = quranSearchFragment;
    }
}
