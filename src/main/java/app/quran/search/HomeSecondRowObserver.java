/*
 * Fills the two artist rows of QuranHomeFragment, mirroring the album rows. Kind 0 drives the
 * newest-artists row and any other kind the popular-artists row. Only a non-empty list shows that
 * row's container and grid and hands the list to its adapter.
 */
package app.quran.search;

import android.view.View;

import android.widget.LinearLayout;

import androidx.leanback.widget.HorizontalGridView;
import androidx.lifecycle.Observer;

import app.ui.binding.QuranHomeBinding;

import cb.b0_2;

import com.weltaren.app.ui.audio.quran.fragments.QuranHomeFragment;

import java.util.List;

public final class HomeSecondRowObserver implements Observer {
    public final int kind;
    public final QuranHomeFragment fragment;

    public HomeSecondRowObserver(QuranHomeFragment quranHomeFragment, int i) {
        this.kind = i;
        this.fragment = quranHomeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                QuranHomeFragment quranHomeFragment = this.fragment;
                List list = (List) obj;
                int i = QuranHomeFragment.DEFAULT_INDEX;
                b0_2.m(quranHomeFragment, "this$0");
                b0_2.l(list, "it");
                // When the list is empty, the branch returns without hiding the row or clearing
                // its adapter, so earlier items stay in place.
                if (!list.isEmpty()) {
                    QuranHomeBinding quranHomeBinding = quranHomeFragment.binding;
                    b0_2.j(quranHomeBinding);
                    ((LinearLayout) quranHomeBinding.newestArtistsContainer).setVisibility(View.VISIBLE);
                    QuranHomeBinding quranHomeBinding2 = quranHomeFragment.binding;
                    b0_2.j(quranHomeBinding2);
                    ((HorizontalGridView) quranHomeBinding2.newestArtistsGrid).setVisibility(View.VISIBLE);
                    // The container and grid are made visible first, so the differ's update lands
                    // in a grid that is already shown.
                    quranHomeFragment.getNewestArtistsAdapter().differ.submitList(list);
                    return;
                }
                return;
            default:
                QuranHomeFragment quranHomeFragment2 = this.fragment;
                List list2 = (List) obj;
                int i2 = QuranHomeFragment.DEFAULT_INDEX;
                b0_2.m(quranHomeFragment2, "this$0");
                b0_2.l(list2, "it");
                // The popular-artists row uses the same check: an empty list leaves the row
                // exactly as it was.
                if (!list2.isEmpty()) {
                    QuranHomeBinding quranHomeBinding3 = quranHomeFragment2.binding;
                    b0_2.j(quranHomeBinding3);
                    ((LinearLayout) quranHomeBinding3.popularArtistsContainer).setVisibility(View.VISIBLE);
                    QuranHomeBinding quranHomeBinding4 = quranHomeFragment2.binding;
                    b0_2.j(quranHomeBinding4);
                    ((HorizontalGridView) quranHomeBinding4.popularArtistsGrid).setVisibility(View.VISIBLE);
                    quranHomeFragment2.getPopularArtistsAdapter().differ.submitList(list2);
                    return;
                }
                return;
        }
    }
}
