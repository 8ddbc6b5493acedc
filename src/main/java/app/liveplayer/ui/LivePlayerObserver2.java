/*
 * One Observer class serves four data streams of the live player fragment, chosen by observedKind
 * at construction. Kind 0 carries a menu-visibility flag, kind 1 a category list, kind 2 a channel
 * to play, and any other value an EPG response. Each branch casts the incoming value to its
 * expected type, so pairing a kind with the wrong stream gives a ClassCastException. Each branch
 * then updates the fragment's views, adapters or player. The branches read fragment.binding and
 * assert it non-null, so they must fire only while the fragment's view exists.
 */
package app.liveplayer.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.epg.EpgResponse;
import app.epg.model.EpgProgram;
import app.ui.binding.LivePlayerBinding;

import cb.Intrinsics;

import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.app.model.orca.livetv.Channel;
import com.weltaren.app.ui.live.player.LivePlayerFragment;
import com.weltaren.promaxlite.R;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import r2.m0_2;

public final class LivePlayerObserver2 implements Observer {
    public final int observedKind;
    public final LivePlayerFragment fragment;

    public LivePlayerObserver2(LivePlayerFragment fragment, int observedKind) {
        this.observedKind = observedKind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object t) {
        int i = this.observedKind;
        LivePlayerFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Boolean showMenu = (Boolean) t;
                LivePlayerFragment fragment1 = fragment;

                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                Intrinsics.checkNotNullExpressionValue(showMenu, "it");
                // true shows the overlay and hides the channel list, and false does the opposite.
                // A list view that was never set throws UninitializedPropertyAccessException.
                if (showMenu.booleanValue()) {
                    LivePlayerBinding livePlayerBinding = fragment1.binding;
                    Intrinsics.checkNotNull(livePlayerBinding);
                    livePlayerBinding.overlay.setVisibility(View.VISIBLE);

                    ViewGroup viewGroup = fragment1.listView;
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listView");
                        throw null;
                    }
                    viewGroup.setVisibility(View.GONE);

                    // Focus moves to the play button only when no category is selected; otherwise
                    // focus is left where it is.
                    if (fragment1.getViewModel().selectedCategory.d() == null) {
                        LivePlayerBinding livePlayerBinding2 = fragment1.binding;
                        Intrinsics.checkNotNull(livePlayerBinding2);
                        livePlayerBinding2.playButton.requestFocus();
                        return;
                    }
                    return;
                }

                LivePlayerBinding livePlayerBinding3 = fragment1.binding;
                Intrinsics.checkNotNull(livePlayerBinding3);
                livePlayerBinding3.overlay.setVisibility(View.GONE);
                ViewGroup viewGroup2 = fragment1.listView;
                if (viewGroup2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listView");
                    throw null;
                }
                viewGroup2.setVisibility(View.VISIBLE);
                return;
            case 1:
                List<Category> categories = (List) t;
                LivePlayerFragment fragment2 = fragment;

                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                CategoryAdapter categoryAdapter = fragment2.categoryAdapter;
                Intrinsics.checkNotNullExpressionValue(categories, "it");

                // The list is handed to the adapter's differ first, and the differ's f is then
                // searched for the category whose group id equals selectedCategoryId. areEqual
                // lets a null selectedCategoryId match only a null group id.
                categoryAdapter.differ.submitList(categories);
                Iterator categoryIterator = categoryAdapter.differ.f.iterator();
                Category selectedCategory = null;
                while (categoryIterator.hasNext()) {
                    Category currentCategory = (Category) categoryIterator.next();
                    if (Intrinsics.areEqual(currentCategory.getGroupId(), categoryAdapter.selectedCategoryId)) {
                        selectedCategory = currentCategory;
                        break;
                    }
                }
                int j = la.k_2.I(categories, selectedCategory);
                // A result of -1 leaves the grid untouched. Otherwise the grid's selection is
                // moved only when it differs from the current one, so an unchanged selection is
                // not set again.
                if (j != -1) {
                    androidx.leanback.widget.BaseGridView gridView = categoryAdapter.gridView;
                    if (gridView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("list");
                        throw null;
                    }
                    if (j != gridView.getSelectedPosition()) {
                        androidx.leanback.widget.BaseGridView gridView2 = categoryAdapter.gridView;
                        if (gridView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("list");
                            throw null;
                        }
                        gridView2.setSelectedPosition(j);
                        return;
                    }
                }
                return;
            case 2:
                Channel channel2 = (Channel) t;
                LivePlayerFragment fragment3 = fragment;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // The playing flag must be non-null here or checkNotNull throws. When the flag is
                // false, current playback is stopped before the new channel is loaded.
                Object d = fragment3.getViewModel().isPlaying.d();
                Intrinsics.checkNotNull(d);

                if (!((Boolean) d).booleanValue()) {
                    fragment3.stopPlayback();
                }
                LivePlayerBinding livePlayerBinding4 = fragment3.binding;
                Intrinsics.checkNotNull(livePlayerBinding4);
                // Both EPG containers are hidden and the plain channel background is restored, so
                // the previous channel's programme details disappear until the EPG branch fills
                // them again.
                livePlayerBinding4.currentProgressContainer.setVisibility(View.GONE);
                LivePlayerBinding livePlayerBinding5 = fragment3.binding;
                Intrinsics.checkNotNull(livePlayerBinding5);
                livePlayerBinding5.nextProgressContainer.setVisibility(View.GONE);
                LivePlayerBinding livePlayerBinding6 = fragment3.binding;
                Intrinsics.checkNotNull(livePlayerBinding6);
                livePlayerBinding6.bottomMenu.setBackgroundResource(R.drawable.bg_channels_bottom_menu);
                fragment3.resetOverlay();
                // The fragment's channel adapter moves its playing highlight to this channel.
                fragment3.channelAdapter.setPlayingChannel(channel2);

                // A timeshift URL takes precedence over the channel URL. With neither, the method
                // returns after the views were reset and nothing starts. The chosen URL is passed
                // through m0_2.c to get the MediaItem given to startPlayback.
                String buildUrl = channel2.timeShiftUrl;
                com.google.android.exoplayer2.MediaItem playbackUrl;
                if (buildUrl != null) {
                    playbackUrl = m0_2.c(buildUrl);
                } else if (channel2.getChannelUrl() != null) {
                    String channelUrl = channel2.getChannelUrl();
                    Intrinsics.checkNotNull(channelUrl);
                    playbackUrl = m0_2.c(channelUrl);
                } else {
                    return;
                }
                fragment3.startPlayback(playbackUrl);
                return;
            default:
                EpgResponse epgResponse = (EpgResponse) t;
                LivePlayerFragment fragment4 = fragment;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                if (epgResponse != null) {
                    // A non-null response fills whichever of its two programmes are present and
                    // leaves the other section as it was.
                    EpgProgram program = epgResponse.getCurrentProgram();
                    boolean z2 = epgResponse.getNextProgram() != null;
                    //for current program
                    if (program != null) {
                        LivePlayerBinding livePlayerBinding7 = fragment4.binding;
                        Intrinsics.checkNotNull(livePlayerBinding7);
                        livePlayerBinding7.currentTitle.setText(epgResponse.getCurrentProgram() != null ? epgResponse.getCurrentProgram().getTitle() : null);

                        LivePlayerBinding livePlayerBinding8 = fragment4.binding;
                        Intrinsics.checkNotNull(livePlayerBinding8);
                        // A description exactly equal to "Unavailable" is shown as an empty
                        // string; a null description passes through as null.
                        livePlayerBinding8.currentDescription.setText(Intrinsics.areEqual(epgResponse.getCurrentProgram() != null ? epgResponse.getCurrentProgram().getDescription() : null, "Unavailable") ? "" : epgResponse.getCurrentProgram() != null ? epgResponse.getCurrentProgram().getDescription() : null);

                        LivePlayerBinding livePlayerBinding9 = fragment4.binding;
                        Intrinsics.checkNotNull(livePlayerBinding9);
                        livePlayerBinding9.currentTime.setText(fragment4.formatTime(epgResponse.getCurrentProgram()));

                        LivePlayerBinding livePlayerBinding10 = fragment4.binding;
                        Intrinsics.checkNotNull(livePlayerBinding10);
                        com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar currentProgress = livePlayerBinding10.currentProgress;
                        // The progress bar shows the elapsed share of the programme as a
                        // percentage. For start 20:00, end 21:00 and now 20:15, the value is
                        // 15/60*100 = 25. The float cast makes the division fractional. Equal
                        // start and end times give infinity or NaN rather than an exception, and a
                        // time outside the programme gives a value below 0 or above 100.
                        long time = new Date().getTime();
                        EpgProgram currentProgram = epgResponse.getCurrentProgram();
                        Intrinsics.checkNotNull(currentProgram);
                        long startTime = currentProgram.getStart().getTime();
                        EpgProgram currentProgram2 = epgResponse.getCurrentProgram();
                        Intrinsics.checkNotNull(currentProgram2);

                        long endTime = currentProgram2.getEnd().getTime();
                        EpgProgram currentProgram3 = epgResponse.getCurrentProgram();
                        Intrinsics.checkNotNull(currentProgram3);
                        currentProgress.setProgress(((float) (time - startTime) / (endTime - currentProgram3.getStart().getTime())) * 100);

                        LivePlayerBinding livePlayerBinding11 = fragment4.binding;
                        Intrinsics.checkNotNull(livePlayerBinding11);
                        livePlayerBinding11.currentProgressContainer.setVisibility(View.VISIBLE);
                    }

                    //for next program
                    if (z2) {
                        // The next programme sets only its title, description and time; it has no
                        // progress bar.
                        LivePlayerBinding livePlayerBinding12 = fragment4.binding;
                        Intrinsics.checkNotNull(livePlayerBinding12);
                        livePlayerBinding12.nextTitle.setText(epgResponse.getNextProgram() != null ? epgResponse.getNextProgram().getTitle() :  null);

                        LivePlayerBinding livePlayerBinding13 = fragment4.binding;
                        Intrinsics.checkNotNull(livePlayerBinding13);
                        livePlayerBinding13.nextDescription.setText(Intrinsics.areEqual(epgResponse.getNextProgram() != null ? epgResponse.getNextProgram().getDescription() :null, "Unavailable") ? "" : epgResponse.getNextProgram() != null ?epgResponse.getNextProgram().getDescription():null);

                        LivePlayerBinding livePlayerBinding14 = fragment4.binding;
                        Intrinsics.checkNotNull(livePlayerBinding14);
                        TextView textView = livePlayerBinding14.nextTime;
                        EpgProgram nextProgram = epgResponse.getNextProgram();
                        Intrinsics.checkNotNull(nextProgram);
                        textView.setText(fragment4.formatTime(nextProgram));

                        LivePlayerBinding livePlayerBinding15 = fragment4.binding;
                        Intrinsics.checkNotNull(livePlayerBinding15);
                        livePlayerBinding15.nextProgressContainer.setVisibility(View.VISIBLE);
                    }


                    // The EPG background is used once either programme is shown. When neither
                    // exists, the views are left as they were, which after a channel change means
                    // hidden.
                    if (program != null || z2) {
                        LivePlayerBinding livePlayerBinding16 = fragment4.binding;
                        Intrinsics.checkNotNull(livePlayerBinding16);
                        livePlayerBinding16.bottomMenu.setBackgroundResource(R.drawable.bg_epg_bottom_menu);
                        return;
                    }
                    return;
                }
                // A null response hides both EPG containers and restores the channel background,
                // the same as a channel change does.
                LivePlayerBinding livePlayerBinding17 = fragment4.binding;
                Intrinsics.checkNotNull(livePlayerBinding17);
                livePlayerBinding17.currentProgressContainer.setVisibility(View.GONE);
                LivePlayerBinding livePlayerBinding18 = fragment4.binding;
                Intrinsics.checkNotNull(livePlayerBinding18);
                livePlayerBinding18.nextProgressContainer.setVisibility(View.GONE);
                LivePlayerBinding livePlayerBinding19 = fragment4.binding;
                Intrinsics.checkNotNull(livePlayerBinding19);
                livePlayerBinding19.bottomMenu.setBackgroundResource(R.drawable.bg_channels_bottom_menu);
                return;
        }
    }
}
